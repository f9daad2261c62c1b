/*
 * Shows a dialog with details of one image or video file: its name without extension,
 * last-modified time, size on disk, path, pixel dimensions and, for video, duration. The
 * constructor inflates the layout and styles the window, and showFileInfo fills every field and
 * then shows the dialog. When the context is an AppCompatActivity, the dialog observes that
 * activity's lifecycle, so destroying the activity dismisses it. Dismissing it also removes it as
 * an observer.
 */
package com.talletix.thermaleffect.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talletix.thermaleffect.databinding.DialogInfoBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class InfoDialog(context: Context) : Dialog(context), DefaultLifecycleObserver {

    lateinit var binding: DialogInfoBinding
    /**
     * Uses the default locale, with the full month name and a 12-hour clock followed by the AM/PM
     * marker.
     */
    private val dateFormat = SimpleDateFormat("MMMM dd,yyyy hh:mm a")

    init {
        // Only an AppCompatActivity context gets automatic dismissal on destroy; any other context
        // leaves the dialog unobserved.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
        binding = DialogInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(attributes)
            // These params are copied after setLayout, so this width replaces MATCH_PARENT; on a
            // 1080 px wide screen the dialog is 900 px wide.
            wlp.width = (Resources.getSystem().displayMetrics.widthPixels / 1.2).toInt()
            wlp.dimAmount = 0.7f
            // Assigning the flags replaces every existing window flag with FLAG_DIM_BEHIND alone;
            // dimAmount 0.7 darkens the screen behind the dialog.
            wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = wlp
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     * isImage picks how dimensions are read; the name, date, size and path are filled the same way
     * for both kinds, and the dialog is shown last.
     */
    fun showFileInfo(file: File, isImage: Boolean) {
        if (isImage) {
            binding.durationText.visibility = View.GONE
            // Decodes the whole image just to read its width and height and then recycles the
            // bitmap; if decoding returns null, the size text is left unchanged.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmap != null) {
                binding.sizeText.text = "Size: ${bitmap.width} x ${bitmap.height}"
                bitmap.recycle()
            }
        } else {
            binding.durationText.visibility = View.VISIBLE
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(file.absolutePath)
                // Integer.valueOf throws when a metadata value is missing or not numeric, which
                // sends control to the catch block.
                val width =
                    Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                val height =
                    Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                val duration =
                    Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
                mediaMetadataRetriever.release()
                binding.sizeText.text = "Size: $width x $height"
                // Whole minutes, then the leftover seconds: 125000 ms gives 2 min and 125 − 120 =
                // 5 sec.
                binding.durationText.text = "Duration: " + String.format(

                    "%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
                    TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) - TimeUnit.MINUTES.toSeconds(

                        TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),

                        )
                )
            } catch (e: Exception) {
                // On any failure the retriever is still released, and both size and duration lines
                // are hidden.
                Log.e("CHECK_ERROR", "" + e.message)
                mediaMetadataRetriever.release()
                binding.sizeText.visibility = View.GONE
                binding.durationText.visibility = View.GONE
            }
        }
        // File name without its extension; a name with no dot is shown whole
        binding.nameText.text =
            if (file.name.trim().isNotEmpty() && file.name.contains(".")) file.name.substring(
                0,
                file.name.lastIndexOf(".")
            ) else file.name
        binding.dateText.text =
            dateFormat.format(file.lastModified())
        // Human-readable file size
        val length = file.length()
        val kiloBytes: Long = 1024
        val megaBytes = kiloBytes * 1024L
        val gigaBytes = megaBytes * kiloBytes
        val teraBytes = kiloBytes * gigaBytes
        // Each unit is 1024 times the one before and division truncates, so 1572864 bytes falls in
        // the MB range and shows "1 MB"; the else branch is reached only for a negative length.
        val fileSize = when {
            length in 0L until 1024L -> "$length B"
            length in 1024L until megaBytes -> "${length / 1024L} KB"
            length in megaBytes until gigaBytes -> "${length / megaBytes} MB"
            length in gigaBytes until teraBytes -> "${length / gigaBytes} GB"
            length >= teraBytes -> "${length / teraBytes} TB"
            else -> "$length Bytes"
        }
        binding.fileSizeText.text =
            "File size: $fileSize"
        binding.pathText.text = "Path: ${file.absolutePath}"
        show()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Unregisters from the activity lifecycle before closing, so a dismissed dialog gets no
     * further callbacks.
     */
    override fun dismiss() {
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycle.removeObserver(this)
        }
        super.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Closes the dialog when the observed activity is destroyed.
        dismiss()
    }
}
