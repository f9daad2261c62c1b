package app.thermal.callbacks

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity
import com.talletix.thermaleffect.ui.dialog.InfoDialog
import java.io.File

class ImagePreviewClickListener(
    private val activity: ImagePreviewActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> activity.onBackPressed()
            1 -> {
                val dialog = InfoDialog(activity)
                // File details are read from videoPath, the same path the delete confirmation
                // removes.
                dialog.showFileInfo(File(activity.videoPath), true)
                dialog.show()
            }
            2 -> {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    """
                     ${activity.resources.getString(R.string.app_name)}
                     
                     Check out the App at: https://play.google.com/store/apps/details?id=${activity.packageName}
                     """.trimIndent()
                )
                sendIntent.type = "image/*"
                sendIntent.putExtra(Intent.EXTRA_STREAM, activity.uri)
                activity.startActivity(Intent.createChooser(sendIntent, "Send Image:"))
            }
            else -> {
                // asks before deleting the file
                val builder = AlertDialog.Builder(
                    activity,
                    R.style.ThemeOverlay_App_MaterialAlertDialog
                )
                builder.setTitle(activity.getString(R.string.delete_this_video))
                builder.setPositiveButton(activity.getString(R.string.delete_mp4), PreviewDeleteDialogListener(activity, 0))
                builder.setNegativeButton(activity.getString(R.string.cancel), PreviewDialogClickListener(0))
                builder.create().show()
            }
        }
    }
}
