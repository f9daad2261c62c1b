/*
 * Implements many single-method interfaces in one class. Kind chooses the behaviour, and target
 * holds the object each method works on, cast to whatever type that method expects. The secondary
 * constructors fix kind to 7, 5 or 6 and keep only one argument as target. Calls come from player
 * and analytics listeners, codec lookup, subtitle decoders, review tasks, input methods and
 * display listeners. The methods do not depend on each other, and the class keeps no mutable
 * fields; any state changes are writes into the target.
 */
package app.preview

import com.google.android.exoplayer2.C

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import player.PlaybackLoop

import analytics.AnalyticsCollector
import analytics.AnalyticsObserver
import com.google.common.base.Function
import com.google.common.base.Supplier
import app.callbacks.CallbackDispatcher
import caption.CaptionDecoder
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import codec.CodecLookup
import com.google.android.exoplayer2.decoder.OutputBuffer
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewInfo
import seek.SeekSearch
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import stream.StreamEntry
import subtitle.TextDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.video.VideoSize

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.Display
import android.view.View

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity

import androidx.core.view.inputmethod.InputConnectionCompat as ContentInput

import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util

/**
 * One callback object for several interfaces; [kind] selects the behaviour
 * where an interface is served for more than one purpose.
 */
class DecodeBuffer(
    val kind: Int,
    val target: Any?,
) : FrameReleaseHelper.DisplayHelper.Listener, OnCompleteListener<ReviewInfo>, ListenerSet.Event<Any>, Supplier<Any>, ListenerSet.IterationFinishedEvent<Any>, SeekSearch.PositionConverter, Function<Any?, Any?>, CodecLookup.Scorer, ContentInput.OnCommitContentListener, OutputBuffer.Owner<OutputBuffer> {

    /**
     * Only the collector is kept and the player argument is dropped; kind 7 sends invoke(Any) to
     * its else branch.
     */
    constructor(collector: AnalyticsCollector, player: Player) : this(7, collector)
    /**
     * These keep only the second argument as target; the event time and the time are not stored.
     */
    constructor(eventInfo: AnalyticsObserver.EventTime, bridge: VideoSize) : this(5, bridge)
    constructor(eventInfo: AnalyticsObserver.EventTime, value: Any?, time: Long) : this(6, value)

    /**
     * Passes the input through cast to StreamEntry, so a value of any other type throws
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        val entry: StreamEntry = o as StreamEntry

        return entry
    }

    /**
     * Scores a codec for the target format: 1 if it supports the format, 0 if not, and -1 when the
     * support query itself fails.
     */
    override fun evaluate(o: Any?): Int {
        val format: Format = target as Format
        val codecInfo: MediaCodecInfo = o as MediaCodecInfo
        return try {
            if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (queryException: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    /**
     * Returns the loop's currentValue at the time of the call, not the value when this object was
     * made.
     */
    override fun get(): Any {
        val playbackLoop: PlaybackLoop = target as PlaybackLoop
        return playbackLoop.currentValue
    }

    override fun invoke(o: Any) {
        // Kind 3 reports metadata to player listeners, kind 5 makes two update calls on an
        // analytics observer, and every other kind reports a release.
        when (this.kind) {
            3 -> {
                val listener: Player.EventListener = o as Player.EventListener
                listener.onMediaMetadataChanged(target as MediaMetadata)
            }
            5 -> {
                val observer: AnalyticsObserver = o as AnalyticsObserver
                observer.onLegacyUpdate()
                val value = (target as VideoSize).width
                observer.onUpdate()
            }
            else -> {
                val observer: AnalyticsObserver = o as AnalyticsObserver
                observer.onReleased()
            }
        }
    }

    /**
     * The review flow is launched only when fetching ReviewInfo succeeded; a failed task is
     * ignored. Kind 1 serves the image preview and every other kind the video preview, each with
     * its own completion dispatcher.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        val owner: Any? = target
        when (kind) {
            1 -> {
                val activity: ImagePreviewActivity = owner as ImagePreviewActivity
                if (task.isSuccessful) {
                    val result: Any? = task.result
                    val ticket: ReviewInfo = (result) as ReviewInfo
                    val reviewClient: ReviewManager = activity.reviewManager
                    val task1 = reviewClient.launchReviewFlow(activity, ticket)
                    task1.addOnCompleteListener(CallbackDispatcher(1))
                }
            }
            else -> {
                val activity: VideoPreviewActivity = owner as VideoPreviewActivity
                if (task.isSuccessful) {
                    val result: Any? = task.result
                    val ticket: ReviewInfo = (result) as ReviewInfo
                    val reviewClient: ReviewManager = activity.reviewManager
                    val task1 = reviewClient.launchReviewFlow(activity, ticket)
                    task1.addOnCompleteListener(CallbackDispatcher(2))
                }
            }
        }
    }

    override fun releaseOutputBuffer(h: OutputBuffer) {
        // Returns a finished buffer to its decoder's pool, clearing it first so its old data does
        // not carry into the next use.
        when (kind) {
            13 -> {
                val decoder: TextDecoder = target as TextDecoder
                val buffer = h as SubtitleOutputBuffer
                synchronized(decoder.lock) {
                    buffer.clear()
                    // The buffer goes into the slot at the old count, and the count then grows by
                    // one, so the array works as a stack.
                    val slot = decoder.availableOutputCount++
                    decoder.availableOutputs[slot] = buffer
                    // Wake the decode thread when there is queued input and a free output.
                    if (!decoder.queuedInputs.isEmpty() && decoder.availableOutputCount > 0) {
                        (decoder.lock as java.lang.Object).notify()
                    }
                    Unit
                }
            }
            else -> {
                // Caption buffers go back onto freeOutputs without a lock or a wake-up.
                val entry: CaptionDecoder.OutputEntry = h as CaptionDecoder.OutputEntry
                val captionDecoder: CaptionDecoder = target as CaptionDecoder
                entry.clear()
                captionDecoder.freeOutputs.add(entry)
            }
        }
    }

    /**
     * For each set flag, looks up the stored EventTime by event id; !! throws if the collector
     * holds none for that id. The observer is then told of the batch through onEvents.
     */
    override fun invoke(o: Any, events: ExoFlags) {
        val observer: AnalyticsObserver = o as AnalyticsObserver
        val eventInfos: SparseArray<AnalyticsObserver.EventTime> = (target as AnalyticsCollector).eventInfos
        var i: Int
        val flags: ExoFlags = events
        val array2 = SparseArray<AnalyticsObserver.EventTime>(flags.size())
        i = 0
        while (i < flags.size()) {
            val eventId: Int = events.get(i)
            val eventInfo = eventInfos.get(eventId)!!
            array2.append(eventId, eventInfo)
            i = i + 1
        }
        observer.onEvents()
    }

    override fun onCommitContent(
        inputContent: InputContentInfoCompat,
        flags: Int,
        bundle: Bundle?
    ): Boolean {
        val sdkInt: Int = Build.VERSION.SDK_INT
        var destination1: Bundle? = bundle
        // On API 25 and above, when the lowest flag bit is set, read permission is requested
        // first; if that throws, the content is refused with false.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContent.requestPermission()
            } catch (exception: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception)
                return false
            }
            val target1: Parcelable? = inputContent.unwrap() as Parcelable?
            val obj2: Bundle
            // The caller's bundle is copied instead of changed, and the unwrapped content info is
            // stored in the copy.
            if (bundle == null) {
                obj2 = Bundle()
            } else {
                obj2 = Bundle(bundle)
            }
            obj2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", target1)
            destination1 = obj2
        }
        val content: InputContentInfoCompat = inputContent
        // The clip carries the content's description and URI; the link URI and the extras go on
        // the builder.
        val clipdata: ClipData = ClipData(inputContent.description, ClipData.Item(content.contentUri))
        val builder: ContentInfoCompat.Builder
        // The builder uses the platform builder on API 31+ and sets the compat builder's fields
        // on older versions, both with source 2.
        builder = ContentInfoCompat.Builder(clipdata, 2)
        builder.setLinkUri(content.linkUri)
        builder.setExtras(destination1)
        val payload: ContentInfoCompat = builder.build()
        // Returns true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        val rate: Double
        // The frame interval comes from the refresh rate, and the offset is 80 percent of it: 60
        // Hz gives 16,666,666 ns and an offset of 13,333,332 ns. Without a display, both are set
        // to unset.
        if (display != null) {
            rate = display.refreshRate.toDouble()
            val intervalNs: Long = (1000000000.0 / rate).toLong()
            helper.vsyncDurationNs = intervalNs
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80 / 100
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.vsyncDurationNs = C.TIME_UNSET
            helper.vsyncOffsetNs = C.TIME_UNSET
        }
    }

    /**
     * Turns a time into a sample index: at 44,100 Hz, 2,000,000 us gives 88,200, which is then
     * clamped to the range 0 through totalSamples - 1.
     */
    override fun toTargetPosition(timeUs: Long): Long {
        val seekInfo: FlacStreamMetadata = target as FlacStreamMetadata
        return Util.constrainValue(timeUs * seekInfo.sampleRate / 1000000L, 0L, seekInfo.totalSamples - 1L)
    }
}
