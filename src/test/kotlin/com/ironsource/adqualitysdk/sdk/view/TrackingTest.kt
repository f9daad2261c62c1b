/*
 * Drives the SDK's frame scheduler, activity tracker and view registry on Robolectric with the
 * choreographer paused, so the tests make frames by moving the main looper's clock in 16 ms steps.
 * The scheduler is a shared singleton. Listeners added with addListener run once when tracking
 * starts, then once a frame while no activity is resumed. The @After step stops that loop so the
 * next test starts from rest. The registry test takes the registry's own task out of the
 * scheduler's listener map and runs it by hand, and the start test expects two SDK class
 * initializers to throw while no init result is reported.
 */
package com.ironsource.adqualitysdk.sdk.view

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
import org.junit.After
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
 * Frame and lifecycle tracking on a Robolectric activity, the window registry and a script's frame
 * task, and the example's start path up to where the blanked tables stop it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class TrackingTest {
    /**
     * Moves the main looper's clock on by ms and runs every task that falls due in that span. With
     * the choreographer paused, this is the only thing that produces frames.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets n frames pass: the choreographer is paused, so each 16 ms of the clock gives one. */
    private fun frames(n: Int) = repeat(n) { idle(16) }

    /** The frame loop is the package's own singleton: each test leaves it stopped, for the next. */
    @After
    fun stopFrames() {
        // Clearing the flag first keeps the frame callback from posting itself again. The one
        // frame after it lets the callback that is already posted run and drop out, which the
        // first test checks by finding getFrameCallback null.
        FrameCallbackScheduler.clearFrameScheduled(FrameCallbackScheduler.getInstance())
        frames(1)
    }

    @Test
    fun framesRunUntilAnActivityResumesAndAgainOnceItPauses() {
        // The frame loop posts itself on every frame: unpaused, Robolectric's idle would never end.
        ShadowChoreographer.setPaused(true)
        // The tracker must be attached to the application before it sees lifecycle events. The
        // adapter records only the four callbacks it overrides, so start and stop never show up in
        // seen.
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
        // startTracking runs the listeners once at once and then on every frame, so after 5 frames
        // count is 1 + 5 = 6.
        scheduler.startTracking()
        frames(5)
        assertTrue(FrameCallbackScheduler.getActivityCallbacks(scheduler) is TrackingActivityCallbacks)
        assertTrue(FrameCallbackScheduler.isFrameScheduled(scheduler))
        assertEquals(6, count) // once at the start, then once a frame

        // setup drives create, start and resume. One frame later the tracker holds this activity
        // as current and the scheduler has stopped, so count stays at whileResumed over the next 5
        // frames.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        frames(1)
        assertSame(activity.get(), tracker.currentActivity)
        assertFalse(FrameCallbackScheduler.isFrameScheduled(scheduler))
        val whileResumed = count
        frames(5)
        assertEquals(whileResumed, count)

        // Pausing restarts the loop the same way startTracking does: one run on restart plus one a
        // frame gives whileResumed + 6 after 5 frames.
        activity.pause()
        frames(5)
        assertTrue(FrameCallbackScheduler.isFrameScheduled(scheduler))
        assertEquals(whileResumed + 6, count)

        // After destroy no activity is current. Stop adds nothing to seen because the adapter does
        // not override it.
        activity.stop().destroy()
        assertNull(tracker.currentActivity)
        assertEquals(listOf("created", "resumed", "paused", "destroyed"), seen)
        // Once removed, the listener is no longer called even though frames keep running, so count
        // stays where it was.
        scheduler.removeListener(counter)
        frames(5)
        assertEquals(whileResumed + 6, count)
        // Same teardown as stopFrames, asserted here: after clearing and one frame, no frame
        // callback is left.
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
        // Both constructions are wrapped in runCatching because the test expects them to throw.
        // The first use of a class whose static initializer throws gives
        // ExceptionInInitializerError, any later use gives NoClassDefFoundError, and stoppedIn
        // accepts either.
        val sender = runCatching { RequestSender(app, NetworkSettings(app), "http://127.0.0.1:9/") }
        assertTrue(stoppedIn(sender.exceptionOrNull(), "RequestSender"))
        // The controller's construction is expected to stop in VariableScope's initializer rather
        // than its own.
        val controller = runCatching { AdQualityController(null, EventFactory(null), "key", AdEntryRegistry(), listener) }
        assertTrue(stoppedIn(controller.exceptionOrNull(), "VariableScope"))
        // Three seconds of looper time let any posted init callback run; the listener must still
        // have reported neither success nor failure.
        idle(3000)
        assertEquals(emptyList<String>(), reported)
    }

    @Test
    fun registryTellsItsListenersOfWindowsThatComeAndGo() {
        ShadowChoreographer.setPaused(true)
        val registry = ViewTrackerRegistry.getInstance()
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // The decor view is the window root the listeners look for. Any other view passed to them
        // is ignored.
        val window = activity.get().window.decorView
        fun listener(seen: MutableList<String>) = object : ViewCallback {
            override fun onViewAdded(view: View) { if (view === window) seen += "added" }
            override fun onViewRemoved(view: View) { if (view === window) seen += "removed" }
        }
        val seen = mutableListOf<String>()
        val first = listener(seen)
        registry.addListener(first)
        // One frame: the window's first traversal, then the listener's task is in place.
        frames(1)
        // The registry's frame task, run as a frame runs it.
        val frame = FrameCallbackScheduler.getListeners(FrameCallbackScheduler.getInstance()).keys
            .first { it!!.javaClass.enclosingClass == ViewTrackerRegistry::class.java } as Executable
        // One run of the task scans the windows and reports the decor view as added to the first
        // listener.
        frame.execute()
        assertEquals(listOf("added"), seen)
        // A listener added later hears of the window that is already there.
        val lateSeen = java.util.Collections.synchronizedList(mutableListOf<String>())
        val late = listener(lateSeen)
        // A listener added later is told of the existing window asynchronously. The loop therefore
        // alternates draining due main-looper tasks with short sleeps, for at most 5 s. The list
        // is synchronized because the report may arrive on a thread other than the test's.
        registry.addListener(late)
        val deadline = System.currentTimeMillis() + 5000
        while (lateSeen.isEmpty() && System.currentTimeMillis() < deadline) { idle(0); Thread.sleep(10) }
        assertEquals(listOf("added"), lateSeen)
        activity.pause().stop().destroy()
        // After destroy, the next run of the task finds the window gone and reports it removed to
        // the first listener only.
        frame.execute()
        assertEquals(listOf("added", "removed"), seen)
        // Both listeners are removed because the registry is a singleton that later tests share.
        registry.removeListener(first)
        registry.removeListener(late)
        // The window's last traversal lets the main thread's queued tasks run.
        frames(1)
    }

    @Test
    fun scriptScheduledTaskRunsOnFrames() {
        ShadowChoreographer.setPaused(true)
        val task = Executable { }
        // scheduleTask does not add the task at once; only after idle(0) runs the main looper's
        // pending work does the listener map hold it as a key.
        WebViewBindings.scheduleTask(listOf(task))
        idle(0)
        assertTrue(FrameCallbackScheduler.getListeners(FrameCallbackScheduler.getInstance()).containsKey(task))
        // Removed again because the scheduler singleton outlives this test.
        FrameCallbackScheduler.getInstance().removeListener(task)
    }

    /** Whether error is the failed class initializer of the SDK class simpleName (first or later use). */
    private fun stoppedIn(error: Throwable?, simpleName: String): Boolean {
        // A match needs either a stack frame of this class's <clinit> in the initializer error's
        // cause, or the exact message the JVM gives when the class could not be initialized.
        val name = "com.ironsource.adqualitysdk.sdk.view.$simpleName"
        return when (error) {
            is ExceptionInInitializerError -> error.cause!!.stackTrace.any { it.className == name && it.methodName == "<clinit>" }
            is NoClassDefFoundError -> error.message == "Could not initialize class $name"
            else -> false
        }
    }
}
