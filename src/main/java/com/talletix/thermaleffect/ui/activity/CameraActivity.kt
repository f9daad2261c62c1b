/*
 * Runs a camera screen that previews through a GL view and records video with an InvertFilter.
 * onCreate checks that the layout has all its required child views and builds the binding from
 * them. It builds the filter from a native string followed by a raw text resource, attaches the
 * button and switch listeners, and prepares a "Saving..." dialog that the user cannot cancel. On
 * each resume, startPreview creates a new GPUCameraRecorder whose callbacks drive the UI: a
 * stopped preview shows the dialog, and a restarted preview hands the saved file to
 * VideoPreviewActivity. On pause, releaseCamera tears the recorder down in a fixed order, while
 * timerTask redraws the elapsed time from recordStartTime until it is removed.
 */
package com.talletix.thermaleffect.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.hardware.camera2.CameraManager
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.camera.CameraCallback
import app.camera.GPUCameraRecorder
import app.thermal.callbacks.CameraActivityRunnable
import app.thermal.callbacks.CameraClickListener
import app.thermal.callbacks.MediaScanListener
import app.thermal.callbacks.StickySwitchListener
import app.thermal.callbacks.ViewRunnable
import com.talletix.thermaleffect.databinding.CardDialogBinding
import preview.CameraPreviewView
import rendering.RendererTask
import filter.InvertFilter
import com.talletix.thermaleffect.databinding.ActivityCameraBinding
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.video.PortraitFrameLayout
import io.ghyeok.stickyswitch.widget.StickySwitch
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

/**
 * Full-screen camera screen. The preview is built in onResume and torn down in onPause, so each
 * return to the foreground creates a new recorder.
 */
class CameraActivity : AppCompatActivity() {

    /**
     * Replaced in onCreate by lfc() followed by the raw resource text; if lfc() returns null,
     * Kotlin's String?.plus puts the text "null" in front. If reading fails it stays empty, and it
     * is passed to InvertFilter either way.
     */
    var checkCode: String? = ""
    var audioEnabled = true
    var filterMode = 2
    var recording = false

    /**
     * Replaced on every startPreview call, so it refers only to the recorder of the current resume
     * cycle.
     */
    lateinit var recorder: GPUCameraRecorder
    lateinit var glView: CameraPreviewView
    /**
     * Passed unchanged to each new GPUCameraRecorder.
     */
    var cameraFacing = 2

    var maxDuration = 0
    /**
     * Passed to the recorder as the encoded video size, separate from the preview size taken from
     * the display metrics.
     */
    var videoWidth = 1280
    val videoHeight = 720

    var stopRequested = false

    /**
     * Base value in SystemClock.uptimeMillis() units that timerTask subtracts from the current
     * uptime.
     */
    var recordStartTime: Long = 0
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * timerTask runs on the UI thread and may set view text.
     */
    val timerHandler = Handler()
    var saving = false

    lateinit var videoFile: File
    lateinit var progressDialog: Dialog
    lateinit var binding: ActivityCameraBinding
    lateinit var videoFilter: InvertFilter

