/*
 * Routes ad-lifecycle events to registered EventListener objects and to an EventFactory for
 * delivery, and passes close and display notices to one ISAdQualityAdListener. Each report method
 * names an event and hands it to postEvent, which queues work on the Handler so that notifyEvent
 * and reportEvent run on that handler's thread. reportEvent lets listeners merge fields into the
 * data, then moves the id and extra fields into a separate meta object before dispatch. sendEvent
 * runs on the caller's thread: it deduplicates by source and id under a lock on sentEvents,
 * samples by percentage, then dispatches a built event or logs a debug line.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.PointF;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {
    // Counters stepped on every call; they only steer branches that are never meant to fire.
    private static int count = 1;
    private static int index;
    /**
     * A HashSet, so adding the same listener twice keeps one entry; notifyListeners loops over a
     * copy, so a listener added during a callback does not disturb that loop.
     */
    private Set<EventListener> listeners = new HashSet<>();
    /**
     * Holds a single listener; setListener replaces it, and null stops close and display notices.
     */
    private ISAdQualityAdListener listener;
    /**
     * postEvent queues each report here, so the Handler's looper decides which thread runs
     * reportEvent and the listeners.
     */
    private Handler handler;
    private EventFactory eventSender;
    /**
     * Keys are source, a decoded separator and id joined together; it also serves as the lock in
     * sendEvent, and nothing in this class removes entries.
     */
    private Set<String> sentEvents = new HashSet<>();

    /**
     * decodeString copies its input slice out of this table, so its start and length parameters
     * must fall inside it.
     */
    private static char[] encodedChars = {};
    private static int saltA = 0;
    private static char saltB = '\0';

    /**
     * XORed into every char in decodeKey; the result is cast to char, so only its low 16 bits
     * reach the output.
     */
    private static long key = -8856707425817858340L;


    /**
     * Returns 100 when the manager reports enabled, otherwise the manager's rate; sendEvent keeps
     * an event when Math.random()*100 is below it, so a rate of 25 keeps about a quarter, 0 keeps
     * none and 100 keeps all.
     */
    private static double getSampleRate() {
        if (!AdQualityManager.getInstance().isEnabled()) {
            index = (count + 33) % 128;
            double rate = AdQualityManager.getInstance().getRate();
            int i = count + 77;
            index = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return rate;
        }
        int i = index + 41;
        count = i % 128;
        if (i % 2 == 0) {
            int unused = 99 / 0;
        }
        return 100.0d;
    }

    /**
     * Returns before any work is done; the same data object is later changed by reportEvent
     * (listener fields merged, id and extra removed), and a caller still holding it sees those
     * changes.
     */
    public final void postEvent(final String event, final JSONObject data) {
        this.handler.post(new BaseTask() {
            @Override
            public final void run() {
                AdEventDispatcher.notifyEvent(AdEventDispatcher.this, event, data);
            }
        });
        int i = count + 79;
        index = i % 128;
        if (i % 2 != 0) {
            int unused = 8 / 0;
        }
    }

    /**
     * Listeners run first so they see id and extra before those fields are moved into meta.
     */
    private void reportEvent(final String event, JSONObject data) {
        notifyListeners(event, data);
        JSONObject meta = new JSONObject();
        try {
            // JSONObject.remove returns null for a missing key, and put with a null value stores
            // nothing, so meta simply lacks the key in that case.
            meta.put(BridgeKeys.ID, data.remove(BridgeKeys.ID));
            meta.put(BridgeKeys.EXTRA, data.remove(BridgeKeys.EXTRA));
        } catch (JSONException ignored) {
        }
        // The factory receives the stripped data and the meta object as separate arguments.
        this.eventSender.dispatch(event, data, meta);
        int i = index + 19;
        count = i % 128;
        if (i % 2 == 0) {
            int unused = 69 / 0;
        }
    }

    /**
     * Each report method posts under one fixed decoded event name; intern makes repeated names
     * share one String instance.
     */
    public final void reportInit(JSONObject data) {
        int i = index + 15;
        count = i % 128;
        postEvent((i % 2 == 0 ? decodeString("", true, new int[]{}) : decodeString("", true, new int[]{})).intern(), data);
    }

    public final void reportLoad(JSONObject data) {
        index = (count + 29) % 128;
        postEvent(decodeKey((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), "", "", -43275045 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern(), data);
        count = (index + 15) % 128;
    }

    public final void reportAvailable(JSONObject data) {
        count = (index + 43) % 128;
        postEvent(decodeString("", true, new int[]{}).intern(), data);
        int i = count + 73;
        index = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void reportImpression(JSONObject data) {
        index = (count + 19) % 128;
        postEvent(decodeString(null, true, new int[]{}).intern(), data);
        count = (index + 21) % 128;
    }

    public final void reportClick(JSONObject data) {
        count = (index + 35) % 128;
        postEvent(decodeString("", false, new int[]{}).intern(), data);
        index = (count + 3) % 128;
    }

    public final void reportSession(JSONObject data) {
        count = (index + 45) % 128;
        postEvent(decodeString("", true, new int[]{}).intern(), data);
        count = (index + 105) % 128;
    }

    public final void reportError(JSONObject data) {
        count = (index + 5) % 128;
        postEvent(decodeKey((char) (48 - AndroidCharacter.getMirror('0')), "", "", Gravity.getAbsoluteGravity(0, 0), "").intern(), data);
        index = (count + 7) % 128;
    }

    /**
     * Static entry point so the anonymous task in postEvent can reach the private reportEvent.
     */
    public static void notifyEvent(AdEventDispatcher adEventDispatcher, String event, JSONObject data) {
        count = (index + 83) % 128;
        adEventDispatcher.reportEvent(event, data);
        index = (count + 49) % 128;
    }

    private void notifyListeners(final String event, final JSONObject data) {
        // A snapshot copy, so listeners added or removed during the loop take effect only on the
        // next event.
        Iterator<EventListener> it = new HashSet<>(this.listeners).iterator();
        index = (count + 65) % 128;
        while (it.hasNext()) {
            // Every listener gets the same data object, so later listeners see fields merged from
            // earlier ones; HashSet order decides which runs first.
            JSONObject handled = it.next().onEvent(event, data);
            if (handled != null) {
                JsonUtils.putAll(data, handled);
            }
            count = (index + 79) % 128;
        }
        count = (index + 61) % 128;
    }

    public final void addListener(EventListener eventListener) {
        count = (index + 81) % 128;
        this.listeners.add(eventListener);
        int i = count + 1;
        index = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void setListener(ISAdQualityAdListener adListener) {
        int i = count = (index + 97) % 128;
        this.listener = adListener;
        index = (i + 51) % 128;
    }

    /**
     * Not forced and without extra params, so a repeat source/id pair is dropped unless the
     * manager reports sampled.
     */
    public final void sendAdEvent(String name, String id, String source, String extra) {
        count = (index + 15) % 128;
        sendEvent(name, id, source, extra, null, false);
        int i = index + 45;
        count = i % 128;
        if (i % 2 == 0) {
            int unused = 25 / 0;
        }
    }

    public final void sendEvent(String name, String id, String source, String extra, JSONObject params, boolean force) {
        synchronized (this.sentEvents) {
            // StringBuilder appends a null source or id as the text "null", so such pairs still
            // form a key.
            String eventKey = new StringBuilder().append(source).append(decodeString("", false, new int[]{}).intern())
                    .append(id).toString();
            // Each source/id pair is sent once unless forced or the manager allows repeats.
            if (this.sentEvents.contains(eventKey) && !force && !AdQualityManager.getInstance().isSampled()) {
                return;
            }
            // The key is recorded before sampling, so an event dropped by sampling below is not
            // sent on a later unforced call either.
            this.sentEvents.add(eventKey);
        }
        // Sampling runs outside the lock, so concurrent callers do not wait on the random check.
        if (Math.random() * 100.0d < getSampleRate()) {
            JSONObject createdEvent = EventFactory.create(name, id, source, extra, params);
            // Listeners may merge fields into the built event before the factory dispatches it.
            notifyListeners(decodeString("", false, new int[]{}).intern(), createdEvent);
            this.eventSender.dispatchEvent(decodeString("", false, new int[]{}).intern(), createdEvent);
            return;
        }
        // Sampled-out path: the tag and message are decoded from arguments computed by platform
        // calls and written to the quiet debug log.
        String tag = decodeKey((char) (KeyEvent.getMaxKeyCode() >> 16), "", "", 1174226810 - (ViewConfiguration.getTapTimeout() >> 16), "").intern();
        char keyRepeatTimeout = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float fLength = PointF.length(0.0f, 0.0f);
        AdQualityLogger.logDebugQuiet(tag, decodeKey(keyRepeatTimeout, "", "", 116881391 - (fLength > 0.0f ? 1 : (fLength == 0.0f ? 0 : -1)), "").intern());
    }

    /**
     * optString gives an empty id and optInt gives type 0 when the fields are missing, and
     * ISAdQualityAdType.fromInt maps that value.
     */
    public final void notifyAdClosed(JSONObject data) {
        index = (count + 107) % 128;
        ISAdQualityAdListener adListener = this.listener;
        if (adListener != null) {
            adListener.adClosed(data.optString(BridgeKeys.ID), ISAdQualityAdType.fromInt(data.optInt(BridgeKeys.TYPE)));
        }
        index = (count + 111) % 128;
    }

    public final void notifyAdDisplayed(JSONObject data) {
        // Reads the type before the null check, so it is read even when no listener is set.
        int adType = data.optInt(BridgeKeys.TYPE);
        ISAdQualityAdListener adListener = this.listener;
        if (adListener != null) {
            int i = index + 107;
            count = i % 128;
            if (i % 2 == 0) {
                adListener.adDisplayed(data.optString(BridgeKeys.ID), ISAdQualityAdType.fromInt(adType));
                int unused = 90 / 0;
            } else {
                adListener.adDisplayed(data.optString(BridgeKeys.ID), ISAdQualityAdType.fromInt(adType));
            }
            index = (count + 77) % 128;
        }
    }

    /**
     * Neither argument is checked; postEvent needs the handler and both reportEvent and sendEvent
     * need the factory.
     */
    public AdEventDispatcher(Handler handler, EventFactory eventFactory) {
        this.eventSender = eventFactory;
        this.handler = handler;
    }

    // Stream decoder: a rolling state built from the key and init strings is mixed into each encoded char.
    private static String decodeKey(char seed, String encoded, String initString, int offset, String keyString) {
        char[] keyChars = keyString != null ? keyString.toCharArray() : null;
        char[] initChars = initString != null ? initString.toCharArray() : null;
        char[] encodedData = encoded != null ? encoded.toCharArray() : null;
        synchronized (CameraPreview.lock) {
            // Working copies keep the callers' arrays unchanged; both key and init strings need at
            // least four chars, since slots 0 to 3 are used.
            char[] keyClones = keyChars.clone();
            char[] initClones = initChars.clone();
            keyClones[0] = (char) (seed ^ keyClones[0]);
            initClones[2] += (char) offset;
            int length = encodedData.length;
            char[] resultChars = new char[length];
            // The loop counter is a static field of CameraPreview, which is why the whole decode
            // holds CameraPreview.lock.
            for (CameraPreview.index = 0; CameraPreview.index < length; CameraPreview.index++) {
                int position = CameraPreview.index;
                // Four rotating slots: position p reads key slot p%4 and init slot (p+2)%4 and
                // writes slot (p+3)%4; at p=0 it reads key 0 and init 2 and writes slot 3.
                int cameraPreviewMulti = (position + 2) % 4;
                int cameraPreviewSubIndex = (position + 3) % 4;
                int keyProduct = keyClones[position % 4] * 32718;
                char initChar = initClones[cameraPreviewMulti];
                char lastChar = (char) ((keyProduct + initChar) % 65535);
                CameraPreview.lastChar = lastChar;
                // Must run before the next line, because it reads key slot (p+3)%4 before that
                // slot is overwritten with lastChar.
                initClones[cameraPreviewSubIndex] = (char) ((keyClones[cameraPreviewSubIndex] * 32718 + initChar) / 65535);
                keyClones[cameraPreviewSubIndex] = lastChar;
                resultChars[position] = (char) (lastChar ^ encodedData[position] ^ key ^ saltA ^ saltB);
            }
            return new String(resultChars);
        }
    }

    // Takes a slice of the encoded table, then unfolds it by the code bits, rotation, reversal and shift.
    private static String decodeString(String codeString, boolean reverse, int[] params) {
        try {
            byte[] codeBytes = codeString != null ? codeString.getBytes("") : null;
            synchronized (Decoder.lock) {
                // params must hold at least four entries, read in the order start, length, shift
                // and rotation.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] c = new char[length];
                System.arraycopy(encodedChars, start, c, 0, length);
                if (codeBytes != null) {
                    char[] decoded = new char[length];
                    char lastChar = '\0';
                    for (Decoder.cursor = 0; Decoder.cursor < length; Decoder.cursor++) {
                        int position = Decoder.cursor;
                        // Each output char is twice the table char plus the code bit minus the
                        // previous output; table char 5, bit 1 and previous 3 give 10+1-3=8.
                        if (codeBytes[position] == 1) {
                            decoded[position] = (char) ((c[position] << 1) + 1 - lastChar);
                        } else {
                            decoded[position] = (char) ((c[position] << 1) - lastChar);
                        }
                        lastChar = decoded[position];
                    }
                    c = decoded;
                }
                // Rotates left by rotation places; for length 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    char[] swapChars = new char[length];
                    System.arraycopy(c, 0, swapChars, 0, length);
                    System.arraycopy(swapChars, 0, c, length - rotation, rotation);
                    System.arraycopy(swapChars, rotation, c, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (Decoder.cursor = 0; Decoder.cursor < length; Decoder.cursor++) {
                        reversed[Decoder.cursor] = c[length - Decoder.cursor - 1];
                    }
                    c = reversed;
                }
                // Subtracts shift from every char last, after rotation and reversal.
                if (shift > 0) {
                    for (Decoder.cursor = 0; Decoder.cursor < length; Decoder.cursor++) {
                        c[Decoder.cursor] -= shift;
                    }
                }
                return new String(c);
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves unchanged; writing throw keeps the method
            // without a reachable end, since sneakyThrow itself throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause; the
        // method never returns normally.
        throw (T) thrown;
    }

}
