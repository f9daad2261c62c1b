package com.talletix.thermaleffect.ui.activity

import ads.BannerListener
import D2.MainActivityClickHandler
import D2.MainActivityResultHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.activity.result.contract.ActivityResultContracts
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.dialog.ProgressDialog
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper
import z2.DialogInfoBinding

class MainActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * These launchers are registered during construction, and the two below during onCreate. Both
     * happen before the activity is STARTED, which registerForActivityResult requires.
     */
    val cameraLauncher  = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 2))

    val galleryLauncher  = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 3))

    lateinit var binding: DialogInfoBinding
    private  set
    lateinit var context: Context
        private set

    lateinit var imageLauncher: ActivityResultLauncher<Intent>
        private set
    lateinit var videoLauncher: ActivityResultLauncher<Intent>
        private set

    private lateinit var banner: IronSourceBannerLayout
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492896, null, false)

        // Looks up a child of the inflated layout, failing with its resource name when it is absent
        fun findRequiredView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val bannerContainer = findRequiredView(2131296343) as FrameLayout
        val actionView = findRequiredView(2131296506) as ImageView
        val firstView = findRequiredView(2131296527) as CardView
        val fourthView = findRequiredView(2131296528) as CardView
        val secondView = findRequiredView(2131296530) as CardView
        val thirdView = findRequiredView(2131296531) as CardView
        this.binding = DialogInfoBinding(view as LinearLayout, bannerContainer, actionView, firstView, fourthView, secondView, thirdView)
        this.setContentView(this.binding.root as LinearLayout)
        this.context = this

        imageLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 0))

        videoLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 1))


        (binding.firstView as CardView).setOnClickListener(MainActivityClickHandler(this, 0))
        (binding.secondView as CardView).setOnClickListener(MainActivityClickHandler(this, 1))
        (binding.thirdView as CardView).setOnClickListener(MainActivityClickHandler(this, 2))
        (binding.fourthView as CardView).setOnClickListener(MainActivityClickHandler(this, 3))
        (binding.actionView  as ImageView).setOnClickListener(MainActivityClickHandler(this, 4))



    }

    override fun onResume() {
        super.onResume()

        IronSource.init(this, this.resources.getString(R.string.ironsource_app_id), IronSource.AD_UNIT.BANNER)
        // This uses the RECTANGLE size and is rebuilt on every resume. onPause destroys it again.
        this.banner = IronSource.createBanner(this, ISBannerSize.RECTANGLE).also {
            (binding.bannerContainer as FrameLayout).addView(it, 0, FrameLayout.LayoutParams(-1, -2))
            it.setLevelPlayBannerListener(BannerListener(1, this))
        }

        IronSource.loadBanner(banner)


    }

    override fun onPause() {
        super.onPause()
        // The banner is always set by then, because onResume runs before every onPause.
        IronSource.destroyBanner(banner)
    }

    fun launchVideoPicker() {
        val intent = Intent()
        intent.setType("video/*")
        intent.setAction("android.intent.action.GET_CONTENT")
        videoLauncher.launch(Intent.createChooser(intent, "Select Video"))
    }

    fun launchImagePicker() {
        val intent = Intent()
        intent.setType("image/*")
        intent.setAction("android.intent.action.GET_CONTENT")
        imageLauncher.launch(Intent.createChooser(intent, "Select Image"))
    }

    /**
     * The dialog calls run on the caller's dispatcher, so this must be called from the main
     * thread. Only the metadata probe moves to the IO dispatcher. The dialog is dismissed before
     * either outcome.
     */
    suspend fun pickMediaVideo(activity: Context, s: String, uri: Uri) {
        val dialog = ProgressDialog(this.context)
        (dialog.binding.messageText as TextView).text = "${this.getString(R.string.loading)}..."
        dialog.show()

        val hasVideo = withContext(Dispatchers.IO) { hasVideoContent(activity, uri) }
        dialog.dismiss()

        if (hasVideo) {
            this.startActivity(
                Intent(this.context, ThermalVideoActivity::class.java)
                    .putExtra("SAVE_VIDEO_PATH", s)
            )
        } else {
            Toast.makeText(this.context, this.resources.getString(R.string.please_select_video_from_library), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true only when the metadata reports "yes" for having video. A missing value counts
     * as "" and gives false. Any failure to open the uri also gives false.
     */
    private fun hasVideoContent(activity: Context, uri: Uri): Boolean {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(activity, uri)
            "yes" == (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            retriever.release()
        }
    }

    override fun onRequestPermissionsResult(i: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        // An empty result array, as when the request is interrupted, is ignored entirely.
        if (grantResults.isNotEmpty()) {
            EasyPermissions.onRequestPermissionsResult(i, permissions, grantResults, this)
            // 0 is PERMISSION_GRANTED. Request code 3 reads two results, so it expects both of its
            // permissions to be granted.
            if (i == 1 && grantResults[0] == 0) {
                launchImagePicker()
            } else if (i == 2 && grantResults[0] == 0) {
                launchVideoPicker()
            } else if (i == 3 && grantResults[0] == 0 && grantResults[1] == 0) {
                startActivity(Intent(context, CameraActivity::class.java))
            }
        }
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean =
        false

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
    }

    /**
     * Nothing opens if every denied permission can still show a rationale.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val checker = PermissionHelper.newInstance(this)
        for (next in perms) {
            if (checker.shouldShowRequestPermissionRationale(next)) {
                continue
            }
            // No rationale may be shown for this permission, so send the user to the app settings dialog
            val rationale = if (TextUtils.isEmpty(null)) getString(2131886275) else null
            val title = if (TextUtils.isEmpty(null)) getString(2131886288) else null
            val positiveButton = if (TextUtils.isEmpty(null)) getString(android.R.string.ok) else null
            val negativeButton = if (TextUtils.isEmpty(null)) getString(android.R.string.cancel) else null
            // The dialog's request code, 16061, is the code its result comes back with.
            AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title)
                .setPositiveButton(positiveButton).setNegativeButton(negativeButton)
                .setRequestCode(16061).build().show()
            // Opens at most one settings dialog per denial callback.
            break
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
