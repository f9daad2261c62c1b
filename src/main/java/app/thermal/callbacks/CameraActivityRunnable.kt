/*
 * Runs one of four UI steps on a CameraActivity, chosen by mode. Mode 0 forces the sticky switch
 * to the right and applies the resulting filter scale on the GL thread. Mode 1 replaces the
 * preview view, mode 2 starts the preview, and any other mode switches the screen into its
 * recording state. The runnable reads and writes the activity's binding, filter, recorder and
 * timer fields directly, so it has to run on the thread that owns those views.
 */
package app.thermal.callbacks

import android.os.SystemClock
import android.view.View
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.CameraActivity
import io.ghyeok.stickyswitch.widget.StickySwitch
import preview.CameraPreviewView
import rendering.RendererTask

class CameraActivityRunnable(
    val activity: CameraActivity,
    val mode: Int,
): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                with(activity){
                    val stickySwitch = binding.stickySwitch
                    stickySwitch.setDirection(StickySwitch.Direction.RIGHT)
                    // The scale is derived from the direction read back from the switch: RIGHT
                    // gives 2f and anything else gives 1f, the same rule StickySwitchListener
                    // applies.
                    videoFilter.scale = if (binding.stickySwitch.direction == StickySwitch.Direction.RIGHT) {
                        2f
                    } else {
                        1f
                    }
                    // Apply the filter on the GL thread.
                    val renderer = recorder.renderer
                    renderer.glSurfaceView.queueEvent(RendererTask(renderer, videoFilter, 1))
                }
            }
            1 -> {
                with(activity) {
                    val wrapView = binding.wrapView
                    // Any earlier preview view is removed first, so wrapView ends up holding only
                    // the new one.
                    wrapView.removeAllViews()
                    // Inside apply, this is the new CameraPreviewView, so the view is registered
                    // as its own touch listener.
                    glView = CameraPreviewView(applicationContext, null).apply {
                        setOnTouchListener(this)
                    }
                    wrapView.addView(glView)
                }
            }
            2 -> {
                activity.startPreview()
            }
            else -> {
                // Any mode other than 0 to 2 lands here. The controls are hidden so they can't be
                // used while recording.
                with(activity) {
                    binding.audioButton.visibility = View.INVISIBLE
                    binding.closeButton.visibility = View.INVISIBLE
                    binding.cameraSwitchButton.visibility = View.INVISIBLE
                    binding.stickySwitch.visibility = View.INVISIBLE
                    binding.recordButton.setImageResource(R.drawable.ic_recording)
                    recording = true
                    recordStartTime = SystemClock.uptimeMillis()
                    // Posting with a delay of 0 queues the first timer run right away, measured
                    // against the uptime start saved just above.
                    timerHandler.postDelayed(timerTask, 0)
                    binding.timerView.visibility = View.VISIBLE
                }
            }
        }
    }
}
