/*
 * Displays the image file whose path arrives in the SAVE_VIDEO_PATH extra, and wires the toolbar's
 * back navigation and three icon buttons to ImagePreviewClickListener, each with its own integer
 * code. In onCreate it shows a "saving" progress dialog, starts loading an interstitial ad,
 * requests a review flow and posts a task that dismisses the dialog after 30 seconds. onDestroy
 * cancels that task. A new banner is created and loaded on every onResume and destroyed on every
 * onPause, so a banner exists only while the screen is resumed.
 */
package com.talletix.thermaleffect.ui.activity

import app.preview.DecodeBuffer
import app.thermal.callbacks.ImagePreviewAdListener
import app.thermal.callbacks.ImagePreviewClickListener
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.dialog.ProgressDialog
import androidx.viewbinding.ViewBindings
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import com.talletix.thermaleffect.databinding.BannerScreenBinding

class ImagePreviewActivity : AppCompatActivity() {

    /**
     * Set once in onCreate from the intent extra; uri is the content URI for the same file, which
     * FileProvider builds under the authority "<package>.provider".
     */
    var videoPath  : String = ""
    lateinit var uri : Uri
    /**
     * Created during construction, so it posts to the looper of the thread that built the
     * activity.
     */
    @JvmField val  handler = Handler()
    /**
     * The same instance is used by both postDelayed and removeCallbacks, because removeCallbacks
     * only removes a Runnable identical to the one posted.
     */
    @JvmField val dismissProgressTask = DismissProgressTask()
    lateinit var reviewManager: ReviewManager

    lateinit var binding: BannerScreenBinding
        private set

    lateinit var progressDialog: ProgressDialog
        private set

    private lateinit var banner: IronSourceBannerLayout


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_image_preview, null, false)

        // Looks up a child of the inflated layout, failing with its resource name when it is absent
        fun findRequiredView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val bannerContainer = findRequiredView(R.id.adLayout) as FrameLayout
        val actionView = findRequiredView(R.id.ivDelete) as ImageView
        val firstView = findRequiredView(R.id.ivInfo) as ImageView
        val fourthView = findRequiredView(R.id.ivPreview) as ImageView
        val secondView = findRequiredView(R.id.ivShare) as ImageView
        val toolbar = findRequiredView(R.id.tbPreview) as Toolbar
        // The binding's generic slots map as ivDelete→actionView, ivInfo→firstView,
        // ivPreview→fourthView, ivShare→secondView and the toolbar→thirdView, which is why later
        // code casts thirdView and fourthView.
        this.binding = BannerScreenBinding(view as LinearLayout, bannerContainer, actionView, firstView, fourthView, secondView, toolbar)
        this.setContentView(this.binding.root)
        setIntent(intent)

        // The !! throws NullPointerException when the extra is absent, so the screen cannot open
        // without a path.
        videoPath = intent.getStringExtra("SAVE_VIDEO_PATH")!!
        val authority = "$packageName.provider"
        val file = File(videoPath)
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths the
        // provider is configured to share.
        uri = FileProvider.getUriForFile(this, authority, file)

        reviewManager = ReviewManagerFactory.create(applicationContext ?: this@ImagePreviewActivity)

        setSupportActionBar(binding.thirdView as Toolbar)

        (binding.thirdView as Toolbar).setNavigationOnClickListener(ImagePreviewClickListener(this, 0))

        (binding.fourthView as ImageView).setImageBitmap(BitmapFactory.decodeFile(videoPath))

        // The codes 1–3 tell the shared listener class which button was tapped; the toolbar
        // navigation uses code 0.
        binding.firstView.setOnClickListener(ImagePreviewClickListener(this, 1))
        binding.secondView.setOnClickListener(ImagePreviewClickListener(this, 2))
        binding.actionView.setOnClickListener(ImagePreviewClickListener(this, 3))


        // The dialog stays up until DismissProgressTask runs, at most 30 seconds later unless
        // something else dismisses it first.
        progressDialog = ProgressDialog(this)
        progressDialog.binding.messageText.text = resources.getString(R.string.saving_please_wait)
        progressDialog.show()

        // Only the interstitial unit is initialised here; the banner unit is initialised
        // separately in onResume.
        IronSource.init(this, this.resources.getString(R.string.ironsource_app_id), IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.setMetaData("Facebook_IS_CacheFlag", "ALL")
        IronSource.loadInterstitial()
        IronSource.setLevelPlayInterstitialListener(ImagePreviewAdListener(this, 1))
        reviewManager.requestReviewFlow().addOnCompleteListener(DecodeBuffer(1, this))
        // 30000 ms is 30 seconds.
        this.handler.postDelayed(dismissProgressTask, 30000L)
    }
    override fun onResume() {
        super.onResume()

        // Each resume builds a fresh banner and inserts it at index 0 of the container.
        IronSource.init(this, this.resources.getString(R.string.ironsource_app_id), IronSource.AD_UNIT.BANNER)
        this.banner = IronSource.createBanner(this, ISBannerSize.BANNER).also {
            binding.bannerContainer.addView(it, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            it.setLevelPlayBannerListener(ImagePreviewAdListener(this, 0))
        }

        IronSource.loadBanner(banner)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the banner created in onResume.
        IronSource.destroyBanner(banner)
    }

    override fun onDestroy() {
        // Removes the pending dismissal so it cannot run after the activity is destroyed.
        handler.removeCallbacks(dismissProgressTask)
        super.onDestroy()
    }

    inner class DismissProgressTask : Runnable {
        override fun run() {
            // The isShowing check skips a dialog that is already closed.
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

}
