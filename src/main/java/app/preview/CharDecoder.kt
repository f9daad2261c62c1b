/*
 * Runs one of many unrelated callbacks, choosing the work from the integer kind and casting target
 * and payload to the types that branch needs, so each kind must be posted with matching target and
 * payload types or the casts throw ClassCastException. Most branches only forward the payload to a
 * listener. A few change shared player, codec or media-period state. The codec-flush branch goes
 * through decrementAndRun, which holds the callback's lock while it counts down pending flushes.
 * The player-update branch keeps acknowledgements and reasons in VideoPlayer fields and applies
 * them only when the outstanding count reaches zero.
 */
package app.preview

import com.google.android.exoplayer2.C
import player.PlaybackSnapshot
import com.google.android.exoplayer2.PlayerMessage
import player.CombinedTimeline
import com.google.android.exoplayer2.ExoPlaybackException
import player.PlaybackLoop
import player.PlayerCore
import player.VideoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Format

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface

import androidx.core.content.res.ResourcesCompat

import codec.CodecCallback
import drm.SessionManager
import exec.SerialTasks
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import profile.BackgroundTask
import render.SurfaceHookup
import app.thermal.callbacks.MediaScanListener
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.video.VideoSize

import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.controller.v_2
import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity

import java.io.File
import java.util.Arrays
import java.util.Random
import java.util.concurrent.CountDownLatch

import com.google.android.exoplayer2.source.MediaPeriodId
import media.ProgressivePeriod
import com.google.android.exoplayer2.source.ProgressiveMediaSource

import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.NetworkTypeObserver

/** Runnable whose work is selected by [kind], acting on [target] with [payload]. */
class CharDecoder(val target: Any?, val kind: Int, val payload: Any?) : Runnable {
    /**
     * Counts down the callback's pending flushes under its lock and, at zero, empties its queues
     * and runs the payload task. Example: with pendingFlushes at 2, the first call leaves 1 and
     * does nothing more; the second leaves 0, flushes and runs the task. Once the callback is shut
     * down, nothing happens.
     */
    private fun decrementAndRun() {
        val callback: CodecCallback = this.target as CodecCallback
        val task: Runnable = this.payload as Runnable
        synchronized(callback.lock) {
            if (!callback.shutDown) {
                val remaining: Long = callback.pendingFlushes - 1
                callback.pendingFlushes = remaining
                // Only the last pending request runs the task.
                if (remaining <= 0) {
                    val exception: IllegalStateException
                    // Going below zero means more completions than requests, so an error is
                    // recorded and the task is not run.
                    if (remaining < 0) {
                        exception = IllegalStateException()
                    } else {
                        // The queues are emptied before the task runs, so the task starts from
                        // empty queues.
                        callback.flushQueues()
                        try {
                            task.run()
                            // Returning here skips the setError below when the task succeeds.
                            return
                        } catch (illegalStateException: IllegalStateException) {
                            exception = illegalStateException
                        } catch (e: Exception) {
                            // Any other exception is wrapped in an IllegalStateException before it
                            // is reported.
                            callback.setError(IllegalStateException(e))
                            return
                        }
                    }
                    // Reached both on underflow and when the task throws IllegalStateException;
                    // that exception goes to setError as it is.
                    callback.setError(exception)
                }
            }
        }
    }

