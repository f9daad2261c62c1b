/*
 * Waits for the first layout pass that gives noiseImage a nonzero size, then loads the bitmap from
 * activity.videoPath. It rotates the bitmap by the EXIF orientation read from activity.uri and
 * shows it. The view is resized to fit the image's aspect ratio inside the measured area. Finally
 * it installs an ImageFinalFilter built from activity.processedText and stores it on the activity
 * for later scale changes.
 */
package app.thermal.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.ViewTreeObserver
import com.talletix.thermaleffect.ui.activity.ThermalImageActivity
import androidx.exifinterface.media.ExifInterface
import filters.ImageFinalFilter

class ImageLayoutListener(
    private val activity: ThermalImageActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val imageView = activity.binding.noiseImage
        val viewHeight = imageView.measuredHeight
        val viewWidth = imageView.measuredWidth
        // The listener stays registered on a zero size, so it tries again on the next layout pass.
        if (viewHeight <= 0 || viewWidth <= 0) {
            return
        }

        // Only run this once per view instance
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Load image from file and handle rotation if needed
        val file = activity.videoPath
        val bitmap: Bitmap = BitmapFactory.decodeFile(file)
        val inputStream = activity.contentResolver.openInputStream(activity.uri)!!
        val exifReader = ExifInterface(inputStream)
        val degrees = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
        inputStream.close()
        // EXIF orientation values 6, 3 and 8 mean 90, 180 and 270 degrees; any other value,
        // including the default 1, keeps the bitmap as decoded.
        val rotated = when (degrees) {
            6 -> ThermalImageActivity.rotateBitmap(bitmap, 90)
            3 -> ThermalImageActivity.rotateBitmap(bitmap, 180)
            8 -> ThermalImageActivity.rotateBitmap(bitmap, 270)
            else -> bitmap
        }
        imageView.setImage(rotated)

        // Adjust the ImageView size to parent depending on image aspect ratio
        val parentRatio = viewWidth.toFloat() / viewHeight.toFloat()
        val imageRatio = rotated.width.toFloat() / rotated.height
        val captionMsg: String
        val layoutParams = imageView.layoutParams
        // A wider image fits the width, a taller one the height; e.g. a 1000x2000 view with a
        // 1600x900 image (ratio 1.78) gives width 1000 and height 562.
        if (imageRatio > parentRatio) {
            captionMsg = "IF"
            layoutParams.width = viewWidth
            layoutParams.height = (viewWidth / imageRatio).toInt()
        } else {
            captionMsg = "ELSE"
            layoutParams.width = (viewHeight * imageRatio).toInt()
            layoutParams.height = viewHeight
        }
        Log.e("CHECK_DATA", captionMsg)
        imageView.layoutParams = layoutParams

        // Set the image processor with thermal filter and scale
        val filter = ImageFinalFilter(activity.processedText)
        // 2.0 is the same value the filter switch uses for RIGHT.
        filter.scale = 2.0f
        activity.imageFinalFilter = filter
        imageView.setFilter(activity.imageFinalFilter)
    }
}
