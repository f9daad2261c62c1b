package com.talletix.thermaleffect.ui.activity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.preview.DecodeBuffer
import app.thermal.callbacks.VideoPreparedListener
import app.thermal.callbacks.VideoPreviewAdListener
import app.thermal.callbacks.VideoPreviewClickListener
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.databinding.ActivityVideoPreviewBinding
import com.talletix.thermaleffect.ui.dialog.ProgressDialog
import java.io.File

/**
 * Plays a saved video and offers its info, share, delete and back, with a banner, an interstitial
 * and the review request, as the image preview does.
 */
class VideoPreviewActivity : AppCompatActivity() {

    var videoPath: String = ""
    lateinit var uri: Uri
    lateinit var reviewManager: ReviewManager

    lateinit var binding: ActivityVideoPreviewBinding
        private set

    lateinit var progressDialog: ProgressDialog
        private set

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Closes the waiting dialog when the 30-second timeout fires. */
    @JvmField
    val dismissRunnable: Runnable = DismissProgressTask()

    private lateinit var banner: IronSourceBannerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is required: a missing path throws here, before any listener or ad call is set
        // up.
        videoPath = intent.getStringExtra("SAVE_VIDEO_PATH")!!
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for the "<package>.provider" authority.
        uri = FileProvider.getUriForFile(this, "$packageName.provider", File(videoPath))
        reviewManager = ReviewManagerFactory.create(applicationContext ?: this)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(VideoPreviewClickListener(this, 3))
        // Action 0 installs the info button's listener.
        VideoPreviewClickListener(this, 0).onClick(binding.infoButton)
        binding.shareButton.setOnClickListener(VideoPreviewClickListener(this, 1))
        binding.deleteButton.setOnClickListener(VideoPreviewClickListener(this, 2))

        binding.videoView.setOnPreparedListener(VideoPreparedListener(this))
        binding.videoView.setVideoPath(videoPath)

        progressDialog = ProgressDialog(this)
        progressDialog.binding.messageText.text = resources.getString(R.string.saving_please_wait)
        progressDialog.show()

        // Interstitials are initialised once per creation here, while the banner unit is
        // initialised again on every resume.
        IronSource.init(this, resources.getString(R.string.ironsource_app_id), IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.setMetaData("Facebook_IS_CacheFlag", "ALL")
        IronSource.loadInterstitial()
        IronSource.setLevelPlayInterstitialListener(VideoPreviewAdListener(this, 1))
        reviewManager.requestReviewFlow().addOnCompleteListener(DecodeBuffer(0, this))
        // The dialog stays up for at most 30 seconds unless the interstitial's answer closes it.
        handler.postDelayed(dismissRunnable, 30000L)
    }

    override fun onResume() {
        super.onResume()
        IronSource.init(this, resources.getString(R.string.ironsource_app_id), IronSource.AD_UNIT.BANNER)
        // A new banner is inserted at index 0 on every resume and destroyed again in onPause.
        banner = IronSource.createBanner(this, ISBannerSize.BANNER).also {
            binding.adContainer.addView(it, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            it.setLevelPlayBannerListener(VideoPreviewAdListener(this, 0))
        }
        IronSource.loadBanner(banner)
    }

    override fun onPause() {
        super.onPause()
        IronSource.destroyBanner(banner)
    }

    override fun onDestroy() {
        // Drops the pending timeout so it cannot touch the dialog after the activity is gone.
        handler.removeCallbacks(dismissRunnable)
        super.onDestroy()
    }

    inner class DismissProgressTask : Runnable {
        override fun run() {
            // The dialog may already have been dismissed, and in that case this does nothing.
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }
}
