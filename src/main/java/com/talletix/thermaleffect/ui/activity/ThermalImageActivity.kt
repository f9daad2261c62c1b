/*
 * Hosts a GPUImageView with a filter switch and a save button, and shows a banner ad while in the
 * foreground. onCreate reads a file path from the intent and turns it into a FileProvider content
 * URI. It also builds processedText from a native call plus a raw resource, and prepares a
 * non-cancellable saving dialog. The listeners installed here all receive this activity. Each
 * onResume creates and loads a new banner, and onPause destroys it.
 */
package com.talletix.thermaleffect.ui.activity

import com.talletix.thermaleffect.databinding.CardDialogBinding

import app.thermal.callbacks.ThermalImageClickListener
import app.thermal.callbacks.ImageFilterSwitchListener
import app.thermal.callbacks.ImageLayoutListener

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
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

import io.ghyeok.stickyswitch.widget.StickySwitch

import android.view.View
import androidx.viewbinding.ViewBindings

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

import jp.co.cyberagent.android.gpuimage.GPUImageView

import com.talletix.thermaleffect.databinding.ImageViewBinding
import filters.ImageFinalFilter
import ads.BannerListener

class ThermalImageActivity : AppCompatActivity() {

    companion object {
        /**
         * Runs during the class's static initialisation, so lfi has its native implementation
         * before any instance exists; a missing library throws UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("ThermalEffect")
        }

        const val INITIAL_VALUE = 0

        /**
         * The input bitmap is recycled unless createBitmap handed it back (an immutable bitmap
         * turned by 0 degrees), so callers must use only the returned bitmap afterwards.
         */
        fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
            val matrix = Matrix()
            // orientation is in degrees. createBitmap sizes the result to the rotated bounds, so a
            // 1000x500 bitmap turned by 90 comes back as 500x1000.
            matrix.postRotate(orientation.toFloat())
            val bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (bmRotated !== bitmap) bitmap.recycle()
            return bmRotated
        }
    }

    lateinit var binding: ImageViewBinding
    private lateinit var banner: IronSourceBannerLayout
    lateinit var progressDialog: Dialog
    lateinit var imageFinalFilter: ImageFinalFilter
    /**
     * Exposes videoPath to Java callers as a plain public field, with no getter or setter.
     */
    @JvmField
    var videoPath = ""
    lateinit var uri: Uri
    var processedText: String = ""

    external fun lfi(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_thermal_image, null, false)
        // Binds the layout's views, reporting the first one that is missing
        binding = run {
            var id = R.id.adLayout
            val adLayout = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
            if (adLayout != null) {
                id = R.id.noiseImage
                val noiseImage = ViewBindings.findChildViewById<View>(view, id) as GPUImageView?
                if (noiseImage != null) {
                    id = R.id.btnSave
                    val btnSave = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (btnSave != null) {
                        id = R.id.stickySwitch
                        val stickySwitch = ViewBindings.findChildViewById<View>(view, id) as StickySwitch?
                        if (stickySwitch != null) {
                            id = R.id.toolbarImage
                            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                            if (toolbar != null) {
                                return@run ImageViewBinding(
                                    view as LinearLayout, adLayout, noiseImage, btnSave, stickySwitch, toolbar
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        setContentView(binding.root)
        // The cast throws if the extra is absent, so the activity must be started with
        // SAVE_VIDEO_PATH set.
        videoPath = intent.getStringExtra("SAVE_VIDEO_PATH") as String
        val authority = "$packageName.provider"
        val file = File(videoPath)
        // getUriForFile throws IllegalArgumentException when the authority matches no declared
        // FileProvider or the file lies outside its configured paths.
        uri = FileProvider.getUriForFile(this, authority, file)
        val input = resources.openRawResource(R.raw.e)
        try {
            // On success processedText is the native string followed by the whole resource text,
            // decoded with the platform default charset. If reading fails, processedText keeps its
            // initial value.
            val string = input.reader(Charset.defaultCharset()).readText()
            processedText = lfi() + string
            input.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.stickySwitch.setDirection(StickySwitch.Direction.RIGHT)
        binding.noiseImage.viewTreeObserver.addOnGlobalLayoutListener(
            ImageLayoutListener(this)
        )
        progressDialog = Dialog(this).also {
            // This local binding belongs to the dialog and shadows the activity's binding inside
            // the block, so messageText below is the dialog's.
            val binding = CardDialogBinding.bind(
                LayoutInflater.from(this).inflate(R.layout.card_dialog, null)
            )
            it.setContentView(binding.root)
            // Clearing both flags lets the dialog window take focus and show the soft keyboard.
            it.window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            it.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.window!!.setGravity(Gravity.CENTER)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(it.window!!.attributes)
            val width = Resources.getSystem().displayMetrics.widthPixels
            // Replaces the MATCH_PARENT width set above with the screen width divided by 1.2, so
            // 1080 px becomes 900. copyFrom keeps the WRAP_CONTENT height and the centre gravity.
            layoutParams.width = (width / 1.2).toInt()
            layoutParams.dimAmount = 0.7f
            // Assigning flags replaces every copied flag with FLAG_DIM_BEHIND alone, which dims
            // the activity behind by 0.7.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            it.window!!.attributes = layoutParams
            // Neither an outside tap nor Back closes the dialog, so it stays up until code
            // dismisses it.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            binding.messageText.text = "Saving..."
        }

        binding.btnSave.setOnClickListener(ThermalImageClickListener(this, 1))

        binding.stickySwitch.setOnSelectedChangeListener(ImageFilterSwitchListener(this))
    }

    override fun onResume() {
        super.onResume()
        IronSource.init(this, resources.getString(R.string.iron_id), IronSource.AD_UNIT.BANNER)
        banner = IronSource.createBanner(this, ISBannerSize.BANNER)
        val layout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Every resume inserts a newly created banner at index 0 of adLayout.
        binding.adLayout.addView(banner, Companion.INITIAL_VALUE, layout)
        banner.levelPlayBannerListener = BannerListener(4, this)
        IronSource.loadBanner(banner)
    }

    override fun onPause() {
        super.onPause()
        IronSource.destroyBanner(banner)
    }
}
