/*
 * Writes 64 placeholder bytes as a saved video in the app's media folder on an added external
 * volume, opens the video preview on its path, checks the video view was given that path, then
 * confirms delete in the question dialog.
 */
package com.talletix.thermaleffect

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity
import java.io.File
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

/** A saved video opens in the preview; delete, after the question, removes it and finishes with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewActivityTest {
    @Test
    fun deleteAfterQuestionRemovesTheVideo() {
        // Robolectric has no external volume until one is added; externalMediaDirs[0] then lies on it.
        ShadowEnvironment.addExternalDir("sdcard")
        val app = RuntimeEnvironment.getApplication()
        // mkdirs makes the whole Thermal Effect/Saved Videos path on the new volume.
        val dir = File(app.externalMediaDirs[0], "Thermal Effect/Saved Videos").apply { mkdirs() }
        // The content is never decoded; the shadow video view only records the path it is given.
        val video = File(dir, "1700000000000.mp4").apply { writeBytes(ByteArray(64)) }
        val intent = Intent(app, VideoPreviewActivity::class.java).putExtra("SAVE_VIDEO_PATH", video.absolutePath)
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(video.absolutePath, shadowOf(activity.binding.videoView).videoPath)

        activity.binding.deleteButton.performClick()
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the positive button posted before the file and result are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(video.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
