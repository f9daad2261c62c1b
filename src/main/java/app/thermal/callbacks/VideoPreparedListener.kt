/*
 * Starts the preview activity's VideoView once the MediaPlayer reports it is prepared; the player
 * argument is not used.
 */
package app.thermal.callbacks

import android.media.MediaPlayer
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity

class VideoPreparedListener(val activity: VideoPreviewActivity): MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        activity.binding.videoView.start()
    }

}
