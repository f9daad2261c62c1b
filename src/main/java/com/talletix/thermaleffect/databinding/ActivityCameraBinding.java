/*
 * Holds the camera screen's views in fields that are filled once through the public constructor.
 * Unlike the other bindings, it has no inflate or bind step, so whoever constructs it must look up
 * every view, and nothing here checks those views for null.
 */
package com.talletix.thermaleffect.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talletix.thermaleffect.video.PortraitFrameLayout;

import io.ghyeok.stickyswitch.widget.StickySwitch;

/** View binding of layout activity_camera; CameraActivity looks the views up. */
public final class ActivityCameraBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /** ivClose: finishes the screen. */
    public final ImageView closeButton;
    /** ivRecord: starts and stops recording. */
    public final ImageView recordButton;
    /** ivAudio: sound on or off. */
    public final ImageView audioButton;
    /** ivFlash: flash and focus, shown when the camera has a flash. */
    public final ImageView flashButton;
    /** ivSwitchCamera: back or front camera. */
    public final ImageView cameraSwitchButton;
    /**
     * The two-sided switch from the StickySwitch library.
     */
    public final StickySwitch stickySwitch;
    /** tvTimer: the recording time. */
    public final TextView timerView;
    /** Holds the GL preview view. */
    public final PortraitFrameLayout wrapView;

    /**
     * Takes the views in field order and stores them as given, so a null argument only surfaces
     * when that field is used.
     */
    public ActivityCameraBinding(RelativeLayout rootView, ImageView closeButton, ImageView recordButton,
                                 ImageView audioButton, ImageView flashButton, ImageView cameraSwitchButton,
                                 StickySwitch stickySwitch, TextView timerView, PortraitFrameLayout wrapView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recordButton = recordButton;
        this.audioButton = audioButton;
        this.flashButton = flashButton;
        this.cameraSwitchButton = cameraSwitchButton;
        this.stickySwitch = stickySwitch;
        this.timerView = timerView;
        this.wrapView = wrapView;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the root that was passed in, typed as RelativeLayout rather than View.
        return rootView;
    }
}
