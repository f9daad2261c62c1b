/*
 * inflate is the only factory. It inflates dialog_info detached, resolves six TextViews through a
 * local helper and casts the root, so no bind exists for an already inflated view.
 */
package com.talletix.thermaleffect.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.talletix.thermaleffect.R

/** Binding of layout dialog_info: the file's name, size, duration, date, file size and path. */
class DialogInfoBinding(
    val root: LinearLayout, val nameText: TextView, val sizeText: TextView, val durationText: TextView,
    val dateText: TextView, val fileSizeText: TextView, val pathText: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogInfoBinding {
            val view = inflater.inflate(R.layout.dialog_info, null, false)
            // This local helper captures view, and each call throws NullPointerException naming
            // its id. The calls run in argument order, so nameText is checked first.
            fun text(id: Int) = ViewBindings.findChildViewById<TextView>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return DialogInfoBinding(view as LinearLayout, text(R.id.nameText), text(R.id.sizeText), text(R.id.durationText),
                text(R.id.dateText), text(R.id.fileSizeText), text(R.id.pathText))
        }
    }
}
