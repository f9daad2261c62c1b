/*
 * Applies a language picked from the list. It saves the picked position in private preferences and
 * turns the item's code into a Locale. That locale is stored in Lingver's locale store and applied
 * to this context and to the application context. The app then restarts at SplashActivity in a
 * fresh task so screens load with the new resources. Lingver.instance must be initialized before
 * any selection.
 */
package app.language

import android.content.Context
import android.content.Intent
import com.yariksoffice.lingver.Lingver
import com.talletix.thermaleffect.ui.activity.SplashActivity
import util.LocaleUtils
import java.util.Locale

class LanguageSelectListener(
    private val context: Context
) : LanguageListAdapter.OnLanguageClickListener {
    override fun onLanguageSelected(languageModel: LanguageModel, pos: Int) {
        val sharedPref =
            context.getSharedPreferences("Thermal Effect", Context.MODE_PRIVATE)
        sharedPref.edit().putInt("LANGUAGE_POS", pos).apply()
        val lingver =
            Lingver.instance ?: throw IllegalStateException("Lingver should be initialized first")
        // "zh-rCN" and "zh-rTW" are resource qualifiers: as language tags they give language and region
        val locale = Locale.forLanguageTag(languageModel.code.replace("-r", "-"))
        val store = lingver.localeStore
        store.clearState()
        store.storeLocale(locale)
        LocaleUtils.applyLocale(context, locale)
        // The application context keeps its own resources, so update it as well
        val appContext: Context = context.applicationContext
        if (appContext !== context) {
            LocaleUtils.applyLocale(appContext, locale)
        }
        val intent = Intent(context, SplashActivity::class.java)
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops existing
        // activities so none keep the old locale.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent, null)
    }
}
