/*
 * Plays a picked file through ExoPlayer into a filtered player view and keeps the UI in step with
 * it. Button clicks, seek bar changes, the filter switch, player events, layout passes and a 200
 * ms progress ticker all go through small listener classes that take this activity and read or
 * write its public fields. onCreate builds everything and starts playback, onResume restarts the
 * view, ticker and banner, onPause pauses through the play button, and onDestroy releases the
 * player. Two InvertFilter instances keep the preview and export filters separate.
 */
package com.talletix.thermaleffect.ui.activity

import android.app.Dialog
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.thermal.callbacks.InvertSwitchListener
import app.thermal.callbacks.ThermalLayoutListener
import app.thermal.callbacks.ThermalProgressUpdater
import app.thermal.callbacks.ThermalVideoListener
import app.thermal.callbacks.VideoButtonClickListener
import app.thermal.callbacks.VideoCleanupRunnable
import app.thermal.callbacks.VideoSeekBarListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.video.ProgressTicker
import com.talletix.thermaleffect.databinding.ActivityThermalVideoBinding
import com.talletix.thermaleffect.databinding.DialogLoaderBinding
import com.talletix.thermaleffect.video.ThermalShader
import filter.InvertFilter
import io.ghyeok.stickyswitch.widget.StickySwitch
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Plays a picked video through the thermal filter, with seek bar, times, play/pause overlay and the
 * filter switch, and exports it (save) with a progress percentage before opening the video preview.
 */
class ThermalVideoActivity : AppCompatActivity() {

