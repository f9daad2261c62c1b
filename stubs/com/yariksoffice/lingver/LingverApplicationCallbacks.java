// Stand-in for Lingver's LingverApplicationCallbacks (locale library com.yariksoffice.lingver):
// re-applies the locale after a configuration change.
package com.yariksoffice.lingver;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class LingverApplicationCallbacks implements ComponentCallbacks {
    private final ApplyOnConfigurationChange callback;

    public LingverApplicationCallbacks(ApplyOnConfigurationChange callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        callback.apply(newConfig);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onLowMemory() {
    }
}
