/*
 * Handles the taps on the support screen's buttons. Action 0 checks the typed message, writes the
 * device details to a text file in the app cache, and hands both to a mail app through an
 * ACTION_SEND intent before closing the screen. Every other action only closes the screen. The
 * message is read from the activity's binding, and the cache file is passed as a FileProvider URI
 * so the receiving app can read it.
 */
package app.thermal.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import androidx.core.content.FileProvider
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.CustomerSupportActivity
import java.io.File
import java.io.FileOutputStream

/**
 * actionId selects the behavior in onClick: 0 sends the support mail, and any other value finishes
 * the activity.
 */
class CustomerSupportClickListener(
    private val activity: CustomerSupportActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // checks the message, then mails it with the device details attached as a text file
                if ((activity.binding.inputText as TextInputEditText).text?.trim().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_your_message), Toast.LENGTH_SHORT).show()
                } else if ((activity.binding.inputText as TextInputEditText).text?.trim().toString().length < 20) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_atleast_twenty_characters), Toast.LENGTH_SHORT).show()
                } else {
                    val subject = "Inquiry and Support Request - ${activity.getString(R.string.app_name)}"
                    val phoneName = Build.MANUFACTURER + " " + Build.MODEL
                    // This is the numeric API level (for example 34), not the release name.
                    val mobileVersion = Build.VERSION.SDK_INT
                    val appName = activity.getString(R.string.app_name)
                    // The version comes from a fixed package name rather than from
                    // activity.packageName.
                    val packageInfo = activity.packageManager.getPackageInfo("com.talletix.thermaleffect", 0)
                    val version = packageInfo.versionName
                    val context: Context = activity.applicationContext
                    // Each detail line starts with a bullet character, and the three trailing
                    // newlines end the text.
                    val info = "\u2022  Phone Model: $phoneName" + "\n" +
                        "\u2022  Android Version: $mobileVersion" + "\n" +
                        "\u2022  Application Name: $appName" + "\n" +
                        "\u2022  Application Version: $version" + "\n\n\n"
                    val bytes = info.toByteArray(Charsets.UTF_8)
                    val cacheDir = context.cacheDir
                    // txtUri stays null when there is no cache dir or when writing or resolving
                    // the file throws. The mail is still sent in that case, with a null
                    // EXTRA_STREAM.
                    val txtUri: Uri? = if (cacheDir != null) {
                        // The file name is fixed, so each send overwrites the previous info.txt.
                        val file = File(cacheDir, "info.txt")
                        try {
                            val stream = FileOutputStream(file)
                            stream.use { it.write(bytes) }
                            // The authority must match a FileProvider authority, otherwise
                            // getUriForFile throws IllegalArgumentException and the catch yields
                            // null.
                            FileProvider.getUriForFile(context, "com.talletix.thermaleffect.provider", file)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    val addresses = arrayOf("support@mail.example")
                    // The message is sent untrimmed, even though the checks above trimmed it.
                    val message = (activity.binding.inputText as TextInputEditText).text.toString()

                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    // The read grant lets the mail app open the content URI of info.txt.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    i.putExtra(Intent.EXTRA_EMAIL, addresses)
                    i.putExtra(Intent.EXTRA_SUBJECT, subject)
                    i.putExtra(Intent.EXTRA_TEXT, message)
                    i.putExtra(Intent.EXTRA_STREAM, txtUri)
                    i.setPackage("com.google.android.gm")

                    // First the intent pinned to one package is tried directly. If that app does
                    // not resolve, the same intent is wrapped in a chooser. When neither resolves,
                    // a toast is shown and the method returns without finishing, so the typed text
                    // stays on screen.
                    when {
                        i.resolveActivity(activity.packageManager) != null -> activity.startActivity(i)
                        else -> {
                            val chooser = Intent.createChooser(i, "Send Email")
                            if (chooser.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(chooser)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.please_install_a_mail_app), Toast.LENGTH_SHORT).show()
                                return
                            }
                        }
                    }
                    // This is reached only after an activity was started.
                    activity.finish()
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
