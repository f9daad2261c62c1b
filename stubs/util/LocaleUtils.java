// Stand-in for Lingver's UpdateLocaleDelegate (the locale library com.yariksoffice.lingver): applies
// a locale to a context's resources, so that strings and layout direction follow it (Arabic is RTL).
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleUtils {
    public LocaleUtils() {
    }

    /** Makes the locale the default and updates the context's resources to it. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
