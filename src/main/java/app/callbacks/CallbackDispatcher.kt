/*
 * Turns an integer type code into one listener call. Each instance fixes its code when built, then
 * acts as a ListenerSet event, an iteration-finished event or a task completion listener. Some
 * constructors pin the code to a fixed value and others pass the caller's code through. invoke
 * casts the listener according to that code: to Player.EventListener for 12 and 14, and to
 * AnalyticsObserver for every other code. The companion holds static helpers that map small
 * integer codes to a boolean or to degrees, and that build strings for length counts and warning
 * logs.
 */
package app.callbacks

import analytics.AnalyticsObserver

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The only state is the dispatch code, so every invoke on the same instance makes the same
 * listener call.
 */
class CallbackDispatcher(val type: Int):
        ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>, OnCompleteListener<Void> {

    /**
     * Pins the code to 19, so invoke calls g() on the observer.
     */
    constructor(type: Int, value: Long, eventTime: AnalyticsObserver.EventTime?): this(19)

    constructor(type: Int, value: Any?): this(type)

    /**
     * Pins the code to 22, which makes invoke call T().
     */
    constructor(eventTime: AnalyticsObserver.EventTime?, value: Int): this(22)

    /**
     * Pins the code to 21, which makes invoke call p().
     */
    constructor(eventTime: AnalyticsObserver.EventTime?, value: Long): this(21)

    /**
     * These two forward the caller's code, so any code from 12 to 28 or any other value can reach
     * invoke.
     */
    constructor(eventTime: AnalyticsObserver.EventTime?, value: Any?, type: Int): this(type)

    constructor(eventTime: AnalyticsObserver.EventTime?, first: Any?, second: Any?, type: Int): this(type)

    /**
     * Pins the code to 26, so invoke calls l() and then z() in that order.
     */
    constructor(eventTime: AnalyticsObserver.EventTime?, flag: Boolean): this(26)

    /**
     * Each branch casts the listener to the type it calls, so a listener of another type throws
     * ClassCastException. Types not listed fall through to L() on AnalyticsObserver.
     */
    override fun invoke(listener: Any) {
        when (type) {
            12 -> {
                val playerListener: Player.EventListener = listener as Player.EventListener
                // Reports a release timeout to the player listener as an error object built from
                // the release-timeout operation.
                playerListener.onPlayerError(ExoPlaybackException.createForRenderer(ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE)))
            }
            14 -> {
                val playerListener: Player.EventListener = listener as Player.EventListener
                playerListener.onSeekProcessed()
            }
            15 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.i0()
            }
            16 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.o()
            }
            17 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.x()
            }
            // Some codes make several observer calls. They run in the order written, and an
            // exception in one stops the ones after it.
            18 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.N()
                analytics.k0()
            }
            19 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.g()
            }
            20 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.s()
            }
            21 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.p()
            }
            22 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.T()
            }
            23 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.q()
            }
            24 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.j0()
            }
            25 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.y()
            }
            26 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.l()
                analytics.z()
            }
            27 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.b()
                analytics.j()
            }
            28 -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.U()
                analytics.u()
                analytics.R()
            }
            else -> {
                val analytics: AnalyticsObserver = listener as AnalyticsObserver
                analytics.L()
            }
        }
    }

    override fun invoke(listener: Any, flags: ExoFlags) {
        listener as Player.EventListener
    }

    override fun onComplete(task: Task<Void>) {
        // The task result is not used by the image or the video preview.
    }

    /**
     * Each helper is a JvmStatic function with no shared state.
     */
    companion object {
        @JvmStatic
        fun isTerminalState(state: Int): Boolean {
            return when (state) {
                1, 2, 3 -> false
                4, 5 -> true
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun rotationDegrees(rotation: Int): Int {
            return when (rotation) {
                1 -> 0
                2 -> 90
                3 -> 180
                4 -> 270
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun addLength(base: Int, text: String?): Int {
            return text.toString().length + base
        }

        @JvmStatic
        fun concat(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun logWarning(message: String?, capacity: Int, value: Int, tag: String?) {
            Log.w(tag, StringBuilder(capacity).append(message).append(value).toString())
        }
    }
}
