/*
 * Covers the photo path: a small JPEG, with or without an EXIF orientation tag, opens in the
 * thermal screen, which must turn and fit it, switch the filter scale and, on save, start the
 * preview with a new file; the preview's info, share and delete buttons are then driven through
 * their dialogs.
 */
package com.talletix.thermaleffect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity
import com.talletix.thermaleffect.ui.activity.ThermalImageActivity
import io.ghyeok.stickyswitch.widget.StickySwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

/** The thermal photo screen and the image preview. */
@RunWith(RobolectricTestRunner::class)
class ThermalImageTest {
    /**
     * A getter, not a stored value, so each use reaches the application Robolectric made for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A 40x20 JPEG in the cache folder, where the main screen puts picked images. */
    private fun photo(orientation: Int?): File {
        val file = File(app.cacheDir, "picked/photo$orientation.jpg").apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // No tag is written for null, so such a file carries no orientation tag at all.
        if (orientation != null) ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file
    }

    private fun thermal(file: File): ThermalImageActivity {
        val intent = Intent(app, ThermalImageActivity::class.java).putExtra("SAVE_VIDEO_PATH", file.path)
        // visible() attaches the window, so views are measured and laid out and assertFitted has
        // real sizes to read.
        val activity = Robolectric.buildActivity(ThermalImageActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The picture's view after layout keeps the fitted size, centred in its area. */
    private fun assertFitted(view: View, ratio: Float) {
        // The area is the view's parent; the ratio must match to 0.01 and the centring to a pixel.
        // Example: in a 1080x1600 area a picture of ratio 2 fills the width as 1080x540, so its
        // top is (1600 - 540) / 2 = 530.
        val area = view.parent as View
        assertEquals(ratio, view.width.toFloat() / view.height, 0.01f)
        assertTrue(view.width == area.width || view.height == area.height)
        assertEquals((area.width - view.width).toDouble(), 2.0 * view.left, 1.0)
        assertEquals((area.height - view.height).toDouble(), 2.0 * view.top, 1.0)
    }

    @Test
    fun photoIsRotatedByItsExifTagFittedFilteredAndSaved() {
        ShadowEnvironment.addExternalDir("sdcard")
        val wide = thermal(photo(null))
        assertFitted(wide.binding.noiseImage, 2.0f)

        val activity = thermal(photo(ExifInterface.ORIENTATION_ROTATE_90))
        // A 90-degree tag swaps the 40x20 sides to 20x40, so the fitted ratio is 0.5.
        assertFitted(activity.binding.noiseImage, 0.5f)
        // The test expects scale 2 at start and again after the switch goes right, and 1 after it
        // goes left.
        assertEquals(2.0f, activity.imageFinalFilter.scale)
        activity.binding.stickySwitch.setDirection(StickySwitch.Direction.LEFT)
        assertEquals(1.0f, activity.imageFinalFilter.scale)
        activity.binding.stickySwitch.setDirection(StickySwitch.Direction.RIGHT)
        assertEquals(2.0f, activity.imageFinalFilter.scale)
        // createBitmap hands an immutable picture turned by 0 degrees back as it is: it stays usable.
        val still = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false)
        assertFalse(ThermalImageActivity.rotateBitmap(still, 0).isRecycled)

        activity.binding.btnSave.performClick()
        assertTrue(activity.progressDialog.isShowing)
        // The preview start may need real time, so the loop sleeps, drains the looper and checks
        // again for up to ten seconds; after a timeout started stays null and the !! below throws.
        val deadline = System.currentTimeMillis() + 10_000
        var started = shadowOf(activity).nextStartedActivity
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(ImagePreviewActivity::class.java.name, started!!.component!!.className)
        assertTrue(started.getBooleanExtra("FROM_CREATION", false))
        val saved = File(started.getStringExtra("SAVE_VIDEO_PATH")!!)
        assertEquals(File(activity.externalMediaDirs[0], "Thermal Effect/Saved Photos"), saved.parentFile)
        val picture = BitmapFactory.decodeFile(saved.path)
        // The saved picture keeps the turned size, 20 wide and 40 tall, since the GPUImage shadow
        // copies pixels unchanged.
        assertEquals(20 to 40, picture.width to picture.height)
        // Robolectric's media scanner shadow records each path handed to it, so this proves the
        // saved file was scanned.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.absolutePath))
        assertFalse(activity.progressDialog.isShowing)
    }

    private fun preview(file: File) = Robolectric.buildActivity(
        ImagePreviewActivity::class.java, Intent(app, ImagePreviewActivity::class.java).putExtra("SAVE_VIDEO_PATH", file.path)
    ).setup().get()

    /** The texts that the info dialog shows after a tap on the preview's info button. */
    private fun infoTexts(activity: ImagePreviewActivity): List<String> {
        (activity.binding.firstView as View).performClick()
        // Only visible texts are kept, so hidden rows of the dialog do not count.
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // The info dialog is taken as the latest shown one, so nothing may open another dialog
        // between the click and this call.
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        return texts
    }

    @Test
    fun previewShowsInfoSharesAndDeletesAfterTheQuestion() {
        val file = photo(null)
        val activity = preview(file)
        val texts = infoTexts(activity)
        // The dialog must show the file's name, its 40 x 20 size and its full path; the list
        // itself is the failure message.
        assertTrue(texts.toString(), texts.any { it.contains(file.name) } && texts.any { it.contains("40 x 20") } &&
            texts.any { it.contains(file.path) })
        // A name with no dot is shown whole.
        val plain = File(file.parentFile, "photo").also { file.copyTo(it, true) }
        assertTrue(infoTexts(preview(plain)).contains("photo"))

        (activity.binding.secondView as View).performClick()
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser intent does.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.uri, share.getParcelableExtra(Intent.EXTRA_STREAM))

        (activity.binding.actionView as View).performClick()
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(file.exists())
        (activity.binding.actionView as View).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs whatever the positive button posted to the main looper before the file and result
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewClosesItsSavingDialogWhenNoInterstitialComes() {
        val activity = preview(photo(null))
        shadowOf(Looper.getMainLooper()).idle()
        // getShownDialogs keeps every dialog ever shown, so together with the next line this shows
        // the dialog appeared and was then closed.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog))
        assertFalse(activity.progressDialog.isShowing)
        assertEquals(0, activity.binding.bannerContainer.childCount)
    }
}
