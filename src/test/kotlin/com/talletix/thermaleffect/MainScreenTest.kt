/*
 * Exercises the main screen and its side screens on Robolectric. Permission flows are driven by
 * granting through the application shadow and then calling onRequestPermissionsResult by hand.
 * Picker results go straight to MainActivityResultHandler, whose second argument picks the image
 * (0) or video (1) path. That handler finishes its work in the background, so awaitStarted polls
 * the main looper for a started activity or a toast. The other tests click views and read back
 * preferences, the configuration, toasts and started intents.
 */
package com.talletix.thermaleffect

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView
import app.thermal.callbacks.CustomerSupportClickListener
import com.google.android.material.textfield.TextInputEditText
import com.talletix.thermaleffect.ui.activity.CustomerSupportActivity
import com.talletix.thermaleffect.ui.activity.DisclaimerActivity
import com.talletix.thermaleffect.ui.activity.MainActivity
import com.talletix.thermaleffect.ui.activity.PrivacyPolicyActivity
import com.talletix.thermaleffect.ui.activity.SplashActivity
import com.talletix.thermaleffect.ui.activity.ThermalImageActivity
import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity
import com.talletix.thermaleffect.ui.activity.MainActivityResultHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import java.io.File

/** The main screen's jobs: cards and permissions, pickers, language, policy, support, disclaimer. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the work that the pickers hand to a background thread is back. */
    private fun awaitStarted(activity: Activity, toast: Boolean = false): Intent? {
        // Polls up to 100 times with 20 ms sleeps, about 2 s in all. It returns the next started
        // activity, or null if a toast appears while toast is true, or if nothing happens in time.
        repeat(100) {
            idle()
            if (toast && ShadowToast.getLatestToast() != null) return null
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Depth-first search that checks root itself first and returns the first view of type, or
     * null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun photoCardAsksForPermissionThenOpensThePicker() {
        val main = main()
        (main.binding.secondView as View).performClick()
        // The photo card asks for its permissions with request code 1. After granting them and
        // reporting the result as the system would, the card opens a chooser whose inner intent
        // asks for images.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(1, request.requestCode)
        shadowOf(main.application).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(0))
        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/*", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)
    }

    @Test
    fun cameraCardNeedsBothPermissions() {
        val main = main()
        (main.binding.firstView as View).performClick()
        // The camera card uses request code 3. With RECORD_AUDIO denied (-1), the result sends the
        // user to the settings dialog holder instead of the camera.
        assertEquals(3, shadowOf(main).lastRequestedPermission.requestCode)
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        main.onRequestPermissionsResult(3, perms, intArrayOf(0, -1))
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Once both permissions are granted, a second click goes straight to the camera screen
        // with no new request.
        shadowOf(main.application).grantPermissions(*perms)
        (main.binding.firstView as View).performClick()
        assertEquals("com.talletix.thermaleffect.ui.activity.CameraActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun permanentlyDeniedPermissionOpensAppSettingsDialog() {
        val main = main()
        // A denial for code 2 with the video permission never granted opens the app-settings
        // dialog holder directly.
        main.onRequestPermissionsResult(2, arrayOf(Manifest.permission.READ_MEDIA_VIDEO), intArrayOf(-1))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun pickedImageOpensThermalImageWithAReadableCopy() {
        val main = main()
        // A three-byte file in app storage is the picked image. The handler copies it into the
        // cache directory and passes the copy's path in SAVE_VIDEO_PATH, so the copy must also be
        // 3 bytes long.
        val picked = File(main.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        MainActivityResultHandler(main, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked))))
        val next = awaitStarted(main)!!
        assertEquals(ThermalImageActivity::class.java.name, next.component!!.className)
        val copy = File(next.getStringExtra("SAVE_VIDEO_PATH")!!)
        assertTrue(copy.path.startsWith(main.cacheDir.path))
        assertEquals(3L, copy.length())
    }

    @Test
    fun pickedVideoOpensThermalVideoAndANonVideoIsRefused() {
        val main = main()
        val video = File(main.filesDir, "clip.mp4").apply { writeBytes(byteArrayOf(0)) }
        val uri = Uri.fromFile(video)
        // The retriever shadow reports METADATA_KEY_HAS_VIDEO for this uri only, which is what
        // lets the handler accept the clip. The sound file has no such metadata, so it is refused
        // with a toast and nothing is started.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(main, uri), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        MainActivityResultHandler(main, 1).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(uri)))
        assertEquals(ThermalVideoActivity::class.java.name, awaitStarted(main)!!.component!!.className)

        val sound = File(main.filesDir, "sound.m4a").apply { writeBytes(byteArrayOf(0)) }
        MainActivityResultHandler(main, 1).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(sound))))
        awaitStarted(main, toast = true)
        assertEquals(main.getString(R.string.please_select_video_from_library), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun languageChoiceIsSavedAppliedAndRestartsAtSplash() {
        val main = main()
        (main.binding.actionView as View).performClick()
        // Menu item 0 of the popup opens the language dialog checked below.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)
        val dialog = ShadowDialog.getLatestDialog()
        val list = find(dialog.window!!.decorView, RecyclerView::class.java)!!
        // The list must be measured and laid out by hand before findViewHolderForAdapterPosition
        // finds any holder.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals(11, list.adapter!!.itemCount)
        // Picking position 1 saves it as LANGUAGE_POS, sets Arabic in the configuration and
        // restarts the app at the splash screen with its task cleared.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, main.getSharedPreferences("Thermal Effect", 0).getInt("LANGUAGE_POS", 0))
        assertEquals("ar", main.resources.configuration.locales[0].language)
        val restart = shadowOf(main.application).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Chinese Simplified ("zh-rCN") gives language and region.
        list.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        assertEquals(java.util.Locale.SIMPLIFIED_CHINESE, main.resources.configuration.locales[0])
    }

    @Test
    fun privacyPolicyLoadsAndHidesItsSpinner() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val web = activity.binding.webView
        // The page must be an https address, and the spinner stays visible until the chrome client
        // reports progress 100.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://"))
        assertEquals(View.VISIBLE, activity.binding.pbLoading.visibility)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, activity.binding.pbLoading.visibility)
    }

    @Test
    fun supportRefusesEmptyAndShortMessagesAndMailsAValidOne() {
        val activity = Robolectric.buildActivity(CustomerSupportActivity::class.java).setup().get()
        val input = activity.binding.inputText as TextInputEditText
        val send = activity.binding.actionView as TextView
        // Three refusals in order: empty text, text under twenty characters ("too short" has 9),
        // and then, with no mail app resolvable, a toast while the screen stays open.
        send.performClick()
        assertEquals(activity.getString(R.string.please_enter_your_message), ShadowToast.getTextOfLatestToast())
        input.setText("too short")
        send.performClick()
        assertEquals(activity.getString(R.string.please_enter_atleast_twenty_characters), ShadowToast.getTextOfLatestToast())
        input.setText("The thermal filter does not change when I move the switch.")
        send.performClick()
        assertEquals(activity.getString(R.string.please_install_a_mail_app), ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)

        // Registering a resolve info for this exact send intent makes a mail app resolvable. The
        // next send attaches a file through the app's file provider, writes info.txt with the app
        // name into the cache, and finishes the screen.
        val mail = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.google.android.gm")
        shadowOf(activity.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.gm"; name = "Compose" }
        })
        send.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        val info = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.talletix.thermaleffect.provider", info.authority)
        assertTrue(File(activity.cacheDir, "info.txt").readText().contains("Application Name: Thermal Effect"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disclaimerShowsItsTextAndBackCloses() {
        val activity = Robolectric.buildActivity(DisclaimerActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.tvDisclaimer)!!
        assertTrue(text.text.isNotEmpty())
        // The toolbar's navigation button is its ImageButton child; clicking it must finish the
        // screen.
        val toolbar = activity.binding.primary as androidx.appcompat.widget.Toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
