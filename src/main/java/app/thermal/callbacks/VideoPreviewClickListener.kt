/*
 * Handles taps in the video preview by action code. Action 0 wires the info button, 1 shares the
 * video through a chooser, 2 asks for delete confirmation, 3 goes back, and any other value shows
 * file details. Every action reads the VideoPreviewActivity's uri, videoPath or binding at the
 * moment of the tap.
 */
package app.thermal.callbacks

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity
import com.talletix.thermaleffect.ui.dialog.InfoDialog
import java.io.File

class VideoPreviewClickListener(
    val activity: VideoPreviewActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(activity) {
            when (action) {
                0 -> {
                    // Action 0 shows nothing by itself. It installs a listener with action 4,
                    // which falls into the else branch, so the info dialog appears on the next tap
                    // of infoButton.
                    binding.infoButton.setOnClickListener(
                        VideoPreviewClickListener(
                            this,
                            4
                        )
                    )
                }

                1 -> {
                    val share = Intent(Intent.ACTION_SEND)
                    // trimIndent removes the shared leading indent and the blank first and last
                    // lines, so the text starts with the app title string.
                    val body =
                        """
                    ${this.resources.getString(R.string.thermal_vision_app)}
                    
                    Check out the App at: https://play.google.com/store/apps/details?id=${this.packageName}
                    """.trimIndent()

                    share.putExtra(Intent.EXTRA_TEXT, body)
                    share.type = "video/*"
                    share.putExtra(Intent.EXTRA_STREAM, this.uri)
                    this.startActivity(
                        Intent.createChooser(
                            share,
                            "Send Video:"
                        )
                    )

                }

                2 -> {
                    AlertDialog.Builder(this, R.style.AlertDialogCustomDelete)
                        .setMessage(getString(R.string.delete_thermal_vision_message))
                        .setPositiveButton(getString(R.string.yes), PreviewDeleteDialogListener(this, 1))
                        .setNegativeButton(
                            getString(R.string.cancel),
                            PreviewDialogClickListener(1)
                        )
                        .show()

                }

                3 -> {
                    onBackPressed()
                }

                else -> {
                    // Inside apply, this is the dialog, so this@with is needed to reach the
                    // activity's videoPath. showFileInfo runs before show().
                    InfoDialog(this).apply {
                        showFileInfo(File(this@with.videoPath), false)
                        show()
                    }
                }
            }
        }
    }
}
