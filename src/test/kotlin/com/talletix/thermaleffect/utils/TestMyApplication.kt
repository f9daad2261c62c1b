/*
 * Robolectric calls the three hooks around each test because the class implements
 * TestLifecycleApplication; only afterTest does work, and it reaches the private static field by
 * reflection.
 */
package com.talletix.thermaleffect.utils

import androidx.core.content.FileProvider
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app under test (robolectric.properties): MyApplication, whose locale manager may be set up
 * once a process. Robolectric creates a new application, with new data folders, for every test in
 * one class loader, so after each test the process-wide state is dropped as a new process would
 * start without it: the locale manager's instance and FileProvider's cached folder paths.
 */
class TestMyApplication : MyApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        com.yariksoffice.lingver.Lingver.instance = null
        // sCache maps each provider authority to its path strategy; once emptied, it is rebuilt
        // from the next test's folders.
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
    }
}
