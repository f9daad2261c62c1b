package com.ironsource.adqualitysdk.sdk.view;

import android.os.Process;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class AdQualityConfig {
    private static long cipherKey;
    private static int opCounter = 0;
    private static int cipherSalt;
    private static char xorKey = '\uc862';
    private static int opCounterAlt = 1;

    private String sessionId;
    private String deviceId;
    private String deviceModel;
    private boolean enabled;
    private boolean trackingLimited;
    private ISAdQualityDeviceIdType deviceIdType;
    private Map<String, String> extras;
    private boolean initialized;

    // Decodes an obfuscated string literal.
    private static String decrypt(char seed, String input, String nonce, int shift, String state) {
        char[] iv = null;
        char[] key = (char[]) (state != null ? state.toCharArray() : state);
        char[] data = (char[]) (nonce != null ? nonce.toCharArray() : nonce);
        char[] tmp1 = (char[]) (input != null ? input.toCharArray() : input);
        char[] tmp2 = null;
        synchronized (DecoderStateB.lock) {
            iv = (char[]) key.clone();
            tmp2 = (char[]) data.clone();
            iv[0] = (char) (iv[0] ^ seed);
            tmp2[2] = (char) (tmp2[2] + shift);
            int len = tmp1.length;
            char[] res = new char[len];
            DecoderStateB.index = 0;
            while (DecoderStateB.index < len) {
                int term1 = (DecoderStateB.index + 2) % 4;
                int term2 = (DecoderStateB.index + 3) % 4;
                int block = (iv[DecoderStateB.index % 4] * 32718) + tmp2[term1];
                DecoderStateB.last = (char) (block % 65535);
                tmp2[term2] = (char) (((iv[term2] * 32718) + tmp2[term1]) / 65535);
                iv[term2] = DecoderStateB.last;
                res[DecoderStateB.index] = (char) ((tmp1[DecoderStateB.index] ^ DecoderStateB.last) ^ cipherKey ^ cipherSalt ^ xorKey);
                DecoderStateB.index = (int) (DecoderStateB.index + 1);
            }
            return String.valueOf(res);
        }
    }

    public AdQualityConfig() {
        this.sessionId = "";
        this.deviceId = decrypt((char) (ViewConfiguration.getPressedStateDuration() >> 16), "\u8653\uf952\u9d19\ua16d\uffea\ue6ae\u739f", "\u0000\u0000\u0000\u0000", 556658419 - (Process.getThreadPriority(0) + 20 >> 6), "\uf3b9\u2dee\u9421\u2628").intern();
        this.enabled = true;
        this.deviceModel = "";
        this.trackingLimited = false;
        this.extras = new HashMap<>();
    }

    public final String getSessionId() {
        int counter = opCounter;
        int next = counter + 119;
        opCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String str = this.sessionId;
        counter += 11;
        opCounterAlt = counter % 128;
        return str;
    }

    public final void setSessionId(String sessionId) {
        int next = opCounter + 55;
        opCounterAlt = next % 128;
        int parity = next % 2;
        this.sessionId = sessionId;
        if (parity == 0) {
            throw null;
        }
    }

    public final String getDeviceModel() {
        int counter = opCounter;
        String str = this.deviceModel;
        int next = counter + 61;
        opCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final void setDeviceModel(String deviceModel) {
        int counter = opCounterAlt;
        int next = counter + 71;
        opCounter = next % 128;
        int parity = next % 2;
        this.deviceModel = deviceModel;
        if (parity != 0) {
            throw null;
        }
        counter += 69;
        opCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 85 / 0;
        }
    }

    public final synchronized String getDeviceId() {
        int counter = opCounterAlt;
        int next = counter + 43;
        opCounter = next % 128;
        String str;
        if (next % 2 != 0) {
            str = this.deviceId;
            int trap = 6 / 0;
        } else {
            str = this.deviceId;
        }
        counter += 95;
        opCounter = counter % 128;
        return str;
    }

    public final synchronized void setDeviceId(String deviceId) {
        int next = opCounter + 117;
        opCounterAlt = next % 128;
        if (next % 2 != 0) {
            this.deviceId = deviceId;
            return;
        }
        this.deviceId = deviceId;
        throw null;
    }

    public final boolean isEnabled() {
        int counter = opCounter;
        boolean z = this.enabled;
        opCounterAlt = (counter + 21) % 128;
        return z;
    }

    public final void setEnabled(boolean enabled) {
        int counter = opCounterAlt = (opCounter + 53) % 128;
        this.enabled = enabled;
        int next = counter + 85;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int next = opCounter + 65;
        int counter = next % 128;
        opCounterAlt = counter;
        int parity = next % 2;
        this.deviceIdType = deviceIdType;
        if (parity == 0) {
            int trap = 29 / 0;
        }
        counter += 105;
        opCounter = counter % 128;
    }

    public final void setExtras(Map<String, String> extras) {
        int next = opCounter + 55;
        opCounterAlt = next % 128;
        int parity = next % 2;
        this.extras = extras;
        if (parity == 0) {
            throw null;
        }
    }

    public final void setTrackingLimited(boolean trackingLimited) {
        int counter = opCounter;
        this.trackingLimited = trackingLimited;
        opCounterAlt = (counter + 1) % 128;
    }

    public final boolean isTrackingLimited() {
        int counter = opCounter;
        int next = counter + 107;
        opCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        boolean z = this.trackingLimited;
        counter += 121;
        opCounterAlt = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return z;
    }

    public final void markInitialized() {
        int counter = opCounter = (opCounterAlt + 111) % 128;
        this.initialized = true;
        opCounterAlt = (counter + 73) % 128;
    }

    public final boolean isInitialized() {
        int counter = opCounter;
        int next = counter + 71;
        opCounterAlt = next % 128;
        boolean inst;
        if (next % 2 == 0) {
            inst = this.initialized;
            int trap = 94 / 0;
        } else {
            inst = this.initialized;
        }
        counter += 95;
        opCounterAlt = counter % 128;
        if (counter % 2 == 0) {
            int trap = 9 / 0;
        }
        return inst;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int counter = opCounterAlt;
        ISAdQualityDeviceIdType num = this.deviceIdType;
        int next = counter + 125;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
        return num;
    }

    public final Map<String, String> getExtras() {
        int counter = opCounter;
        Map<String, String> map = this.extras;
        int next = counter + 125;
        opCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return map;
    }
}
