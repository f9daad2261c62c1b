/*
 * Confirms deletion from the preview screens. Action 0 treats the activity as the image preview,
 * and any other id treats it as the video preview. In both cases the file at videoPath is deleted,
 * RESULT_OK is set and the screen closes. If the file no longer exists, nothing happens and the
 * screen stays open.
 */
package app.thermal.callbacks

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity
import java.io.File

class PreviewDeleteDialogListener(
    private val activity: AppCompatActivity,
    private val actionId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionId) {
            0 -> {
                val preview = activity as ImagePreviewActivity
                if (File(preview.videoPath).exists()) {
                    File(preview.videoPath).delete()
                    preview.setResult(Activity.RESULT_OK)
                    preview.finish()
                }
            }
            else -> {
                val preview = activity as VideoPreviewActivity
                if (File(preview.videoPath).exists()) {
                    File(preview.videoPath).delete()
                    preview.setResult(Activity.RESULT_OK)
                    preview.finish()
                }
            }
        }
    }
}
