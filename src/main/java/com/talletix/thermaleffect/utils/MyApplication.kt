/*
 * Sets the app's locale at process start, before any activity runs. It builds a fixed list of
 * eleven languages, reads the saved position from the "Thermal Effect" preferences and turns that
 * entry's code into a Locale. It then creates the Lingver locale manager and registers activity
 * and configuration callbacks so that each activity and each configuration change gets the chosen
 * locale. The locale is stored and applied to this Application and to its application context. The
 * order matters: the instance check runs before creation, and Lingver.instance is published only
 * after everything is applied.
 */
package com.talletix.thermaleffect.utils

import android.app.Application
import app.language.LanguageModel
import com.yariksoffice.lingver.ApplyOnConfigurationChange
import com.yariksoffice.lingver.ApplyToActivity
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.LingverActivityLifecycleCallbacks
import com.yariksoffice.lingver.LingverApplicationCallbacks
import com.yariksoffice.lingver.PreferenceLocaleStore
import java.util.Locale
import util.LocaleUtils

open class MyApplication : Application() {

    /** The languages the user can choose from, in the order the saved LANGUAGE_POS indexes. */
    lateinit var languages: List<LanguageModel>
        private set

    override fun onCreate() {
        super.onCreate()
        // The entries must stay in this order because the saved position indexes them.
        val languages: MutableList<LanguageModel> = ArrayList()
        var languageModel = LanguageModel()
        languageModel.name = "English"
        languageModel.code = "en"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Arabic"
        languageModel.code = "ar"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Spanish"
        languageModel.code = "es"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Hindi"
        languageModel.code = "hi"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Japanese"
        languageModel.code = "ja"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Korean"
        languageModel.code = "ko"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Portuguese"
        languageModel.code = "pt"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Russia"
        languageModel.code = "ru"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Thai"
        languageModel.code = "th"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Chinese Simplified"
        languageModel.code = "zh-rCN"
        languages.add(languageModel)
        languageModel = LanguageModel()
        languageModel.name = "Chinese Traditional"
        languageModel.code = "zh-rTW"
        languages.add(languageModel)
        this.languages = languages
        // A missing preference gives 0, which is English; a stored position outside 0..10 throws
        // IndexOutOfBoundsException at startup.
        val languageCode = languages[getSharedPreferences("Thermal Effect", MODE_PRIVATE).getInt(
            "LANGUAGE_POS", 0)].code
        // A code such as "zh-rCN" is a resource qualifier; as a language tag it reads "zh-CN".
        val config = PreferenceLocaleStore(this, Locale.forLanguageTag(languageCode.replace("-r", "-")))
        // The locale manager may only be set up once
        check(Lingver.instance == null) { "Already initialized" }
        val mLingver = Lingver(config, LocaleUtils())
        registerActivityLifecycleCallbacks(LingverActivityLifecycleCallbacks(ApplyToActivity(0, mLingver)))
        registerComponentCallbacks(LingverApplicationCallbacks(ApplyOnConfigurationChange(mLingver, this)))
        // If the store follows the system locale, the device locale is used; otherwise the stored
        // one is. Either way it is written back before being applied.
        val locale = if (config.isFollowingSystemLocale()) mLingver.systemLocale else config.getLocale()
        config.storeLocale(locale)
        LocaleUtils.applyLocale(this, locale)
        val appContext = applicationContext
        // The application context can be a different object from this Application, so it gets the
        // locale separately.
        if (appContext !== this) {
            LocaleUtils.applyLocale(appContext, locale)
        }
        // Setting the instance last makes the earlier check fail if this setup runs a second time
        // in the same process.
        Lingver.instance = mLingver
    }


}
