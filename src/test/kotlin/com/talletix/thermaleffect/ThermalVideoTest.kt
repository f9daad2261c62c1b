/*
 * Builds a five-second MP4 byte by byte and opens it in the thermal video screen, then steps the
 * main looper until the player or the export reports; the tests cover saving into a new preview,
 * the seek bar reaching its end, a cancelled player message, the duration text and exporting a
 * missing file.
 */
package com.talletix.thermaleffect

import android.content.Intent
import android.os.Looper
import android.view.View
import app.preview.CharDecoder
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.util.Clock
import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment

/** The thermal video screen: a picked video plays through the filter; save exports it and opens the preview; its seek bar and failures. */
@RunWith(RobolectricTestRunner::class)
class ThermalVideoTest {
    private var controller: ActivityController<ThermalVideoActivity>? = null

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy after each test; null when no
        // activity was built.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Big-endian, as ByteBuffer writes by default: bytes(1) gives 00 00 00 01.
     */
    private fun bytes(vararg ints: Int) = ByteBuffer.allocate(4 * ints.size).apply { ints.forEach { putInt(it) } }.array()
    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { all, part -> all + part }
        // An MP4 box: a four-byte size counting the eight header bytes, the four-letter type, then
        // the body; box("url ", bytes(1)) is 12 bytes long.
        return bytes(8 + body.size) + type.toByteArray() + body
    }

    /** A 5-second MP4 with one 176x144 H.263 track of 50 samples (timescale 1000), as a picked file. */
    private fun fiveSecondMp4(file: File): File {
        val matrix = bytes(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        // Only stco's chunk offset depends on offset. Samples: stts gives 50 of 100 units each,
        // 5000 at timescale 1000, or five seconds; stsz makes each 20 bytes, and stsc puts all 50
        // in one chunk.
        fun head(offset: Int) = box("ftyp", "isom".toByteArray(), bytes(0x200), "isomiso2mp41".toByteArray()) + box("moov",
            box("mvhd", bytes(0, 0, 0, 1000, 5000, 0x10000, 0x01000000, 0, 0), matrix, ByteArray(24), bytes(2)),
            box("trak",
                box("tkhd", bytes(7, 0, 0, 1, 0, 5000, 0, 0, 0, 0), matrix, bytes(176 shl 16, 144 shl 16)),
                box("mdia",
                    box("mdhd", bytes(0, 0, 0, 1000, 5000, 0x55c40000)),
                    box("hdlr", bytes(0, 0), "vide".toByteArray(), ByteArray(12), "H\u0000".toByteArray()),
                    box("minf",
                        box("vmhd", bytes(1, 0, 0)),
                        box("dinf", box("dref", bytes(0, 1), box("url ", bytes(1)))),
                        box("stbl",
                            box("stsd", bytes(0, 1), box("s263", ByteArray(6), byteArrayOf(0, 1), ByteArray(16),
                                bytes((176 shl 16) or 144, 0x480000, 0x480000, 0), byteArrayOf(0, 1), ByteArray(32),
                                byteArrayOf(0, 24, -1, -1), box("d263", "ABCD".toByteArray(), byteArrayOf(0, 10, 0)))),
                            box("stts", bytes(0, 1, 50, 100)),
                            box("stsc", bytes(0, 1, 1, 50, 1)),
                            box("stsz", bytes(0, 20, 50)),
                            box("stco", bytes(0, 1, offset)))))))
        // Every field has fixed width, so head(size + 8) is as long as head(0); an offset of size
        // + 8 skips the mdat header and points at the first of its 50 x 20 = 1000 sample bytes.
        val size = head(0).size
        file.writeBytes(head(size + 8) + box("mdat", ByteArray(50 * 20)))
        return file
    }

    private fun start(path: String): ThermalVideoActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ThermalVideoActivity::class.java).putExtra("SAVE_VIDEO_PATH", path)
        // The controller is stored before setup runs, so the teardown reaches it even if setup
        // throws.
        return Robolectric.buildActivity(ThermalVideoActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** Runs the main looper, with the clock, while the player's and the export's threads post to it. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Each pass moves Robolectric's clock 50 ms and sleeps 10 ms of real time for the other
        // threads; after ten real seconds the test fails, naming what it awaited.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun pickedVideo() = fiveSecondMp4(File(RuntimeEnvironment.getApplication().cacheDir, "picked.mp4"))

    @Test
    fun savePlayingVideoExportsItAndOpensThePreview() {
        val picked = pickedVideo()
        val activity = start(picked.absolutePath)
        // State 3 is ExoPlayer's STATE_READY; the label must read five seconds in the 00:05 form.
        waitUntil("the player ready") { activity.exoPlayer!!.playbackState == 3 && activity.binding.durationText.text == "00:05" }
        assertEquals(5000L, activity.exoPlayer!!.duration)

        activity.binding.saveButton.performClick()
        assertTrue(activity.progressDialog.isShowing)
        waitUntil("the export") { activity.isFinishing }

        assertEquals("100 %", activity.dialogLoaderBinding.progressText.text.toString())
        assertFalse(activity.progressDialog.isShowing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, next.component!!.className)
        val saved = File(next.getStringExtra("SAVE_VIDEO_PATH")!!)
        assertEquals(File(activity.externalMediaDirs[0], "Thermal Effect/Saved Videos"), saved.parentFile)
        assertTrue(saved.name.endsWith(".mp4") && saved.length() > 0)
    }

    @Test
    fun seekBarAtTheEndRestartsPaused() {
        val activity = start(pickedVideo().absolutePath)
        val player = activity.exoPlayer!!
        waitUntil("two seconds played") { player.playbackState == 3 && activity.binding.seekBar.progress >= 2 }

        // What the progress ticker does when the position reaches the duration.
        activity.binding.seekBar.progress = activity.binding.seekBar.max
        // Drains the main looper so anything the change posted runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Back at the start: the player's own thread may have run a few milliseconds before the pause.
        assertTrue(player.currentPosition < 500)
        assertFalse(player.playWhenReady)
        // The screen must end paused, marked inactive and with its overlay shown.
        assertFalse(activity.isActive)
        assertEquals(View.VISIBLE, activity.binding.overlay.visibility)
    }

    @Test
    fun cancelledPlayerMessageIsNotDelivered() {
        var handled = false
        // handled is set only if the target runs; the sender does nothing, so send just marks the
        // message sent before cancel.
        val message = PlayerMessage({ }, { _, _ -> handled = true }, Timeline.EMPTY, 0, Clock.DEFAULT, Looper.getMainLooper())
        message.send().cancel()
        // What the player runs on the message's own thread.
        CharDecoder(null, 6, message).run()
        assertFalse(handled)
    }

    @Test
    fun durationFormat() {
        // Minutes and seconds take two digits here: 65,000 ms is 1 min 5 s, shown 01:05; 3,600,000
        // ms is one hour, shown 1:00:00.
        assertEquals("00:00", ThermalVideoActivity.formatDuration(0))
        assertEquals("01:05", ThermalVideoActivity.formatDuration(65_000))
        assertEquals("1:00:00", ThermalVideoActivity.formatDuration(3_600_000))
    }

    @Test
    fun failedExportClosesTheSavingDialog() {
        // The path names a file that is never written, so the export has no input.
        val activity = start(File(RuntimeEnvironment.getApplication().cacheDir, "gone.mp4").absolutePath)

        activity.binding.saveButton.performClick()
        assertTrue(activity.progressDialog.isShowing)
        waitUntil("the saving dialog closed") { !activity.progressDialog.isShowing }

        // A failed export must leave the screen open and start nothing.
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
