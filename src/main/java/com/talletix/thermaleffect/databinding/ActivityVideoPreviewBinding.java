/*
 * Binds the video preview screen's toolbar, VideoView, info, share and delete buttons and ad
 * container. inflate creates the layout unattached, bind looks up each id and fails at the first
 * one missing, and only bind can call the private constructor.
 */
package com.talletix.thermaleffect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talletix.thermaleffect.R;

/** Views of activity_video_preview. */
public final class ActivityVideoPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final VideoView videoView;
    public final ImageView infoButton;
    public final ImageView shareButton;
    public final ImageView deleteButton;
    public final FrameLayout adContainer;

    private ActivityVideoPreviewBinding(LinearLayout rootView, Toolbar toolbar, VideoView videoView,
            ImageView infoButton, ImageView shareButton, ImageView deleteButton, FrameLayout adContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.videoView = videoView;
        this.infoButton = infoButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.adContainer = adContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoPreviewBinding inflate(LayoutInflater inflater) {
        // inflate passes a null parent, so the root is returned detached and the caller must
        // attach it.
        return bind(inflater.inflate(R.layout.activity_video_preview, null, false));
    }

    /** Binds the layout's views, failing with the resource name of the first one missing. */
    public static ActivityVideoPreviewBinding bind(View root) {
        // The root cast requires a LinearLayout. Ids are checked in argument order, so when
        // several are missing, only the earliest one, starting with toolbarVideoPreview, is named.
        return new ActivityVideoPreviewBinding((LinearLayout) root, find(root, R.id.toolbarVideoPreview),
                find(root, R.id.videoView), find(root, R.id.btnVideoInfo), find(root, R.id.btnVideoShare),
                find(root, R.id.btnVideoDelete), find(root, R.id.adContainer));
    }

    /**
     * T comes from the constructor's parameter type, so a mismatched view class fails with
     * ClassCastException in bind rather than here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
