/*
 * Companion factories build this binding. inflate inflates card_dialog detached and delegates to
 * bind, which requires the messageText child and a CardView root; otherwise it throws
 * NullPointerException or ClassCastException.
 */
package com.talletix.thermaleffect.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.talletix.thermaleffect.R

/** Binding of layout card_dialog: a card with one message text. */
class CardDialogBinding(val root: CardView, val messageText: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CardDialogBinding = bind(inflater.inflate(R.layout.card_dialog, null, false))

        @JvmStatic
        fun bind(view: View): CardDialogBinding {
            val messageText = ViewBindings.findChildViewById<TextView>(view, R.id.messageText)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageText))
            // The root is cast after the lookup, so a missing text is reported before a wrong root
            // type.
            return CardDialogBinding(view as CardView, messageText)
        }
    }
}
