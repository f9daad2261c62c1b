/*
 * Handles taps on the camera screen by changing CameraActivity fields and views directly, with one
 * listener instance per control. The record button reads state in a fixed order: saving first,
 * then recording, then neither. In the idle case it builds a timestamped mp4 path and posts
 * StartRecordTask once per recorder. While recording, it clears the timer, stops the recorder and
 * restores the hidden controls. The flash toggle sends messages to the recorder's camera handler
 * and flips the button's selected state.
 */
package app.thermal.callbacks

import android.os.Handler
import android.util.Log
import android.view.View
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.CameraActivity
import recording.StartRecordTask
import java.io.File

/**
 * Mode 0 closes the activity, 1 toggles audio, 2 switches the camera, 3 handles the record button,
 * and any other value toggles the flash.
 */
class CameraClickListener(
    val activity: CameraActivity,
    val mode: Int,
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                with(activity) {
                    finish()
                }
            }
            1 -> {
                with(activity) {
                    // Both branches reset the record button icon; only the audio icon and the flag
                    // differ.
                    if (audioEnabled) {
                        audioEnabled = false
                        binding.recordButton.setImageResource(R.drawable.ic_record)
                        binding.audioButton.setImageResource(R.drawable.ic_audiomute)
                    } else {
                        audioEnabled = true
                        binding.recordButton.setImageResource(R.drawable.ic_record)
                        binding.audioButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off)
                    }
                }
            }
            2 -> {
                with(activity) {
                    // The camera is released before the facing value changes. The facing
                    // alternates between 2 and 1, and any other value becomes 2.
                    releaseCamera()
                    cameraFacing = if (cameraFacing == 2) 1 else 2
                    recording = true
                }
            }
            3 -> {
                with(activity) {
                    // While saving is set, this branch stores the preview's measured width
                    // and height, marks saving and shows progress. It does not start recording.
                    if (saving) {
                        progressDialog.show()
                        videoWidth = glView.measuredWidth
                        maxDuration = glView.measuredHeight
                        saving = true
                        Log.e(
                            "CHECK_SIZE",
                            videoWidth.toString() + " === " + maxDuration
                        )
                    } else {
                        if (!recording) {
                            // The directory is built as the first external media dir, then the
                            // app_name string, then the text_record_media string, each joined with
                            // File.separator.
                            val mediaStorageDir = File(externalMediaDirs[0]
                                .toString() + File.separator +
                                    resources.getString(R.string.app_name) +
                                    File.separator + resources.getString(R.string
                                .text_record_media))
                            // mkdirs creates every missing parent directory in one call.
                            if (!mediaStorageDir.exists()) {
                                mediaStorageDir.mkdirs()
                            }
                            // The file is named after the epoch milliseconds at the click,
                            // followed by .mp4.
                            videoFile =
                                File(mediaStorageDir, System.currentTimeMillis().toString() + ".mp4")
                            // Only the first request starts the recording.
                            if (!recorder.recordStarted) {
                                recorder.audioEnabled = audioEnabled
                                // Handler() binds to this thread's Looper, so StartRecordTask runs
                                // after onClick returns. recordStarted is set right away, before
                                // that task runs.
                                Handler().post(StartRecordTask(recorder, videoFile.absolutePath))
                                recorder.recordStarted = true
                            }
                        } else {
                            // State and timer are cleared before stopRecording. Progress is shown
                            // after it.
                            recording = false
                            binding.timerView.visibility = View.GONE
                            timerHandler.removeCallbacks(timerTask)
                            recorder.stopRecording()
                            binding.audioButton.visibility = View.VISIBLE
                            binding.closeButton.visibility = View.VISIBLE
                            binding.cameraSwitchButton.visibility = View.VISIBLE
                            binding.stickySwitch.visibility = View.VISIBLE
                            binding.recordButton.setImageResource(R.drawable.ic_record)
                            progressDialog.show()
                        }
                    }
                }
            }
            else -> {
                with(activity) {
                    if (recorder.isFlashSupport) {
                        // Messages 4 and then 5 are queued. If cameraHandler is null, the ?. skips
                        // each whole call before its argument is evaluated, so the !! is never
                        // reached.
                        recorder.cameraHandler?.sendMessage(recorder.cameraHandler!!.obtainMessage(4))
                        recorder.cameraHandler?.sendMessage(recorder.cameraHandler!!.obtainMessage(5))
                        // The flash button toggles whenever the camera has a flash, even if no
                        // message was sent.
                        binding.flashButton.isSelected = !(binding.flashButton.isSelected)
                    }
                }
            }
        }
    }


}
