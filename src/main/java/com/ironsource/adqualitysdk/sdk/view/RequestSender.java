/*
 * Turns a type/name Request into a background URL fetch and returns whatever is already stored for
 * the request's key. getCachedOrRequest either queues the send until AdQualityManager reports
 * initialization or sends at once. sendRequest builds the URL from the base URL, a decoded string
 * and the request path, then runs a FetchTask when the manager is enabled and active. The init
 * listener registered in the constructor drains the pending list under the instance lock.
 * FetchTask and ListenerCallback reach config and storage through the static accessors.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class RequestSender {
    /**
     * Read through the synchronized getBaseUrl each time a request URL is built.
     */
    private String baseUrl;
    private static char[] decodeTable;
    private Storage storage;
    private NetworkSettings config;
    // Requests queued until the manager reports that it is initialized.
    private List<Runnable> pendingTasks = new ArrayList<>();
    private static int sToken;
    private static int sCounter;
    /**
     * Decoded once when the class loads; FetchTask.parseResponse passes it to LoaderUtils.decode.
     */
    private static String sCachedValue;

    static {
        sToken = 1;
        // Must run before the decodeString call below, because decodeString copies from
        // decodeTable.
        initDecodeTable();
        sCachedValue = decodeString("", false, new int[]{}).intern();
        sToken = (sCounter + 81) % 128;
    }

    private synchronized String getBaseUrl() {
        int i = sCounter = (sToken + 25) % 128;
        String returnString = baseUrl;
        int i1 = i + 43;
        sToken = i1 % 128;
        if (i1 % 2 != 0) {
            return returnString;
        }
        throw null;
    }

    public static String getCachedValue() {
        String value;
        int i = sCounter;
        int i2 = i + 3;
        sToken = i2 % 128;
        if (i2 % 2 == 0) {
            value = sCachedValue;
            int i3 = 62 / 0;
        } else {
            value = sCachedValue;
        }
        sToken = (i + 81) % 128;
        return value;
    }

    /**
     * A request without a type or name returns null and sends nothing. Otherwise the stored value
     * for the key is returned, possibly null, and the fresh result reaches the listener later.
     */
    public final String getCachedOrRequest(Request request, Listener listener) {
        if (TextUtils.isEmpty(request.getType()) || TextUtils.isEmpty(request.getName())) {
            return null;
        }
        String key = request.getKey();
        boolean initialized;
        // The check and the enqueue hold the same lock that the init listener holds while
        // draining, so adding a task cannot interleave with the copy-and-clear.
        synchronized (this) {
            initialized = AdQualityManager.getInstance().isInitialized();
            if (!initialized) {
                pendingTasks.add(new BaseTask() {
                    @Override
                    public final void run() {
                        sendDeferred(RequestSender.this, request, listener);
                    }
                });
            }
        }
        // Sent outside the lock; sendRequest only schedules a FetchTask.
        if (initialized) {
            sendRequest(request, listener);
        }
        // Returns whatever storage holds for the key at this moment, not this call's result.
        return storage.get(key);
    }

    public static void initDecodeTable() {
        decodeTable = new char[]{};
    }

    /**
     * Static accessor that the init listener uses to copy and clear the queue.
     */
    public static List getPendingTasks(RequestSender requestSender) {
        int i = sCounter + 53;
        sToken = i % 128;
        int parity = i % 2;
        List<Runnable> list = requestSender.pendingTasks;
        if (parity == 0) {
            throw null;
        }
        return list;
    }

    // Rebuilds a string from a slice of the shared table.
    private static String decodeString(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String str2;
            synchronized (BufferState.lock) {
                // iArr must hold at least four ints: start offset in decodeTable, length, a value
                // subtracted from each char, and a rotation count. A shorter array throws
                // ArrayIndexOutOfBoundsException, which rethrow passes on.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(decodeTable, i, cArr, 0, i2);
                // With a bit string, each char becomes twice the table char, plus 1 where the byte
                // is 1, minus the previous output char. For example, table chars 3,4 with bytes
                // 1,0 give 7, then 8-7=1.
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    BufferState.index = 0;
                    char c = 0;
                    while (BufferState.index < i2) {
                        int i6 = BufferState.index;
                        if (bytes[i6] == 1) {
                            cArr2[i6] = (char) (((cArr[i6] << 1) + 1) - c);
                        } else {
                            cArr2[i6] = (char) ((cArr[i6] << 1) - c);
                        }
                        c = cArr2[i6];
                        BufferState.index = i6 + 1;
                    }
                    cArr = cArr2;
                }
                // Rotates left by i4; for i2=5 and i4=2, the result holds positions 2,3,4,0,1.
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    int length = i2 - i4;
                    System.arraycopy(cArr3, 0, cArr, length, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, length);
                }
                // When z is set, the whole rotated result is reversed.
                if (z) {
                    char[] cArr4 = new char[i2];
                    BufferState.index = 0;
                    while (BufferState.index < i2) {
                        int i7 = BufferState.index;
                        cArr4[i7] = cArr[i2 - i7 - 1];
                        BufferState.index = i7 + 1;
                    }
                    cArr = cArr4;
                }
                // The shift by iArr[2] is applied last, after rotation and reversal.
                if (i3 > 0) {
                    BufferState.index = 0;
                    while (BufferState.index < i2) {
                        int i7 = BufferState.index;
                        cArr[i7] -= iArr[2];
                        BufferState.index = i7 + 1;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps the pair in Request.KeyValuePair and returns getCachedOrRequest's result: the stored
     * value or null.
     */
    public final String request(String str, String str2, Listener listener) {
        Request requestData = new Request.KeyValuePair(str, str2);
        String cachedOrRequest = getCachedOrRequest(requestData, listener);
        int i = sCounter + 105;
        sToken = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return cachedOrRequest;
    }

    /**
     * Resend path used by queued tasks and ListenerCallback; it skips the type/name and
     * initialization checks and calls sendRequest directly.
     */
    public static void sendDeferred(RequestSender requestSender, Request request, Listener listener) {
        int i = sToken + 53;
        sCounter = i % 128;
        int parity = i % 2;
        requestSender.sendRequest(request, listener);
        if (parity != 0) {
            throw null;
        }
        int i2 = sCounter + 109;
        sToken = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * URL is base URL + decoded string + request path. When the manager is not both enabled and
     * active, nothing is scheduled, so the listener is never called.
     */
    private void sendRequest(Request request, Listener listener) {
        String path = request.getPath();
        StringBuilder stringBuilder = new StringBuilder().append(getBaseUrl());
        String url = Strings.DecoderMath.concat(decodeString("", true, new int[]{}), path, stringBuilder);
        String key = request.getKey();
        if (AdQualityManager.getInstance().isEnabled() && AdQualityManager.getInstance().isActive()) {
            TaskRunner.execute(new FetchTask(this, url, request, key, listener));
            sToken = (sCounter + 37) % 128;
        }
        sCounter = (sToken + 31) % 128;
    }

    public RequestSender(Context context, NetworkSettings config2, String baseUrl) {
        // Storage is opened with two decoded names before config and baseUrl are set. The init
        // listener is registered last, after the fields that queued tasks rely on.
        String decodeString = decodeString("", true, new int[]{});
        String decodeString2 = decodeString("", false, new int[]{});
        storage = new Storage(context, decodeString.intern(), decodeString2.intern());
        this.config = config2;
        this.baseUrl = baseUrl;
        AdQualityManager.getInstance().addInitListener(new UpdateListener() {
            @Override
            public final void onUpdate() {
                ArrayList<Runnable> pending;
                // The sender's lock, which also guards adding to the pending list.
                synchronized (RequestSender.this) {
                    // The tasks are copied and cleared under the lock, then run after it is
                    // released, so their sends do not hold the sender's lock.
                    pending = new ArrayList<Runnable>(RequestSender.getPendingTasks(RequestSender.this));
                    RequestSender.getPendingTasks(RequestSender.this).clear();
                }
                for (Runnable runnable : pending) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Static accessors like this one let FetchTask and ListenerCallback read the sender's private
     * config and storage.
     */
    public static NetworkSettings getConfig(RequestSender requestSender) {
        int i = sCounter;
        sToken = (i + 105) % 128;
        NetworkSettings config2 = requestSender.config;
        sToken = (i + 69) % 128;
        return config2;
    }

    public static Storage getStorage(RequestSender requestSender) {
        int i = sToken = (sCounter + 1) % 128;
        Storage storage = requestSender.storage;
        int i2 = i + 91;
        sCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 98 / 0;
        }
        return storage;
    }

    /**
     * Same unchecked rethrow as in FetchTask, used by decodeString to pass on any failure
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
