/*
 * Serves three buttons by action: 0 goes back, 1 exports the video, and any other value toggles
 * playback. For an export it pauses the player, shows the progress dialog and creates the
 * saved-videos folder under the first external media dir if missing. It then runs a VideoProcessor
 * with the saving filter and an ExportProgressListener on a single-thread executor.
 */
package app.thermal.callbacks

import com.google.android.exoplayer2.Player
import android.view.View
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity
import video.VideoProcessTask
import video.VideoProcessor
import java.io.File
import java.util.concurrent.Executors

class VideoButtonClickListener(
    private val activity: ThermalVideoActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> {
                activity.exoPlayer?.apply {
                    pause()
                    if (playbackState == Player.STATE_READY && isPlaying && currentPosition == 0L) {
                        activity.binding.playButton.performClick()
                    }
                }
                activity.progressDialog.show()
                val dir = File(
                    activity.externalMediaDirs[0].toString() + File.separator + activity.resources.getString(
                        R.string.app_name
                    ) + File.separator + activity.getString(R.string.saved_videos)
                ).apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }

                // Naming by the current time in milliseconds keeps successive exports from
                // overwriting each other.
                val outputPath = File(dir.absolutePath, System.currentTimeMillis().toString() + ".mp4")
                VideoProcessor(activity.videoPath, outputPath.absolutePath).run {
                    filter = activity.saveInvertFilter
                    callback = ExportProgressListener(activity, outputPath)
                    // An executor already set on the processor is reused; one is created only when
                    // none exists.
                    if (executor == null) {
                        executor = Executors.newSingleThreadExecutor()
                    }
                    executor!!.execute(VideoProcessTask(this))
                }
            }
            else -> {
                activity.exoPlayer?.apply {
                    // isActive true means playing: the click pauses and shows the overlay,
                    // otherwise it resumes and hides the overlay.
                    if (activity.isActive) {
                        playWhenReady = false
                        activity.binding.overlay.visibility = View.VISIBLE
                        activity.isActive = false
                    } else {
                        playWhenReady = true
                        activity.binding.overlay.visibility = View.GONE
                        activity.isActive = true
                    }
                }
            }
        }
    }
}
