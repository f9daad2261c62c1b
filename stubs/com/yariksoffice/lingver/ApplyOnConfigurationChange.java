// Stand-in for Lingver's configuration-change function object (locale library com.yariksoffice.lingver):
// re-applies the locale to the application context.
package com.yariksoffice.lingver;

import android.content.Context;
import android.content.res.Configuration;

public class ApplyOnConfigurationChange {
    private final Lingver lingver;
    private final Context appContext;

    public ApplyOnConfigurationChange(Lingver lingver, Context appContext) {
        this.lingver = lingver;
        this.appContext = appContext;
    }

    public void apply(Configuration newConfig) {
        lingver.processConfigurationChange(appContext, newConfig);
    }
}
