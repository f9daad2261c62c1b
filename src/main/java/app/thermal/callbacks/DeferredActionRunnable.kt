/*
 * Runs one deferred job chosen by actionId, casting target to the type that branch expects. The
 * jobs clear ad containers on several screens, move from the splash screen to the main screen,
 * show the soft keyboard, deliver a pending value, load emoji font metadata, send process-level
 * pause and stop events, settle a side sheet, refresh text field end icons, and recreate an
 * activity. The id and target must match: a mismatched pair fails with ClassCastException at the
 * cast. Ids above 23 all fall into the activity recreation branch.
 */
package app.thermal.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.ReportFullyDrawnExecutorImpl
import androidx.lifecycle.Lifecycle
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.StateSettlingTracker
import com.google.android.material.textfield.TextInputLayout
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity
import com.talletix.thermaleffect.ui.activity.MainActivity
import com.talletix.thermaleffect.ui.activity.MyWorkActivity
import com.talletix.thermaleffect.ui.activity.SplashActivity
import com.talletix.thermaleffect.ui.activity.ThermalImageActivity
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity
import compat.RecreateHelper
import compat.TokenCheckRunnable
import compat.UnregisterCallbacksRunnable
import deferred.DeferredAction
import dispatch.Dispatcher
import dispatch.Receiver
import endicon.ClearTextIcon
import endicon.DropdownIcon
import scheduling.ActionHolder
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.graphics.TypefaceCompat
import java.util.concurrent.CountDownLatch

/**
 * Ids 0 to 23 each map to a fixed cast of target, and any other id treats target as an Activity to
 * recreate.
 */
class DeferredActionRunnable(private val actionId: Int, private val target: Any) : Runnable {

