/*
 * Handles a picker result. A cancelled result, or one without a uri, is ignored. Otherwise the
 * content becomes a local file path on the IO dispatcher, and back on the main thread the path
 * goes either to the activity's video method or into an image screen intent.
 */
package com.talletix.thermaleffect.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.talletix.thermaleffect.ui.activity.MainActivity
import com.talletix.thermaleffect.ui.activity.ThermalImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * The main screen's picker results: kind 1 is a picked video, which goes through
 * MainActivity.pickMediaVideo; the other kinds carry a picked image, which opens
 * ThermalImageActivity. Either way SAVE_VIDEO_PATH is a file in the app's cache folder (a
 * FileProvider path), copied from the picked content unless the uri already is such a file.
 */
class MainActivityResultHandler(private val activity: MainActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        // MainScope runs launch on the main thread, so the calls after the IO step happen on the
        // UI thread.
        MainScope().launch {
            // A null path, when the stream cannot be opened, ends the coroutine with nothing
            // started.
            val path = kotlinx.coroutines.withContext(Dispatchers.IO) { readablePath(uri) } ?: return@launch
            if (kind == 1) {
                activity.pickMediaVideo(activity, path, uri)
            } else {
                activity.startActivity(Intent(activity, ThermalImageActivity::class.java).putExtra("SAVE_VIDEO_PATH", path))
            }
        }
    }

    private fun readablePath(uri: Uri): String? {
        val cache = File(activity.cacheDir, "picked")
        // A file uri that is already under cache/picked is used in place, with no copy.
        if (uri.scheme == "file" && uri.path!!.startsWith(cache.absolutePath)) return uri.path
        var name = "picked_" + System.currentTimeMillis()
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // The name becomes the current millis, an underscore and the display name's last path
            // segment; for example, clip.mp4 picked at millis 12345 gives 12345_clip.mp4. Without
            // a display name, it stays picked_ plus the millis.
            if (it.moveToFirst() && !it.isNull(0)) name = System.currentTimeMillis().toString() + "_" + File(it.getString(0)).name
        }
        cache.mkdirs()
        val file = File(cache, name)
        val input = activity.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
