/*
 * Splits a save across two threads. The path is built and the dialog shown on the main thread. The
 * filtered render and the JPEG write run on a new single-thread executor. Work on the dialog and
 * the activity goes back to the main thread.
 */
package app.thermal.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.view.View
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity
import com.talletix.thermaleffect.ui.activity.ThermalImageActivity
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * The photo screen's save button: with the saving dialog up, the filtered picture is rendered off
 * the main thread and written as a JPEG into the app's saved-photos folder, then ImagePreviewActivity
 * opens on it.
 */
class ThermalImageClickListener(
    private val activity: ThermalImageActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.progressDialog.show()
        // The path is the first external media dir, then the app name, then the saved-photos
        // string; mkdirs creates any missing levels.
        val dir = File(
            activity.externalMediaDirs[0].toString() + File.separator + activity.getString(R.string.app_name) +
                File.separator + activity.getString(R.string.saved_photos)
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Each save makes a new file named after System.currentTimeMillis().
        val file = File(dir, System.currentTimeMillis().toString() + ".jpg")
        // gpuImage is read on the main thread, before the executor runs.
        val gpuImage = activity.binding.noiseImage.gpuImage
        Executors.newSingleThreadExecutor().execute {
            val bitmap = gpuImage.bitmapWithFilterApplied
            // use closes the stream even if compress throws; the JPEG quality is 95 out of 100.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            activity.runOnUiThread {
                activity.progressDialog.dismiss()
                // The scan adds the new JPEG to the media store so other apps can see it.
                MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null, null)
                activity.startActivity(
                    Intent(activity, ImagePreviewActivity::class.java)
                        .putExtra("SAVE_VIDEO_PATH", file.absolutePath)
                        .putExtra("FROM_CREATION", true)
                )
            }
        }
    }
}