    companion object {
        /**
         * A companion init block runs when CameraActivity is first initialized, so the native
         * library is loaded before any instance can call lfc().
         */
        init {
            System.loadLibrary("ThermalEffect")
        }

        /**
         * Set in onCreate to the most recently created activity; onPreviewStarted reads its
         * context for the media scan.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: CameraActivity
    }

    lateinit var context : Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Inflated without a parent, so the root view becomes the content view only through
        // setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_camera, null, false)
        // Every view of the layout is required; a missing one fails with its resource name.
        val firstButton = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
            ?: throw missingViewError(view, R.id.ivClose)
        val secondButton = ViewBindings.findChildViewById<ImageView>(view, R.id.ivRecord)
            ?: throw missingViewError(view, R.id.ivRecord)
        val thirdButton = ViewBindings.findChildViewById<ImageView>(view, R.id.ivAudio)
            ?: throw missingViewError(view, R.id.ivAudio)
        val fourthButton = ViewBindings.findChildViewById<ImageView>(view, R.id.ivFlash)
            ?: throw missingViewError(view, R.id.ivFlash)
        val fifthButton = ViewBindings.findChildViewById<ImageView>(view, R.id.ivSwitchCamera)
            ?: throw missingViewError(view, R.id.ivSwitchCamera)
        // Only checked for presence; the bottom bar and top bar are not handed to the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.llBottom)
            ?: throw missingViewError(view, R.id.llBottom)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlTop)
            ?: throw missingViewError(view, R.id.rlTop)
        val stickySwitch = ViewBindings.findChildViewById<StickySwitch>(view, R.id.stickySwitch)
            ?: throw missingViewError(view, R.id.stickySwitch)
        val tvTimer = ViewBindings.findChildViewById<TextView>(view, R.id.tvTimer)
            ?: throw missingViewError(view, R.id.tvTimer)
        val previewContainer = ViewBindings.findChildViewById<PortraitFrameLayout>(view, R.id.wrapView)
            ?: throw missingViewError(view, R.id.wrapView)
        // Fails with ClassCastException if the layout root is not a RelativeLayout.
        binding = ActivityCameraBinding(
            view as RelativeLayout,
            firstButton,
            secondButton,
            thirdButton,
            fourthButton,
            fifthButton,
            stickySwitch,
            tvTimer,
            previewContainer
        )
        setContentView(binding.root)

        context = this@CameraActivity
        instance = this
        val inputStream: InputStream = resources.openRawResource(R.raw.fsgs6)
        try {
            // Decoded with the platform default charset.
            val rawText: String = inputStream.reader(Charset.defaultCharset()).readText()
            checkCode = lfc() + rawText

            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Must come after checkCode is set, because the filter receives the combined string at
        // construction.
        videoFilter = InvertFilter(checkCode)
        binding.stickySwitch.setOnSelectedChangeListener(StickySwitchListener(this))
        // Every button gets its own CameraClickListener, and only the integer argument tells the
        // handlers apart, so the indices must stay unique.
        binding.closeButton.setOnClickListener(CameraClickListener(this, 0))

        binding.audioButton.setOnClickListener(CameraClickListener(this, 1))

        binding.cameraSwitchButton.setOnClickListener(CameraClickListener(this, 2))

        binding.recordButton.setOnClickListener(CameraClickListener(this, 3))

        binding.flashButton.setOnClickListener(CameraClickListener(this, 4))

        progressDialog = Dialog(this)
        val c = CardDialogBinding.bind(LayoutInflater.from(this).inflate(R.layout.card_dialog, null))
        progressDialog.setContentView(c.root)
        // The dialog window is set up before it is first shown.
        progressDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        progressDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        progressDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        progressDialog.window!!.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        lp.copyFrom(progressDialog.window!!.attributes)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Width is the screen width divided by 1.2, e.g. 1080 px gives 900 px.
        lp.width = (screenWidth / 1.2).toInt()
        lp.dimAmount = 0.7f
        // This assignment replaces all the flags copied from the window with FLAG_DIM_BEHIND,
        // which makes dimAmount 0.7 take effect.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        progressDialog.window!!.attributes = lp
        // Touches outside the dialog and the back key both leave it open; in this code,
        // onPreviewStarted is the only place that dismisses it.
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        c.messageText.text = "Saving..."
    }

    /**
     * Called from onPause, as onResume starts the preview again. Steps run in order: pause the GL
     * view, stop recording, stop the encoders, release the renderer, signal the camera handler,
     * and detach glView from the container.
     */
    fun releaseCamera() {
        glView.onPause()
        recorder.stopRecording()
        try {
            // The finally block clears the encoder and pipeline references even if
            // videoEncoder.stop() throws. An exception thrown inside finally itself reaches the
            // outer catch and is only logged.
            recorder.pipeline?.apply {
                try {
                    videoEncoder?.stop()
                } finally {
                    videoEncoder = null
                    audioEncoder?.stop()
                    audioEncoder = null
                    recorder.pipeline = null
                }
            }
        } catch (e: Exception) {
            Log.d("TAG", "Stopping the encoders failed", e)
        }
        recorder.renderer?.let {
            // queueEvent runs the task on the GL thread. The renderer field is cleared at once, so
            // nothing on this thread uses it after it is queued.
            val t = RendererTask(it, null, 0)
            it.glSurfaceView.queueEvent(t)
            recorder.renderer = null
        }
        recorder.cameraHandler?.apply {
            // The message is sent while holding the handler's monitor, so it is ordered with any
            // other code that locks the same handler.
            synchronized(recorder.cameraHandler!!) {
                sendEmptyMessage(2)
            }
        }
        // Without this, timerTask keeps posting itself every 500 ms after the screen pauses.
        timerHandler.removeCallbacks(timerTask)
        // Not a switch: the camera is not reopened when its thread ends (a switch sets it again).
        recording = false
        // Leaves wrapView without this glView before the next onResume sets up a new preview.
        binding.wrapView.removeView(glView)
    }

    fun startPreview() {
        // startPreview runs from onResume on the UI thread, and runOnUiThread executes at once on
        // that thread, so this runnable finishes before the recorder below reads glView.
        runOnUiThread(CameraActivityRunnable(this, 1))


        val metrics = resources.displayMetrics

        val cameraCallback: CameraCallback = object : CameraCallback {
            // Requires videoFile to be set already. The file is scanned so the media store can see
            // it, its path is passed as "SAVE_VIDEO_PATH", and this activity then finishes.
            override fun onPreviewStarted() {
                progressDialog.dismiss()
                MediaScannerConnection.scanFile(instance.context, arrayOf<String>(videoFile.absolutePath), null, MediaScanListener())
                val intent = Intent(context, VideoPreviewActivity::class.java)
                intent.putExtra("SAVE_VIDEO_PATH", videoFile.absolutePath)
                startActivity(intent)
                finish()
            }

            override fun onPreviewStopped() {
                // The isFinishing check stops the dialog from appearing on an activity that is
                // closing.
                if (!isFinishing) progressDialog.show()
            }

            override fun onCameraOpened() {
                // The runnable is posted only if a recording was marked active; the flag is
                // cleared in every case.
                if (recording) {

                    runOnUiThread(CameraActivityRunnable(this@CameraActivity, 2))
                }
                recording = false
            }

            override fun onCameraClosed() {
                runOnUiThread(CameraActivityRunnable(this@CameraActivity, 3))
            }

            override fun onFocusChanged(result: Boolean) {
                runOnUiThread(ViewRunnable(result, this@CameraActivity))
            }

            override fun onError(e: Exception?) {
                Log.e("GPUCameraRecorder", e.toString())
            }
        }
        var degrees = 0
        // Portrait always keeps 0 degrees.
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (landscape) {
            val rotation: Int = windowManager.defaultDisplay.rotation
            Log.d("GPUCameraRecorder", "Surface.ROTATION_90 = 1 rotation = $rotation")
            // With Surface rotation constants 0 to 3, ROTATION_90 (1) gives -90 and ROTATION_270
            // (3) gives 90.
            degrees = (rotation - 2) * 90
        }
        recorder = GPUCameraRecorder(
            cameraCallback,
            glView,
            metrics.widthPixels / 2 * 2,
            metrics.heightPixels / 2 * 2,
            videoWidth,
            videoHeight,
            cameraFacing,
            getSystemService(CAMERA_SERVICE) as CameraManager,
            landscape,
            degrees
        )
        // post puts the runnable on glView's message queue, so it runs after startPreview returns
        // and the recorder is assigned.
        glView.post(CameraActivityRunnable(this, 0))
    }

    /**
     * Provided by the library loaded in the companion init block; its result becomes the start of
     * checkCode.
     */
    external fun lfc(): String?

    override fun onResume() {
        super.onResume()
        startPreview()
    }


    val timerTask: Runnable = object : Runnable {
        override fun run() {
            val recordingTime = SystemClock.uptimeMillis() - recordStartTime
            // Worked example: 3725000 ms gives 3725 s, 62 min and 1 h, shown as "01:02:05". At 125
            // s, with no hour, it shows "02:05".
            val seconds = (recordingTime / 1000).toInt()
            val minutes = seconds / 60
            val hour = minutes / 60
            binding.timerView.text = if (hour > 0) "${String.format("%02d", hour)}:${String.format("%02d", minutes % 60)}:${String.format("%02d", seconds % 60)}" else "${String.format("%02d", minutes)}:${String.format("%02d", seconds % 60)}"
            // Posting every 500 ms keeps the label within half a second of each change of second.
            timerHandler.postDelayed(this, 500)
        }
    }


    override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    /**
     * Returns the exception instead of throwing it, so each lookup can use it after ?: throw; the
     * message carries the full resource name.
     */
    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
