// Stand-in for Lingver's PreferenceLocaleStore (the locale library com.yariksoffice.lingver): keeps the
// chosen locale (language, country, variant) and the "follow the system locale" flag in its own
// SharedPreferences file.
package com.yariksoffice.lingver;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class PreferenceLocaleStore {
    private static final String PREFS_NAME = "lingver_preference";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_VARIANT = "variant";
    private static final String KEY_FOLLOW_SYSTEM = "follow_system_locale";

    private final SharedPreferences prefs;
    private final Locale defaultLocale;

    public PreferenceLocaleStore(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    /** Whether the app follows the system locale (false unless stored otherwise). */
    public boolean isFollowingSystemLocale() {
        return prefs.getBoolean(KEY_FOLLOW_SYSTEM, false);
    }

    /** The stored locale, or the default locale when none is stored. */
    public Locale getLocale() {
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null) {
            return defaultLocale;
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""), prefs.getString(KEY_VARIANT, ""));
    }

    /** Stores the locale's language, country and variant as Locale gives them back. */
    public void storeLocale(Locale locale) {
        // Lingver itself stores the locale as one JSON string under a single key, so a locale
        // saved by the library is not read back through this stub's separate keys.
        prefs.edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .putString(KEY_VARIANT, locale.getVariant())
                .apply();
    }

    /** Stops following the system locale. */
    public void clearState() {
        prefs.edit().putBoolean(KEY_FOLLOW_SYSTEM, false).apply();
    }
}
