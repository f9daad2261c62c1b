package com.talletix.thermaleffect

import android.app.Activity
import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.content.Intent
import android.graphics.Bitmap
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J4, the thermal photo screen, and J5, the image preview. */
@RunWith(RobolectricTestRunner::class)
class ThermalImageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device has OpenGL ES 2, which GPUImageView asks for. */
    @Before
    fun openGlEs2() {
        val manager = app.getSystemService(ActivityManager::class.java)
        shadowOf(manager).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    /** A 40x20 JPEG in the cache folder, where the main screen puts picked images. */
    private fun photo(orientation: Int?): File {
        val file = File(app.cacheDir, "picked/photo$orientation.jpg").apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (orientation != null) ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file
    }

    private fun thermal(file: File): ThermalImageActivity {
        val intent = Intent(app, ThermalImageActivity::class.java).putExtra("SAVE_VIDEO_PATH", file.path)
        val activity = Robolectric.buildActivity(ThermalImageActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        root.viewTreeObserver.dispatchOnGlobalLayout()
        return activity
    }

    @Test
    fun photoIsRotatedByItsExifTagFittedAndFilteredAndTheSwitchSetsTheStrength() {
        val upright = thermal(photo(null)).binding.noiseImage.layoutParams
        assertEquals(2.0f, upright.width.toFloat() / upright.height, 0.01f)

        val activity = thermal(photo(ExifInterface.ORIENTATION_ROTATE_90))
        val params = activity.binding.noiseImage.layoutParams
        assertEquals(0.5f, params.width.toFloat() / params.height, 0.01f)
        assertEquals(2.0f, activity.imageFinalFilter.scale)
        activity.binding.stickySwitch.setDirection(StickySwitch.Direction.LEFT)
        assertEquals(1.0f, activity.imageFinalFilter.scale)
        activity.binding.stickySwitch.setDirection(StickySwitch.Direction.RIGHT)
        assertEquals(2.0f, activity.imageFinalFilter.scale)
    }

    private fun preview(file: File) = Robolectric.buildActivity(
        ImagePreviewActivity::class.java, Intent(app, ImagePreviewActivity::class.java).putExtra("SAVE_VIDEO_PATH", file.path)
    ).setup().get()

    @Test
    fun previewShowsInfoSharesAndDeletesAfterTheQuestion() {
        val file = photo(null)
        val activity = preview(file)
        (activity.binding.firstView as View).performClick()
        val info = ShadowDialog.getLatestDialog()
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(info.window!!.decorView)
        assertTrue(texts.toString(), texts.any { it.contains(file.name) } && texts.any { it.contains("40 x 20") } &&
            texts.any { it.contains(file.path) })

        (activity.binding.secondView as View).performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.uri, share.getParcelableExtra(Intent.EXTRA_STREAM))

        (activity.binding.actionView as View).performClick()
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(file.exists())
        (activity.binding.actionView as View).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewClosesItsSavingDialogWhenNoInterstitialComes() {
        val activity = preview(photo(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog))
        assertFalse(activity.progressDialog.isShowing)
        assertEquals(0, activity.binding.bannerContainer.childCount)
    }
}
