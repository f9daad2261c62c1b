/*
 * Keeps the ExoPlayer in step with a seek bar whose progress is counted in seconds. A user drag
 * seeks to position × 1000 ms. Reaching the bar's maximum rewinds the current window to 0 and
 * clicks the play button. Nothing happens while exoPlayer is null.
 */
package app.thermal.callbacks

import android.widget.SeekBar
import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity

class VideoSeekBarListener(val activity: ThermalVideoActivity): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean) {
        with(activity) {
            if (exoPlayer != null) {
                // isLooping acts as a one-shot skip: the next progress change clears it and skips
                // the end-of-bar check once.
                if (isLooping) {
                    isLooping = false
                } else {
                    if (position == binding.seekBar.max) {
                        exoPlayer?.seekTo(exoPlayer!!.currentWindowIndex, 0)
                        binding.playButton.performClick()
                    }
                }
                if (fromUser) {
                    // Dragging to 42 seeks to 42000 ms. The !! is reached only after the null
                    // check above.
                    exoPlayer?.seekTo(exoPlayer!!.currentWindowIndex, position.toLong() * 1000)
                }
            }
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }
    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
