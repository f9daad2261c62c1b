/*
 * Binds the loader dialog's root, message text and progress text. inflate builds the layout
 * detached, and bind looks up both texts before constructing, so an instance always holds both.
 */
package com.talletix.thermaleffect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talletix.thermaleffect.R;

/** Views of dialog_loader: the saving message and its "N %" progress text. */
public final class DialogLoaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final TextView progressText;

    private DialogLoaderBinding(LinearLayout rootView, TextView messageText, TextView progressText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.progressText = progressText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogLoaderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_loader, null, false));
    }

    public static DialogLoaderBinding bind(View root) {
        // Both lookups run before the check, so the error can name exactly one id.
        TextView messageText = ViewBindings.findChildViewById(root, R.id.loaderMessage);
        TextView progressText = ViewBindings.findChildViewById(root, R.id.progressText);
        if (messageText == null || progressText == null) {
            // When both views are missing, loaderMessage is the one reported, since it is tested
            // first.
            int id = messageText == null ? R.id.loaderMessage : R.id.progressText;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after the id checks.
        return new DialogLoaderBinding((LinearLayout) root, messageText, progressText);
    }
}
