/*
 * Runs the home screen: four cards and a menu icon send clicks to MainActivityClickHandler under
 * codes 0–4, and a rectangle banner is created on every resume and destroyed on every pause. Four
 * result launchers are registered, each tied to a MainActivityResultHandler code. The image and
 * video pickers start GET_CONTENT choosers through two of them. When a permission request returns,
 * its request code chooses between the image picker, the video picker and CameraActivity.
 * pickMediaVideo checks a picked URI for a video track on the IO dispatcher, then opens
 * ThermalVideoActivity with the path or shows a toast. Denials that can no longer show a rationale
 * lead to the app settings dialog.
 */
package com.talletix.thermaleffect.ui.activity

import ads.BannerListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.talletix.thermaleffect.databinding.BannerScreenBinding

class MainActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Registered during construction with handler codes 2 and 3; imageLauncher and videoLauncher
     * are registered in onCreate with codes 0 and 1. Both points are before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    val cameraLauncher  = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 2))

    val galleryLauncher  = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 3))

    lateinit var binding: BannerScreenBinding
    private  set
    /**
     * Set to the activity itself in onCreate; pickMediaVideo uses it to build the dialog, the
     * intent and the toast.
     */
    lateinit var context: Context
        private set

    lateinit var imageLauncher: ActivityResultLauncher<Intent>
        private set
    lateinit var videoLauncher: ActivityResultLauncher<Intent>
        private set

    private lateinit var banner: IronSourceBannerLayout
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Looks up a child of the inflated layout, failing with its resource name when it is absent
        fun findRequiredView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val bannerContainer = findRequiredView(R.id.adLayout) as FrameLayout
        val actionView = findRequiredView(R.id.ivMenu) as ImageView
        val firstView = findRequiredView(R.id.cardCamera) as CardView
        val fourthView = findRequiredView(R.id.cardMyWork) as CardView
        val secondView = findRequiredView(R.id.cardPhoto) as CardView
        val thirdView = findRequiredView(R.id.cardVideo) as CardView
        // The slots map as ivMenu→actionView, cardCamera→firstView, cardMyWork→fourthView,
        // cardPhoto→secondView and cardVideo→thirdView.
        this.binding = BannerScreenBinding(view as LinearLayout, bannerContainer, actionView, firstView, fourthView, secondView, thirdView)
        this.setContentView(this.binding.root)
        this.context = this

        imageLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 0))

        videoLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultHandler(this, 1))


        // The integer passed to the handler identifies the view: the camera card is 0, photo 1,
        // video 2, my work 3 and the menu icon 4.
        binding.firstView.setOnClickListener(MainActivityClickHandler(this, 0))
        binding.secondView.setOnClickListener(MainActivityClickHandler(this, 1))
        binding.thirdView.setOnClickListener(MainActivityClickHandler(this, 2))
        binding.fourthView.setOnClickListener(MainActivityClickHandler(this, 3))
        binding.actionView.setOnClickListener(MainActivityClickHandler(this, 4))



    }

    override fun onResume() {
        super.onResume()

        IronSource.init(this, this.resources.getString(R.string.ironsource_app_id), IronSource.AD_UNIT.BANNER)
        // A new RECTANGLE-sized banner is added at index 0 of the container on each resume;
        // onPause destroys it.
        this.banner = IronSource.createBanner(this, ISBannerSize.RECTANGLE).also {
            binding.bannerContainer.addView(it, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            it.setLevelPlayBannerListener(BannerListener(1, this))
        }

        IronSource.loadBanner(banner)


    }

    override fun onPause() {
        super.onPause()
        IronSource.destroyBanner(banner)
    }

    /**
     * The chooser lets the user pick the app; the selection is delivered to
     * MainActivityResultHandler with code 1.
     */
    fun launchVideoPicker() {
        val intent = Intent()
        intent.setType("video/*")
        intent.setAction(Intent.ACTION_GET_CONTENT)
        videoLauncher.launch(Intent.createChooser(intent, "Select Video"))
    }

    /**
     * The image counterpart of launchVideoPicker; its result goes to the handler with code 0.
     */
    fun launchImagePicker() {
        val intent = Intent()
        intent.setType("image/*")
        intent.setAction(Intent.ACTION_GET_CONTENT)
        imageLauncher.launch(Intent.createChooser(intent, "Select Image"))
    }

    /**
     * Must be called from a coroutine. The dialog is shown on the caller's thread and the metadata
     * is read on Dispatchers.IO. Then withContext resumes on the caller's dispatcher, where the
     * dialog is dismissed and the activity or toast is started. Only uri is checked; s is
     * forwarded unchanged as the SAVE_VIDEO_PATH extra.
     */
    suspend fun pickMediaVideo(activity: Context, s: String, uri: Uri) {
        val dialog = ProgressDialog(this.context)
        dialog.binding.messageText.text = "${this.getString(R.string.loading)}..."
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
     * Returns true only when METADATA_KEY_HAS_VIDEO equals "yes". A null value becomes "" and
     * yields false, and any exception from setDataSource or extraction also yields false. The
     * finally block releases the retriever on every path.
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

    /**
     * An empty grantResults array skips all handling. Otherwise EasyPermissions first forwards the
     * result to onPermissionsGranted or onPermissionsDenied. Request code 1 with the first result
     * granted opens the image picker, and code 2 the video picker.
     */
    override fun onRequestPermissionsResult(i: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            EasyPermissions.onRequestPermissionsResult(i, permissions, grantResults, this)
            // Request code 3 reads two results, so it expects both of its permissions to be granted.
            if (i == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchImagePicker()
            } else if (i == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchVideoPicker()
            } else if (i == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(context, CameraActivity::class.java))
            }
        }
    }

    /**
     * Returns false for every permission passed to it.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean =
        false

    /**
     * Left empty; the granted cases are acted on in onRequestPermissionsResult.
     */
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Permissions that can still show a rationale are skipped. The first one that cannot shows
        // the settings dialog. For example, with perms [A, B] where only A can show a rationale,
        // the dialog appears once, for B.
        val checker = PermissionHelper.newInstance(this)
        for (next in perms) {
            if (checker.shouldShowRequestPermissionRationale(next)) {
                continue
            }
            // No rationale may be shown for this permission, so send the user to the app settings dialog
            val rationale = getString(R.string.rationale_ask_again)
            val title = getString(R.string.title_settings_dialog)
            val positiveButton = getString(android.R.string.ok)
            val negativeButton = getString(android.R.string.cancel)
            // The dialog's request code, 16061, is the code its result comes back with.
            AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title)
                .setPositiveButton(positiveButton).setNegativeButton(negativeButton)
                .setRequestCode(16061).build().show()
            // Stops after the first dialog, so each call shows at most one.
            break
        }
    }

}
