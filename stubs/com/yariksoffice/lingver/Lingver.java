// Stand-in for Lingver (the locale library com.yariksoffice.lingver): the locale manager singleton.
// It holds the system locale at start, the locale store and the apply-locale helper, and re-applies
// the stored locale to each new activity and to the application after a configuration change.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.Locale;

import util.LocaleUtils;

public class Lingver {
    /** The initialized instance; set once by the application. */
    public static Lingver instance;

    /** The system locale when the manager was made. */
    public final Locale systemLocale;
    /** The locale store. */
    public final PreferenceLocaleStore localeStore;
    /** The apply-locale helper. */
    public final LocaleUtils delegate;

    public Lingver(PreferenceLocaleStore store, LocaleUtils delegate) {
        this.systemLocale = Locale.getDefault();
        this.localeStore = store;
        this.delegate = delegate;
    }

    /** Applies the stored locale to the activity and reloads its title in that locale. */
    public void applyForActivity(Activity activity) {
        LocaleUtils.applyLocale(activity, localeStore.getLocale());
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            if (info.labelRes != 0) {
                activity.setTitle(info.labelRes);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // The title stays as it is.
        }
    }

    /** After a configuration change: the new system locale when following it, else the stored one. */
    public void processConfigurationChange(Context context, Configuration newConfig) {
        // Unlike Lingver, which on a configuration change also takes the new system locale as its
        // own and stores it when following the system, this stub only applies it and keeps the
        // system locale read at construction.
        if (localeStore.isFollowingSystemLocale()) {
            Locale newSystemLocale = newConfig.getLocales().isEmpty() ? systemLocale : newConfig.getLocales().get(0);
            LocaleUtils.applyLocale(context, newSystemLocale);
        } else {
            LocaleUtils.applyLocale(context, localeStore.getLocale());
        }
    }
}
