// Declared in the SDK's package: its entry points take the package's own types (EventFactory,
// NetworkSettings, Executable, ActivityTracker), which a caller outside it can't name.
package com.ironsource.adqualitysdk.sdk.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config as RobolectricConfig
import java.time.Duration

/**
 * The ad-quality SDK's example (README): calls its entry points as a caller would and prints what
 * each returns or reports; a step that stops prints the error, its first cause and the SDK method
 * it was thrown in. Not a test: its name keeps it out of the suite.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class AdQualityExample {
    /**
     * Runs main-looper work that falls due within ms of clock time; SDK work posted to the main
     * looper runs only when this is called.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun step(name: String, block: () -> Any?) {
        // Catching Throwable lets one failing step print its error while the rest of run carries
        // on; the block's value, even null, is printed as is.
        val said = try { block() } catch (e: Throwable) { "stops: " + describe(e) }
        println("$name: $said")
    }

    private fun describe(e: Throwable): String {
        // When an error is wrapped, its first cause holds the SDK's own failure; an error with no
        // cause stands for itself.
        val cause = e.cause ?: e
        // The first stack frame in an SDK class names the method the error came from.
        val at = cause.stackTrace.firstOrNull { it.className.startsWith("com.ironsource") }
        // Gives the class name and, for a non-blank message, the message with the package prefix
        // cut, so a class in this package shows by its simple name.
        fun say(t: Throwable) = t.javaClass.simpleName +
            (t.message?.takeIf { it.isNotBlank() }?.let { ": " + it.replace("com.ironsource.adqualitysdk.sdk.view.", "") } ?: "")
        // A wrapped error reads as "Wrapper: msg <- Cause: msg in Class.method"; an unwrapped one
        // drops the part before the arrow.
        return (if (cause !== e) say(e) + " <- " else "") + say(cause) +
            (at?.let { " in ${it.className.substringAfterLast('.')}.${it.methodName}" } ?: "")
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("sdk version: ${IronSourceAdQuality.getSDKVersion()}")

        // Start the controller with an init listener.
        val init = object : ISAdQualityInitListener {
            override fun adQualitySdkInitSuccess() = println("init listener: success")
            override fun adQualitySdkInitFailed(error: ISAdQualityInitError, message: String) =
                println("init listener: failed $error \"$message\"")
        }
        var sender: RequestSender? = null
        // Requests go to port 9 on the loopback address, so nothing leaves the device. sender is
        // set through also, so it stays null if the constructor threw.
        step("request sender") { RequestSender(app, NetworkSettings(app), "http://127.0.0.1:9/").also { sender = it } }
        var controller: AdQualityController? = null
        step("controller") {
            // Gets sender even when it is null; each later step checks the variable set by the
            // step before and prints "not reached" instead of failing.
            AdQualityController(sender, EventFactory(null), "example-app-key", AdEntryRegistry(), init).also { controller = it }
        }
        step("controller.start") {
            // idle(3000) lets start's posted work and its done callback run on the main looper
            // before the step returns.
            controller?.let { it.start(app) { println("start: done") }; idle(3000); "started" } ?: "not reached: no controller"
        }

        // An ad listener told of an ad displayed and closed.
        val ads = object : ISAdQualityAdListener {
            override fun adDisplayed(adId: String, adType: ISAdQualityAdType) = println("ad listener: displayed $adId $adType")
            override fun adClosed(adId: String, adType: ISAdQualityAdType) = println("ad listener: closed $adId $adType")
        }
        step("controller.setAdListener") { controller?.setAdListener(ads) ?: "not reached: no controller" }
        step("dispatcher displayed and closed") {
            val dispatcher = AdEventDispatcher(Handler(Looper.getMainLooper()), EventFactory(null))
            dispatcher.setListener(ads)
            // The type is passed as a bare number; the SDK maps it to the ad type the listener
            // prints.
            val ad = JSONObject().put(BridgeKeys.ID, "ad-1").put(BridgeKeys.TYPE, 2)
            dispatcher.notifyAdDisplayed(ad)
            dispatcher.notifyAdClosed(ad)
            "delivered"
        }

        // The app's settings.
        val config = AdQualityConfig()
        // A local function, so that each step prints the config's state at the moment it runs.
        fun settings() = "session=${config.sessionId} device=${config.deviceId}/${config.deviceIdType} " +
            "model=${config.deviceModel} enabled=${config.isEnabled} limited=${config.isTrackingLimited} " +
            "extras=${config.extras} initialized=${config.isInitialized}"
        step("config defaults") { settings() }
        step("config changed") {
            config.setSessionId("session-1"); config.setDeviceId("device-1")
            config.setDeviceIdType(ISAdQualityDeviceIdType.GAID); config.setDeviceModel("robolectric")
            config.setEnabled(false); config.setTrackingLimited(true); config.setExtras(mapOf("tier" to "gold"))
            config.markInitialized()
            settings()
        }

        // A rule: total = 3 * 4 + 1; big = total > 10; odd = total % 2 >= 1; flag = big && !odd.
        val at = com.ironsource.adqualitysdk.sdk.view.SourcePosition.of("example", 1)
        fun lit(v: Any?): Expression = ValueNode(v, at)
        // The rule evaluates to total = 13, big = 13 > 10 = true, odd = 13 % 2 = 1 >= 1 = true,
        // and flag = true && !true = false.
        step("rule") {
            val total = AddOperator(MultiplyOperator(lit(3), lit(4), at), lit(1), at)
            val big = GreaterThanOperator(total, lit(10), at)
            val odd = GreaterOrEqualOperator(ModuloOperator(total, lit(2), at), lit(1), at)
            ObjectExpression(mapOf("total" to total, "big" to big, "odd" to odd,
                "flag" to AndOperator(big, NotOperator(odd, at), at)), at).evaluate(null, null).value
        }
        // Reads a name from a new scope in which nothing has been set.
        step("rule with a variable") { NamedOperand("total", at).evaluate(VariableScope(), null).value }

        // Frame and lifecycle tracking on an activity. The frame loop posts itself on every frame, so
        // the host's choreographer is paused and each 16 ms of the clock gives one frame.
        ShadowChoreographer.setPaused(true)
        fun frames(n: Int) = repeat(n) { idle(16) }
        // Attached to the application before any activity is built, so the tracker is in place for
        // every lifecycle step below.
        ActivityTracker.getInstance().attach(app)
        val scheduler = FrameCallbackScheduler.getInstance()
        var frames = 0
        // frames counts listener calls, and isFrameScheduled shows whether the frame loop has a
        // callback pending.
        fun tracking() = "frames=$frames scheduled=${FrameCallbackScheduler.isFrameScheduled(scheduler)}"
        step("tracking started") {
            scheduler.addListener(Executable { frames++ })
            scheduler.startTracking()
            // Five 16 ms steps run before any activity exists, each giving at most one frame.
            frames(5)
            "${FrameCallbackScheduler.getActivityCallbacks(scheduler)?.javaClass?.simpleName} registered, " + tracking()
        }
        val activity = Robolectric.buildActivity(Activity::class.java)
        // setup creates, starts and resumes the activity, and one frame follows.
        step("activity resumed") { activity.setup(); frames(1); tracking() }
        step("activity resumed, 5 frames later") { frames(5); tracking() }
        // Pauses, then runs five frames, so the frame count shows whether frames keep coming while
        // paused.
        step("activity paused, 5 frames later") { activity.pause(); frames(5); tracking() }
        step("activity destroyed") {
            // Stops and destroys the activity, then runs one frame before the tracker's current
            // activity is read back.
            activity.stop().destroy(); frames(1)
            "current activity=${ActivityTracker.getInstance().currentActivity}, " + tracking()
        }

        // A receiver registered through the bridge.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = println("receiver: got ${intent.action}")
        }
        step("bridge target class") { ReceiverBridge.loadTargetClass() }
        step("bridge registerReceiver") {
            // The filter's action is the one the broadcast step below sends.
            ReceiverBridge.registerReceiver(app, receiver, IntentFilter("example.PING")); "registered"
        }
        // idle lets the broadcast be delivered on the main looper, where the receiver prints it.
        step("broadcast") { app.sendBroadcast(Intent("example.PING")); idle(100); "sent" }

        // The session id.
        step("session id") { SessionIdProvider(config).readStoredId() }
    }
}
