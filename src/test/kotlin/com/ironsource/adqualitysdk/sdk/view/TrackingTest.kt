package com.ironsource.adqualitysdk.sdk.view

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Frame and lifecycle tracking on a Robolectric activity, and the example's start path up to where
 * the blanked tables stop it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class TrackingTest {
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets n frames pass: the choreographer is paused, so each 16 ms of the clock gives one. */
    private fun frames(n: Int) = repeat(n) { idle(16) }

    @Test
    fun framesRunUntilAnActivityResumesAndAgainOnceItPauses() {
        // The frame loop posts itself on every frame: unpaused, Robolectric's idle would never end.
        ShadowChoreographer.setPaused(true)
        val tracker = ActivityTracker.getInstance()
        tracker.attach(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<String>()
        tracker.register(object : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { seen += "created" }
            override fun onActivityResumed(activity: Activity) { seen += "resumed" }
            override fun onActivityPaused(activity: Activity) { seen += "paused" }
            override fun onActivityDestroyed(activity: Activity) { seen += "destroyed" }
        })
        val scheduler = FrameCallbackScheduler.getInstance()
        var count = 0
        val counter = Executable { count++ }
        scheduler.addListener(counter)
        scheduler.startTracking()
        frames(5)
        assertTrue(FrameCallbackScheduler.getActivityCallbacks(scheduler) is TrackingActivityCallbacks)
        assertTrue(FrameCallbackScheduler.isFrameScheduled(scheduler))
        assertEquals(6, count) // once at the start, then once a frame

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        frames(1)
        assertSame(activity.get(), tracker.currentActivity)
        assertFalse(FrameCallbackScheduler.isFrameScheduled(scheduler))
        val whileResumed = count
        frames(5)
        assertEquals(whileResumed, count)

        activity.pause()
        frames(5)
        assertTrue(FrameCallbackScheduler.isFrameScheduled(scheduler))
        assertEquals(whileResumed + 6, count)

        activity.stop().destroy()
        assertNull(tracker.currentActivity)
        assertEquals(listOf("created", "resumed", "paused", "destroyed"), seen)
        scheduler.removeListener(counter)
        frames(5)
        assertEquals(whileResumed + 6, count)
        FrameCallbackScheduler.clearFrameScheduled(scheduler)
        frames(1)
        assertNull(FrameCallbackScheduler.getFrameCallback(scheduler))
    }

    @Test
    fun startStopsAtTheBlankTables() {
        val app = RuntimeEnvironment.getApplication()
        val reported = mutableListOf<String>()
        val listener = object : ISAdQualityInitListener {
            override fun adQualitySdkInitSuccess() { reported += "success" }
            override fun adQualitySdkInitFailed(error: ISAdQualityInitError, message: String) { reported += "failed $error" }
        }
        val sender = runCatching { RequestSender(app, Config2(app), "http://127.0.0.1:9/") }
        assertTrue(stoppedIn(sender.exceptionOrNull(), "RequestSender"))
        val controller = runCatching { AdQualityController(null, EventFactory(null), "key", AdEntryRegistry(), listener) }
        assertTrue(stoppedIn(controller.exceptionOrNull(), "Context2"))
        idle(3000)
        assertEquals(emptyList<String>(), reported)
    }

    /** Whether error is the failed class initializer of the SDK class simpleName (first or later use). */
    private fun stoppedIn(error: Throwable?, simpleName: String): Boolean {
        val name = "com.ironsource.adqualitysdk.sdk.view.$simpleName"
        return when (error) {
            is ExceptionInInitializerError -> error.cause!!.stackTrace.any { it.className == name && it.methodName == "<clinit>" }
            is NoClassDefFoundError -> error.message == "Could not initialize class $name"
            else -> false
        }
    }
}
