/*
 * Checks engine parts under Robolectric with the plain Application. It covers the config's setters
 * read back, the dispatcher's two callbacks, session ids per provider, the receiver bridge, the
 * entry registry's readiness, and a method-filter call on an unknown name. Each test builds its
 * own objects, so no state carries from one test to another.
 */
package com.ironsource.adqualitysdk.sdk.view

import android.os.Handler
import android.os.Looper
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The engine's parts that run with the blanked string tables, through the package's own classes:
 * the app's settings, ad listener delivery, the session id, the receiver bridge and the registry of
 * connector entries. The plain Application keeps the app's own start-up out of it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class EngineTest {
    @Test
    fun configKeepsTheAppsSettings() {
        val config = AdQualityConfig()
        config.setSessionId("session-1")
        config.setDeviceModel("pixel")
        config.setEnabled(false)
        config.setTrackingLimited(true)
        config.setDeviceIdType(ISAdQualityDeviceIdType.GAID)
        config.setExtras(mapOf("k" to "v"))
        config.markInitialized()
        assertEquals("session-1", config.sessionId)
        assertEquals("pixel", config.deviceModel)
        assertFalse(config.isEnabled)
        assertTrue(config.isTrackingLimited)
        assertEquals(ISAdQualityDeviceIdType.GAID, config.deviceIdType)
        assertEquals("v", config.extras["k"])
        assertTrue(config.isInitialized)
    }

    @Test
    fun dispatcherDeliversDisplayedAndClosed() {
        val seen = mutableListOf<String>()
        // No idle follows the notify calls, so the assertion needs the listener to have been
        // called before notifyAdClosed returns.
        val dispatcher = AdEventDispatcher(Handler(Looper.getMainLooper()), EventFactory(null))
        dispatcher.setListener(object : ISAdQualityAdListener {
            override fun adDisplayed(adId: String, adType: ISAdQualityAdType) { seen += "shown $adId $adType" }
            override fun adClosed(adId: String, adType: ISAdQualityAdType) { seen += "closed $adId $adType" }
        })
        // Type 1 is expected to come out as INTERSTITIAL in both callbacks.
        val ad = JSONObject().put(BridgeKeys.ID, "ad-7").put(BridgeKeys.TYPE, 1)
        dispatcher.notifyAdDisplayed(ad)
        dispatcher.notifyAdClosed(ad)
        assertEquals(listOf("shown ad-7 INTERSTITIAL", "closed ad-7 INTERSTITIAL"), seen)
    }

    @Test
    fun sessionIdIsMadeOncePerProvider() {
        val first = SessionIdProvider(AdQualityConfig())
        val second = SessionIdProvider(AdQualityConfig())
        // Repeated reads from one provider give the same id, while two providers with separate
        // configs give different ones.
        assertEquals(first.readStoredId(), first.readStoredId())
        assertNotEquals(first.readStoredId(), second.readStoredId())
        // The hidden prefix decodes to nothing readable; a random UUID follows it.
        java.util.UUID.fromString(first.readStoredId().takeLast(36))
    }

    @Test
    fun receiverBridgeFindsNoTargetOfAHiddenName() {
        assertNull(ReceiverBridge.loadTargetClass())
    }

    @Test
    fun registryFollowsItsEntries() {
        val registry = AdEntryRegistry()
        registry.addEntry("moloco")
        assertTrue(registry.allEntriesReady())
        // The assertions show that AdEntryRegistry$5 sets the named entry's status, where LOADING
        // makes the registry not ready and LOADED makes it ready again, and that AdEntryRegistry$4
        // removes the entries.
        `AdEntryRegistry$5`(registry, "moloco", AdEntry.EntryStatus.LOADING).run()
        assertFalse(registry.allEntriesReady())
        `AdEntryRegistry$5`(registry, "moloco", AdEntry.EntryStatus.LOADED).run()
        assertTrue(registry.allEntriesReady())
        // No version is known for an entry added by name alone.
        assertNull(registry.getEntryVersion("moloco"))
        `AdEntryRegistry$4`(registry).run()
        assertNull(AdEntryRegistry.getEntry(registry, "moloco"))
        assertNull(registry.getEntryVersion("moloco"))
    }

    @Test
    fun classFilterCommandOfUnknownNameGivesNothing() {
        // On a thread of its own, so that a call that never returns fails the test instead of stopping the run.
        val call = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
            .submit(Callable { MethodFilter.Builder().invoke("noSuchMethod", listOf(1), null) })
        // The thread is a daemon, so a call still running after the 10 s timeout does not keep the
        // JVM alive; get then throws TimeoutException.
        assertNull(call.get(10, TimeUnit.SECONDS))
    }
}