    /**
     * Dispatches on kind; any value not listed, including negatives and values above 16, takes the
     * network-type branch at the end.
     */
    override fun run() {
        // Defaults shared by the branches: size and flag keep these values unless a branch changes
        // them.
        var size: Int = -1
        var positionUs: Long = C.TIME_UNSET
        var live: Boolean = false
        var flag: Int = 1
        when (this.kind) {
            0 -> {
                // Kinds 0 to 2 forward the payload to the video dispatcher's listener as a size
                // change, a released decoder name or a codec error.
                val trackRenderer: VideoEvents.Dispatcher = this.target as VideoEvents.Dispatcher
                trackRenderer.listener.onVideoSizeChanged(this.payload as VideoSize)
            }
            1 -> {
                val trackRenderer: VideoEvents.Dispatcher = this.target as VideoEvents.Dispatcher
                trackRenderer.listener.onVideoDecoderReleased(this.payload as String)
            }
            2 -> {
                val trackRenderer: VideoEvents.Dispatcher = this.target as VideoEvents.Dispatcher
                trackRenderer.listener.onVideoCodecError(this.payload as Exception)
            }
            3 -> {
                (this.target as ResourcesCompat.FontCallback).onFontRetrieved(this.payload as Typeface)
            }
            4 -> {
                val activity: ThermalVideoActivity = this.target as ThermalVideoActivity
                val file: File = this.payload as File
                // Once export has finished, this shows the interstitial and closes the progress
                // dialog. It then has the media scanner index the file and opens the preview with
                // the saved path. Finishing this activity afterwards keeps back navigation from
                // returning to it.
                IronSource.showInterstitial()
                activity.progressDialog.dismiss()
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf<String?>(file.toString()),
                    null,
                    MediaScanListener()
                )
                val intent: Intent = Intent(activity, VideoPreviewActivity::class.java)
                intent.putExtra("SAVE_VIDEO_PATH", file.absolutePath)
                activity.startActivity(intent)
                activity.finish()
            }
            5 -> {
                val videoPlayer: VideoPlayer = this.target as VideoPlayer
                val headerIndex: PlaybackLoop.Update = this.payload as PlaybackLoop.Update
                // Acknowledgements are subtracted first. The update is applied only when the
                // outstanding count reaches zero, so an update covering 2 of 3 pending operations
                // just records its reasons and waits.
                videoPlayer.pendingAcks = videoPlayer.pendingAcks - headerIndex.pendingCount
                val remaining: Int = videoPlayer.pendingAcks
                // Discontinuity and change reasons are kept across updates, so they still apply
                // when a later update brings the count to zero.
                if (headerIndex.hasDiscontinuity) {
                    videoPlayer.pendingReason = headerIndex.discontinuityReason
                    videoPlayer.pendingDiscontinuity = true
                }
                if (headerIndex.hasChangeReason) {
                    videoPlayer.pendingChangeReason = headerIndex.changeReason
                }
                if (remaining == 0) {
                    val timeline: Timeline = headerIndex.info.timeline
                    // Going from a non-empty timeline to an empty one clears the masked index and
                    // position.
                    if (!videoPlayer.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        videoPlayer.maskingIndex = -1
                        videoPlayer.maskingPositionMs = 0
                    }
                    if (!timeline.isEmpty()) {
                        // The combined timeline's parts map one to one, in order, onto the
                        // holders; checkState fails if the counts differ.
                        val list2: MutableList<Timeline> = Arrays.asList(*(timeline as CombinedTimeline).parts)
                        Assertions.checkState(list2.size == videoPlayer.holders.size)
                        var index: Int = 0
                        while (index < list2.size) {
                            (videoPlayer.holders.get(index) as VideoPlayer.Holder).timeline = list2.get(index)
                            index = index + 1
                        }
                    }
                    if (videoPlayer.pendingDiscontinuity) {
                        // The same period with a requested position equal to the current one means
                        // nothing moved. Flag then drops to 0 and no position is computed.
                        if (headerIndex.info.periodId == videoPlayer.playbackInfo.periodId && headerIndex.info.requestedPositionUs == videoPlayer.playbackInfo.positionUs) {
                            flag = 0
                        }
                        if (flag != 0) {
                            // For content periods the requested position is shifted into window
                            // time. For example, 2,000,000 us requested in a period that starts
                            // 500,000 us into its window gives 2,500,000 us. Ad periods and empty
                            // timelines use the requested position unchanged.
                            if (!timeline.isEmpty() && !headerIndex.info.periodId.isAd()) {
                                val info: PlaybackSnapshot = headerIndex.info
                                val periodId: MediaPeriodId = info.periodId
                                val requestedUs: Long = info.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period: Timeline.Period = videoPlayer.period
                                timeline.getPeriodByUid(periodUid, period)
                                positionUs = requestedUs + period.positionInWindowUs
                            } else {
                                positionUs = headerIndex.info.requestedPositionUs
                            }
                        }
                    } else {
                        positionUs = C.TIME_UNSET
                        flag = 0
                    }
                    // Cleared before applying, so the next batch starts without a pending
                    // discontinuity.
                    videoPlayer.pendingDiscontinuity = false
                    // flag != 0 carries whether a position discontinuity was found, passed with
                    // the accumulated change and discontinuity reasons and the computed position.
                    videoPlayer.applyUpdate(
                        headerIndex.info,
                        1,
                        videoPlayer.pendingChangeReason,
                        false,
                        flag != 0,
                        videoPlayer.pendingReason,
                        positionUs,
                        -1
                    )
                }
            }
            6 -> {
                val headerIndex: PlayerMessage = this.payload as PlayerMessage
                try {
                    // Entering and leaving the message's monitor blocks until any thread holding
                    // it lets go, so the cancel check below sees that thread's writes.
                    synchronized(headerIndex) {}
                    // A message cancelled before it got here is neither handled nor marked done.
                    if (headerIndex.isCanceled) return
                    try {
                        headerIndex.target.handleMessage(headerIndex.type, headerIndex.payload)
                    } finally {
                        // markAsProcessed runs in finally, so the message is marked done even if
                        // handleMessage throws.
                        headerIndex.markAsProcessed(true)
                    }
                } catch (failure: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure)
                    // An ExoPlaybackException is logged, then rethrown unchecked on this thread.
                    throw RuntimeException(failure)
                }
            }
            7 -> {
                val dispatcher = this.target as AudioEvents.Dispatcher
                // Kind 7 tells the audio listener which decoder was released.
                dispatcher.listener.onAudioDecoderReleased(this.payload as String)
            }
            8 -> {
                val videoDecoder: SurfaceHookup = this.target as SurfaceHookup
                val player: PlayerCore = videoDecoder.player
                // The calling thread is checked before the surface is touched.
                player.checkThread()
                val surface: Surface? = this.payload as Surface?
                player.setSurface(surface)
                // A null surface reports a size of 0 by 0; a non-null surface reports -1 for both,
                // the initial value of size.
                if (surface == null) {
                    size = 0
                }
                player.onSurfaceSizeChanged(size, size)
            }
            9 -> {
                val reference: SessionManager.Reference = this.target as SessionManager.Reference
                val manager: SessionManager = reference.manager
                // A session is acquired only while the manager has active users and the reference
                // has not been released; looper!! throws if the manager has no looper. The
                // reference joins the manager's references only after acquiring.
                if (manager.activeCount != 0 && !reference.released) {
                    val looper: Looper = manager.looper!!
                    reference.session = manager.acquire(looper, reference.events, this.payload as Format, false)
                    manager.references.add(reference)
                }
            }
            10 -> {
                // On API 28 and above the handler is asynchronous, so synchronization barriers on
                // the main looper do not hold back its messages.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28)
                    Handler.createAsync(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Delay the background work by 5 s plus up to 1 s of jitter.
                val nextInt: Int = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(BackgroundTask(this.payload as Context, 0), (nextInt + 5000).toLong())
            }
            11 -> {
                decrementAndRun()
            }
            12 -> {
                // Kinds 12, 13 and 16 pass target and payload straight to the named static calls.
                IronSourceThreadManager.b(this.target as Runnable, this.payload as CountDownLatch)
            }
            13 -> {
                v_2.i(this.target as v_2, this.payload as String)
            }
            14 -> {
                val task: Runnable = this.payload as Runnable
                val worker: SerialTasks.Worker = this.target as SerialTasks.Worker
                // The worker schedules its next task in finally, so a task that throws does not
                // stop the rest of the queue.
                try {
                    task.run()
                } finally {
                    worker.scheduleNext()
                }
            }
            15 -> {
                val period: ProgressivePeriod = this.target as ProgressivePeriod
                val hasUpdateOrNull: IcyHeaders? = period.headers
                val seekIndex: SeekMap = this.payload as SeekMap
                // With headers present, the period is treated as unseekable with unknown duration;
                // the duration below still comes from the extractor's seek map.
                period.seekIndex = if (hasUpdateOrNull == null) seekIndex else SeekMap.Unseekable(C.TIME_UNSET)
                period.durationUs = seekIndex.durationUs
                // An unknown length together with an unknown duration marks the source as live,
                // which also selects data type 7 instead of the default 1.
                if (period.length == -1L && seekIndex.durationUs == C.TIME_UNSET) {
                    live = true
                }
                period.isLive = live
                period.dataType = if (live) 7 else flag
                val durationUs: Long = period.durationUs
                val seekable: Boolean = seekIndex.isSeekable()
                val isLive: Boolean = period.isLive
                (period.listener as ProgressiveMediaSource).onSourceInfoRefreshed(durationUs, seekable, isLive)
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            16 -> {
                val levelPlayNativeAd: LevelPlayNativeAd = this.target as LevelPlayNativeAd
                val ironSourceError: IronSourceError = this.payload as IronSourceError
                LevelPlayNativeAd.e(levelPlayNativeAd, ironSourceError)
            }
            else -> {
                // Reads the observer's current network type and passes it to the listener.
                val component1: Int = (this.target as NetworkTypeObserver).networkType
                (this.payload as NetworkTypeObserver.Listener).onNetworkTypeChanged(component1)
            }
        }
    }
}
