// Stand-in for androidx.core's package-private ActivityRecreator: only the members
// DeferredActionRunnable uses. No hidden framework member is looked up, so every reflected member is
// null and the caller recreates the activity with Activity.recreate().
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHelper {
    private RecreateHelper() {
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method performStopMethod;
    public static Method performStopMethodLegacy;
    public static Method relaunchMethod;

    /** Watches the activity being recreated; TokenCheckRunnable hands it the activity's token. */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingToken;
        private Activity activity;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        /**
         * Empty here; in androidx.core a pause of the watched activity clears it and marks a stop
         * as queued, and onActivitySaveInstanceState may queue a stop for the recreating token.
         */
        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (this.activity == activity) {
                this.activity = null;
            }
        }
    }
}
