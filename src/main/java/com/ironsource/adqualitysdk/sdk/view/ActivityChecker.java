/*
 * A process-wide singleton that answers, by an activity's full class name, whether the activity is
 * on the excluded list and whether it passes the allowed list. Both checks take the instance lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Which activities the view tracker may look into: none of the excluded ones, and only the allowed
 * ones when any are named.
 */
final class ActivityChecker {
    private static ActivityChecker instance;
    private final List<String> excluded = new ArrayList<>();
    private final List<String> allowed = new ArrayList<>();

    private ActivityChecker() {
    }

    static synchronized ActivityChecker getInstance() {
        // Created lazily under the class lock, so concurrent first calls share one instance.
        if (instance == null) {
            instance = new ActivityChecker();
        }
        return instance;
    }

    synchronized boolean isExcluded(Activity activity) {
        return activity != null && excluded.contains(activity.getClass().getName());
    }

    synchronized boolean isAllowed(Activity activity) {
        // A null activity is neither excluded nor allowed. With an empty allowed list, every
        // non-null activity passes.
        return activity != null && (allowed.isEmpty() || allowed.contains(activity.getClass().getName()));
    }
}
