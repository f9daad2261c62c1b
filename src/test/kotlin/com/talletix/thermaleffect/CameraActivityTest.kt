/*
 * Runs the camera screen against Robolectric's camera service and codec shadows. startCamera
 * registers a back camera with flash and a front camera without one, installs encoders that copy
 * input to output, starts the activity and waits for the back camera. The camera and encoders post
 * back from their own threads, so waitUntil alternates draining the main looper with short sleeps.
 * The first test walks preview, switch, record and stop through to the next screen. The second
 * installs a shadow session that logs every request, checks the focus sequence, then pauses and
 * resumes.
 */
package com.talletix.thermaleffect

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.hardware.camera2.params.MeteringRectangle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.View
import app.camera.CameraSession
import com.talletix.thermaleffect.ui.activity.CameraActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.time.Duration

/** The camera screen on Robolectric's camera: back camera opens, switch to front, record with the timer, stop; focus; pause and resume. */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    /**
     * Builds characteristics for one camera. The 4000x3000 active array is the coordinate space
     * for focus regions, and the three output sizes are the candidates for the preview size.
     */
    private fun camera(facing: Int, flash: Boolean): CameraCharacteristics {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, facing)
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(Size(1920, 1080)).addOutputSize(Size(1280, 960)).addOutputSize(Size(640, 480)).build())
        return characteristics
    }

    /** Runs the main looper while the camera and encoder threads post to it. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Fails after 10 s of wall time. The looper is idled before each check so that results
        // already posted are seen.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Both cameras and pass-through encoders; the screen started with its back camera (facing 2) open. */
    private fun startCamera(): ActivityController<CameraActivity> {
        // The log goes to standard output, and an external directory is registered so external
        // storage exists for the screen.
        ShadowLog.stream = System.out
        ShadowEnvironment.addExternalDir("external")
        val app = RuntimeEnvironment.getApplication()
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        cameras.addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, true))
        cameras.addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, false))
        // Buffer sizes of 8192 and a function that copies each input buffer to the output
        // unchanged. Both encoders share it, so recording yields a non-empty file without real
        // encoding.
        val passThrough = ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) }
        ShadowMediaCodec.addEncoder("video/avc", passThrough)
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", passThrough)
        val controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        // It has a flash, so the flash button shows.
        waitUntil("back camera") { controller.get().binding.flashButton.visibility == View.VISIBLE }
        return controller
    }

    @Test
    fun previewSwitchRecordStop() {
        val activity = startCamera().get()
        val binding = activity.binding
        // The recorder's facing is the lens facing plus one: back (0) is 2 here, front (1) becomes
        // 1, as the front check below confirms with facing - 1.
        assertEquals(2, activity.recorder.facing)
        assertEquals(activity.glView, binding.wrapView.getChildAt(0))
        // SizeComparator: of 1920x1080, 1280x960 and 640x480, 1280x960 is closest to 1280x720.
        assertEquals(Size(1280, 960), (activity.recorder.cameraHandler!!.target as CameraSession).previewSize)

        // The switch is asynchronous. First the recorder must report facing 1 and a new camera
        // handler, then the flash button hides because the front camera has no flash.
        binding.cameraSwitchButton.performClick()
        waitUntil("front camera") { activity.recorder.facing == 1 && activity.recorder.cameraHandler != null }
        waitUntil("front preview") { binding.flashButton.visibility == View.INVISIBLE }
        val front = activity.recorder.cameraHandler!!.target as CameraSession
        assertEquals(CameraCharacteristics.LENS_FACING_FRONT, front.facing - 1)
        // The flash message does nothing on a camera without flash.
        activity.recorder.cameraHandler!!.sendEmptyMessage(4)
        Thread.sleep(100)
        assertFalse(front.flashOn)

        // Recording starts asynchronously. Once it has, the timer shows and the switch button is
        // hidden.
        binding.recordButton.performClick()
        waitUntil("recording") { activity.recording }
        assertEquals(View.VISIBLE, binding.timerView.visibility)
        assertEquals(View.INVISIBLE, binding.cameraSwitchButton.visibility)
        // The timer ticks every half second (mm:ss), so 65 s on it shows 01:04 or 01:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertTrue(Regex("01:0[45]").matches(binding.timerView.text))

        // Stopping updates the UI at once: recording is false and the timer is gone. A progress
        // dialog stays up until the encoders finish.
        binding.recordButton.performClick()
        assertFalse(activity.recording)
        assertEquals(View.GONE, binding.timerView.visibility)
        assertTrue(activity.progressDialog.isShowing)
        // The encoders finish the file; then the video preview opens with its path.
        waitUntil("file ready") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(activity.videoFile.absolutePath, next.getStringExtra("SAVE_VIDEO_PATH"))
        assertTrue(activity.videoFile.length() > 0)
        // The camera screen finishes itself as it hands the file to the next screen.
        assertTrue(activity.isFinishing)
    }

    /** Records the requests that reach the camera's capture session, in order. */
    @Implements(CameraCaptureSessionImpl::class)
    class RecordingCaptureSession : ShadowCameraCaptureSessionImpl() {
        /**
         * Held in the companion so the test can read it without the shadow instance. It is
         * synchronized because requests may be recorded off the test thread, and each entry pairs
         * the call kind with its request.
         */
        companion object { val sent: MutableList<Pair<String, CaptureRequest>> = java.util.Collections.synchronizedList(mutableListOf()) }

        /**
         * Returns a fixed sequence id of 1 and never invokes the capture callback.
         */
        @Implementation
        override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int =
            1.also { sent.add("capture" to request) }

        @Implementation
        override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int =
            1.also { sent.add("repeat" to request) }
    }

    @Test
    @Config(shadows = [RecordingCaptureSession::class])
    fun focusTriggersOnceAndPauseReleasesTheCamera() {
        val controller = startCamera()
        val activity = controller.get()
        // The list is static, so it is cleared first to drop the requests made while opening the
        // preview.
        val sent = RecordingCaptureSession.sent.apply { clear() }
        // A tap in the middle of the preview: the 800x800 region is centred on the middle of the 4000x3000 sensor.
        activity.recorder.changeManualFocusPoint(540f, 960f, 1080, 1920)
        waitUntil("focus requests") { sent.size == 3 }
        assertEquals(MeteringRectangle(1600, 1100, 800, 800, 999), sent[0].second.get(CaptureRequest.CONTROL_AF_REGIONS)!![0])
        // The expected order is a repeating request with no AF trigger, one capture with
        // CONTROL_AF_TRIGGER_START (1), then a repeating request with CONTROL_AF_TRIGGER_IDLE (0).
        // The trigger is thus sent once and not repeated.
        assertEquals(listOf("repeat" to null, "capture" to 1, "repeat" to 0), sent.map { it.first to it.second.get(CaptureRequest.CONTROL_AF_TRIGGER) })

        // Paused (a dialog over it) with a session not configured yet: the camera closes; resumed, a new one opens.
        val first = activity.recorder
        val session = first.cameraHandler!!.target as CameraSession
        // With captureSession nulled, the session looks not yet configured, the case the pause
        // path must still handle.
        session.captureSession = null
        // Pausing drops the renderer at once. The device closes later, which is detected when
        // createCaptureRequest on it starts failing.
        controller.pause()
        assertNull(first.renderer)
        waitUntil("camera closed") { runCatching { session.cameraDevice.createCaptureRequest(1) }.isFailure }
        // On resume a new recorder replaces the old one and opens a camera again.
        controller.resume()
        waitUntil("camera reopened") { activity.recorder !== first && activity.recorder.cameraHandler != null }
    }
}
