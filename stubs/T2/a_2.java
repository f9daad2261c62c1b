// Stand-in for Lingver (the locale library com.yariksoffice.lingver), under the minified name the
// app uses: the locale manager singleton. It holds the system locale at start, the locale store and
// the apply-locale helper, and re-applies the stored locale to each new activity and to the
// application after a configuration change.
package T2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.Locale;

import B.f_2;
import util.LocaleUtils;

public class a_2 {
    /** The initialized instance; set once by the application. */
    public static a_2 e;

    /** The system locale when the manager was made. */
    public final Locale a;
    /** The locale store. */
    public final f_2 b;
    /** The apply-locale helper. */
    public final LocaleUtils c;

    public a_2(f_2 store, LocaleUtils delegate) {
        this.a = Locale.getDefault();
        this.b = store;
        this.c = delegate;
    }

    /** Applies the stored locale to the activity and reloads its title in that locale. */
    public void applyForActivity(Activity activity) {
        LocaleUtils.applyLocale(activity, b.j());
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
        if (b.m()) {
            Locale systemLocale = newConfig.getLocales().isEmpty() ? a : newConfig.getLocales().get(0);
            LocaleUtils.applyLocale(context, systemLocale);
        } else {
            LocaleUtils.applyLocale(context, b.j());
        }
    }
}
