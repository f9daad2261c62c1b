/*
 * One listener class serves every clickable on the main screen, and code chooses the action. Cards
 * that need camera or media access go through withPermissions, which runs the action at once when
 * EasyPermissions reports every permission held; otherwise it asks for them under a request code.
 * The menu button builds a popup whose first item opens a language list dialog and whose other
 * items each start one screen.
 */
package com.talletix.thermaleffect.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.PopupMenu
import app.language.LanguageSelectListener
import app.language.LanguageListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.CameraActivity
import com.talletix.thermaleffect.ui.activity.CustomerSupportActivity
import com.talletix.thermaleffect.ui.activity.DisclaimerActivity
import com.talletix.thermaleffect.ui.activity.MainActivity
import com.talletix.thermaleffect.ui.activity.MyWorkActivity
import com.talletix.thermaleffect.ui.activity.PrivacyPolicyActivity
import com.talletix.thermaleffect.ui.dialog.LanguageDialog
import com.talletix.thermaleffect.utils.MyApplication
import pub.devrel.easypermissions.EasyPermissions

/**
 * The main screen's clicks: 0 camera (request code 3, camera and audio), 1 photo picker (request
 * code 1), 2 video picker (request code 2), 3 My Work, 4 the menu. A card whose permissions are
 * granted goes on at once; otherwise MainActivity.onRequestPermissionsResult goes on.
 */
class MainActivityClickHandler(private val activity: MainActivity, private val code: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            // The camera needs both permissions; if either is missing, both are requested together
            // under code 3.
            0 -> withPermissions(3, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) {
                activity.startActivity(Intent(activity, CameraActivity::class.java))
            }
            // From API 33 the image permission is READ_MEDIA_IMAGES; older releases use
            // READ_EXTERNAL_STORAGE.
            1 -> withPermissions(1, if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE) { activity.launchImagePicker() }
            2 -> withPermissions(2, if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO
                else Manifest.permission.READ_EXTERNAL_STORAGE) { activity.launchVideoPicker() }
            3 -> activity.startActivity(Intent(activity, MyWorkActivity::class.java))
            else -> showMenu(v)
        }
    }

    /**
     * The granted lambda runs only on the immediate path; it is not stored for the later
     * permission result.
     */
    private fun withPermissions(requestCode: Int, vararg permissions: String, granted: () -> Unit) {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            granted()
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.rationale_ask_again), requestCode, *permissions)
        }
    }

    /** The menu reaches the language choice, the privacy policy, customer support and the disclaimer. */
    private fun showMenu(anchor: View) {
        val menu = PopupMenu(activity, anchor)
        // The list is indexed by itemId minus 1, so item ids 1 to 3 must stay in the same order as
        // this list.
        val screens = listOf(PrivacyPolicyActivity::class.java, CustomerSupportActivity::class.java, DisclaimerActivity::class.java)
        menu.menu.add(0, 0, 0, R.string.language)
        menu.menu.add(0, 1, 1, R.string.privacy_policy)
        menu.menu.add(0, 2, 2, R.string.customer_support)
        menu.menu.add(0, 3, 3, R.string.disclaimer)
        menu.setOnMenuItemClickListener { item ->
            if (item.itemId == 0) showLanguages() else activity.startActivity(Intent(activity, screens[item.itemId - 1]))
            true
        }
        menu.show()
    }

    private fun showLanguages() {
        val dialog = LanguageDialog(activity)
        // LanguageDialog must be a LifecycleObserver for this call to compile.
        activity.lifecycle.addObserver(dialog)
        val adapter = LanguageListAdapter()
        // The application's language list is copied into a new ArrayList, so the adapter does not
        // share the application's list object.
        adapter.items = ArrayList((activity.application as MyApplication).languages)
        adapter.onLanguageClick = LanguageSelectListener(activity)
        dialog.languageAdapter = adapter
        dialog.setTitle(R.string.language)
        // The dialog's content is a RecyclerView built in code with a vertical
        // LinearLayoutManager, not a layout resource.
        dialog.setContentView(RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        })
        dialog.show()
    }
}