    companion object {
        /** How often the seek bar and times follow the player, in milliseconds. */
        const val PROGRESS_INTERVAL_MS = 200L

        /**
         * Formats milliseconds as mm:ss, or as h:mm:ss from one hour on. For example, 65000 gives
         * 01:05 and 3725000 gives 1:02:05.
         */
        @JvmStatic
        fun formatDuration(millis: Long): String {
            // toHours truncates, and minutes and seconds take the remainder after whole hours and
            // minutes, so 59999 ms gives 00:59.
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
            return if (hours > 0) {
                // Locale.US keeps ASCII digits whatever the device locale is.
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.US, "%02d:%02d", minutes, seconds)
            }
        }
    }

    lateinit var binding: ActivityThermalVideoBinding
    lateinit var dialogLoaderBinding: DialogLoaderBinding
    lateinit var progressDialog: Dialog

    @JvmField
    var exoPlayer: SimpleExoPlayer? = null

    @JvmField
    var videoPath: String = ""

    /** True while the video plays; false while it is paused with the overlay shown. */
    var isActive = false

    /** When set, the seek bar's next progress update is not taken as the end of the track. */
    var isLooping = false

    /** The filter of the preview, and the one the export gets; both follow the switch. */
    lateinit var invertFilter: InvertFilter
    lateinit var saveInvertFilter: InvertFilter

    /**
     * Calls ThermalProgressUpdater every PROGRESS_INTERVAL_MS between start in onResume and stop
     * in onPause or onDestroy.
     */
    private lateinit var progressTicker: ProgressTicker
    private lateinit var banner: IronSourceBannerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThermalVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The path extra is required; if it is missing, the cast to String throws here.
        videoPath = intent.getStringExtra("SAVE_VIDEO_PATH") as String

        // One shader text feeds both filters, so the preview and the export start with the same
        // effect.
        val shaderText = ThermalShader.videoFilterText(this)
        invertFilter = InvertFilter(shaderText)
        saveInvertFilter = InvertFilter(shaderText)

        setSupportActionBar(binding.toolbar)
        // The shared listener receives code 0 for navigation, 1 for save and 2 for play/pause.
        binding.toolbar.setNavigationOnClickListener(VideoButtonClickListener(this, 0))
        binding.saveButton.setOnClickListener(VideoButtonClickListener(this, 1))
        binding.playButton.setOnClickListener(VideoButtonClickListener(this, 2))
        binding.seekBar.setOnSeekBarChangeListener(VideoSeekBarListener(this))
        binding.stickySwitch.setLeftText(getString(R.string.normal))
        binding.stickySwitch.setRightText(getString(R.string.high))
        // The listener is set before setDirection, so the initial direction also reaches the
        // filters.
        binding.stickySwitch.setOnSelectedChangeListener(InvertSwitchListener(this))
        // Starts on the strong side; the listener gives both filters that scale.
        binding.stickySwitch.setDirection(StickySwitch.Direction.RIGHT)

        // The dialog is built once here; dialogLoaderBinding keeps its views so other code can
        // update the message and progress texts.
        progressDialog = Dialog(this).also {
            dialogLoaderBinding = DialogLoaderBinding.inflate(layoutInflater)
            it.setContentView(dialogLoaderBinding.root)
            it.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.window!!.setGravity(Gravity.CENTER)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(it.window!!.attributes)
            // The width is the screen width divided by 1.2; for example, 1080 px gives 900 px.
            layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels / 1.2).toInt()
            layoutParams.dimAmount = 0.7f
            // Assigning flags replaces the copied flags with FLAG_DIM_BEHIND alone, which is what
            // makes dimAmount 0.7 take effect.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            it.window!!.attributes = layoutParams
            // Only the export's end closes it.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }

        val player = SimpleExoPlayer.Builder(this).build()
        exoPlayer = player
        player.addListener(ThermalVideoListener(this))
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(videoPath))))
        player.prepare()
        // The player view gets the player and the preview filter; saveInvertFilter is not given to
        // it.
        binding.playerView.setPlayer(player, invertFilter)
        // A global layout listener is called on every layout pass, not just once, for as long as
        // it stays registered.
        binding.playerView.viewTreeObserver.addOnGlobalLayoutListener(ThermalLayoutListener(this))
        // The ticker is created stopped here; onResume, which follows onCreate, starts it.
        progressTicker = ProgressTicker(PROGRESS_INTERVAL_MS, ThermalProgressUpdater(this))
        // Playback starts at once, with the overlay hidden.
        player.playWhenReady = true
        // isActive must match the player's state, because onPause reads it to decide whether to
        // click pause.
        isActive = true
        binding.overlay.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.onResume()
        progressTicker.start()
        // init runs on every resume with the banner ad unit and the app key from resources.
        IronSource.init(this, resources.getString(R.string.iron_id), IronSource.AD_UNIT.BANNER)
        // As on the other screens, a new banner goes at index 0 on every resume and is destroyed in
        // onPause; a failed load clears the container.
        banner = IronSource.createBanner(this, ISBannerSize.BANNER)
        binding.previewContainer.addView(
            banner, 0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        // The listener is attached after the banner joins the container and before loadBanner, so
        // a failure during the load is still heard.
        banner.levelPlayBannerListener = BannerCallback()
        IronSource.loadBanner(banner)
    }

    override fun onPause() {
        super.onPause()
        IronSource.destroyBanner(banner)
        // Leaving the screen pauses the video the way the play button does.
        if (isActive) {
            // The click happens only when isActive is set, so an already paused video gets no
            // click.
            binding.playButton.performClick()
        }
        // The ticker stops after the pause, so no more progress updates reach the UI while the
        // screen is hidden.
        progressTicker.stop()
        binding.playerView.onPause()
    }

    override fun onDestroy() {
        progressTicker.stop()
        // exoPlayer is set to null after release, so later readers must null-check it.
        binding.playerView.release()
        exoPlayer?.release()
        exoPlayer = null
        // The loader is dismissed if it is still showing, since a dialog must not outlive its
        // activity's window.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    /** The banner's listener: a failed load clears the banner container on the UI thread. */
    inner class BannerCallback : LevelPlayBannerListener {
        override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
            // Banner callbacks can arrive off the main thread, so the container cleanup is posted
            // to the UI thread through runOnUiThread.
            runOnUiThread(VideoCleanupRunnable(this@ThermalVideoActivity, 0))
        }

        override fun onAdLoaded(adInfo: AdInfo?) {
        }

        override fun onAdClicked(adInfo: AdInfo?) {
        }

        override fun onAdLeftApplication(adInfo: AdInfo?) {
        }

        override fun onAdScreenPresented(adInfo: AdInfo?) {
        }

        override fun onAdScreenDismissed(adInfo: AdInfo?) {
        }
    }
}
