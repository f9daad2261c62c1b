/*
 * Static helpers: one walks a view's context wrappers to find its activity, and the other hands an
 * activity's decor view to the view tracker registry.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity a view belongs to, and starts tracking an activity's window.
 */
final class ViewUtils {
    private ViewUtils() {
    }

    /** The activity whose context view was made with, or null. */
    static Activity getActivity(View view) {
        Context context = view.getContext();
        // Each step peels one ContextWrapper layer off, and a base context that is no wrapper ends
        // the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Reports activity's window to the view trackers as a new root view. */
    static void trackActivity(Activity activity) {
        // When the window is null, nothing is reported.
        if (activity.getWindow() != null) {
            ViewTrackerRegistry.dispatchViewAdded(ViewTrackerRegistry.getInstance(), activity.getWindow().getDecorView());
        }
    }
}