    override fun run() {
        when (actionId) {
            // Ids 0, 1, 2, 4 and 5 empty the ad container of the given screen, dropping every view
            // it holds.
            0 -> (target as ImagePreviewActivity).binding.bannerContainer.removeAllViews()
            1 -> (target as MainActivity).binding.bannerContainer.removeAllViews()
            2 -> (target as MyWorkActivity).binding.adLayout.removeAllViews()
            3 -> {
                val splash = target as SplashActivity
                // The splash is finished right after MainActivity is started, so it is not left in
                // the back stack.
                splash.startActivity(Intent(splash, MainActivity::class.java))
                splash.finish()
            }
            4 -> (target as ThermalImageActivity).binding.adLayout.removeAllViews()
            5 -> (target as VideoPreviewActivity).binding.adContainer.removeAllViews()
            6 -> {
                // The InputMethodManager is taken from the view's own context, and flags 0 asks
                // for the keyboard with no extra options.
                val view = target as View
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
            }
            7 -> (target as DeferredAction).perform()
            8 -> (target as ActionHolder).action.execute()
            9 -> {
                // delivers the value once and drops the pending entry
                val delivery = target as Dispatcher.PendingDelivery
                // The delivered flag makes any later run of the same delivery a no-op, so the
                // value reaches the listener at most once. A null listener still causes the entry
                // to be removed and marked delivered.
                if (!delivery.delivered) {
                    delivery.listener?.onValue(delivery.value)
                    delivery.`this$0`.pending.remove(delivery)
                    delivery.delivered = true
                }
            }
            10 -> (target as Receiver).receive(null)
            11 -> (target as CarouselLayoutManager).notifyItemSizeChanged()
            12 -> (target as ComponentActivity).invalidateOptionsMenu()
            13 -> {
                val executor = target as ReportFullyDrawnExecutorImpl
                // The stored runnable runs once and is then cleared, so a repeated post does
                // nothing.
                if (executor.runnable != null) {
                    executor.runnable?.run()
                    executor.runnable = null
                }
            }
            14 -> androidx.activity.FullyDrawnReport.run(target as androidx.activity.FullyDrawnReport)
            15 -> {
                // loads the emoji font and reports the result to the waiting callback
                val loader = target as androidx.emoji2.text.FontMetadataLoader
                // If the callback is already null under the lock, the font is never fetched.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val fontResult = loader.retrieveFontInfo()
                    val resultCode = fontResult.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero result code becomes an exception, which the catch below reports
                    // through callback.onFailed(e).
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Two trace sections are opened, and each is closed in its own finally, so the
                    // trace stays balanced even when loading fails partway.
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceCompat.createFromFontInfo(loader.context, null, arrayOf(fontResult), 0)
                        val buffer = TypefaceCompatUtil.mmap(loader.context, null, fontResult.uri)
                        // The typeface and the memory-mapped font file must both exist. Either one
                        // being null aborts with "Unable to open file.", which reaches the
                        // callback through onFailed.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so if it was cleared after the
                    // first check, no result is delivered.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(repo)
                    }
                    // cleanUp() runs on both the success and the failure path.
                    loader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(e)
                    }
                    loader.cleanUp()
                }
            }
            16 -> {
                // Example: with resumedCounter 0 and startedCounter 1, only ON_PAUSE is sent. With
                // both at 0, ON_PAUSE and then ON_STOP are sent. With resumedCounter 1 but
                // pauseSent already true and startedCounter 0, only ON_STOP is sent.
                val owner = target as androidx.lifecycle.ProcessLifecycleState
                // ON_STOP is sent only when nothing is started and the pause was sent, so within
                // one run it can follow the ON_PAUSE just dispatched.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            // The codec must already be configured, or MediaCodec.start throws
            // IllegalStateException.
            17 -> (target as MediaCodec).start()
            18 -> IronSourceThreadManager.c(target as CountDownLatch)
            19 -> {
                val settleRunnable = target as StateSettlingTracker
                // The posted flag is cleared first. While the drag helper keeps settling, the
                // tracker continues to the same target state; otherwise the state is set only
                // while settling (2).
                settleRunnable.isContinueSettlingRunnablePosted = false
                val sideSheetBehavior = settleRunnable.behavior
                val viewDragHelper = sideSheetBehavior.viewDragHelper
                // continueSettling(true) stays true while the drag helper is still moving the
                // view. In that case settling is carried on toward the same targetState instead of
                // fixing the state now.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    settleRunnable.continueSettlingToState(settleRunnable.targetState)
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(settleRunnable.targetState)
                }
            }
            20 -> (target as ClearTextIcon).animateIcon(true)
            21 -> {
                val dropdown = target as DropdownIcon
                // The popup state is read once, and both the icon and popupShowing take that same
                // value, so they agree after this run.
                val isPopupShowing = dropdown.autoCompleteTextView.isPopupShowing()
                dropdown.updatePopupState(isPopupShowing)
                dropdown.popupShowing = isPopupShowing
            }
            // The !! requires the layout to already hold an edit text.
            22 -> (target as TextInputLayout).editText!!.requestLayout()
            23 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            else -> {
                val activity = target as Activity
                // A finishing activity is left alone and is not recreated.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // On API 28 and above, recreate() is called directly with no extra handling.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Trace: on API 26 or 27, the relaunch goes through the reflected relaunch
                        // method, which must exist. Below 26, recreate() is called inside the same
                        // callback wrapping. On both paths, at least one perform-stop method must
                        // be found, or the plain recreate() at the end is used.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateHelper.relaunchMethod
                        // relaunches through the activity thread where possible, otherwise falls back to recreate()
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (RecreateHelper.performStopMethod != null || RecreateHelper.performStopMethodLegacy != null)
                        ) {
                            try {
                                // A null token or a null main thread falls through to the plain
                                // recreate() at the end.
                                val token = RecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val mainThread = RecreateHelper.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateHelper.LifecycleCheckCallbacks(activity)
                                        // The lifecycle callbacks are registered and a token check
                                        // is posted before the relaunch. Unregistering is posted
                                        // from finally, so it is queued even when invoke throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateHelper.mainHandler
                                        handler.post(TokenCheckRunnable(callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                // After the main thread and token, the arguments are
                                                // nulls, 0 and falses. Their count and order must
                                                // match the reflected method's parameters, or invoke
                                                // throws, which is caught below.
                                                relaunchMethod!!.invoke(
                                                    mainThread,
                                                    token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(UnregisterCallbacksRunnable(application, callbacks))
                                        }
                                        // Returning here prevents a second recreate() below.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // handled by the recreate() below
                            }
                        }
                        // This is reached when the reflected members are missing, the token or
                        // main thread is null, or anything in the try threw.
                        activity.recreate()
                    }
                }
            }
        }
    }
}
