/*
 * Binds the thermal video screen's views. inflate builds the layout without a parent, bind
 * resolves each id under the root and casts it to its field type, and the private constructor only
 * stores the results. Every view is required, so a missing id throws before any binding exists.
 */
package com.talletix.thermaleffect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talletix.thermaleffect.R;
import com.talletix.thermaleffect.video.FilteredPlayerView;

import io.ghyeok.stickyswitch.widget.StickySwitch;

/** Views of activity_thermal_video. */
public final class ActivityThermalVideoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView saveButton;
    public final FilteredPlayerView playerView;
    public final View playButton;
    public final ImageView overlay;
    public final TextView currentTimeText;
    public final SeekBar seekBar;
    public final TextView durationText;
    public final StickySwitch stickySwitch;
    public final FrameLayout previewContainer;

    /**
     * The constructor is private, so bind is the only way to build an instance and every field is
     * non-null.
     */
    private ActivityThermalVideoBinding(LinearLayout rootView, Toolbar toolbar, ImageView saveButton,
            FilteredPlayerView playerView, View playButton, ImageView overlay, TextView currentTimeText,
            SeekBar seekBar, TextView durationText, StickySwitch stickySwitch, FrameLayout previewContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.playerView = playerView;
        this.playButton = playButton;
        this.overlay = overlay;
        this.currentTimeText = currentTimeText;
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.stickySwitch = stickySwitch;
        this.previewContainer = previewContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityThermalVideoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root comes back unattached and its XML layout parameters are not
        // applied; the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_thermal_video, null, false));
    }

    /** Binds the layout's views, failing with the resource name of the first one missing. */
    public static ActivityThermalVideoBinding bind(View root) {
        // The root must be the layout's LinearLayout, or the cast throws ClassCastException.
        // Arguments are evaluated left to right, so the first missing id in this order is the one
        // reported.
        return new ActivityThermalVideoBinding((LinearLayout) root,
                find(root, R.id.toolbarVideo), find(root, R.id.btnSaveVideo), find(root, R.id.playerView),
                find(root, R.id.playButton), find(root, R.id.videoOverlay), find(root, R.id.currentTimeText),
                find(root, R.id.videoSeekBar), find(root, R.id.durationText), find(root, R.id.videoSwitch),
                find(root, R.id.previewContainer));
    }

    /**
     * T is inferred from the constructor parameter, so a view of the wrong class throws
     * ClassCastException at the call in bind, not inside find.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the package:type/entry form of the id that was not found.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
