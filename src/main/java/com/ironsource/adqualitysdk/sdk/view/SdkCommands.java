package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class SdkCommands extends CommandBase {
    // Counters that are stepped on every call and drive the guard branches
    private static int sequence = 0, index = 1;
    private static char charSeed = '\u0004';

private static String decryptString(int length, byte key, String indwElse) {
    Object key2 = null;
    Object key1 = null;
    char[] obfuscated2 = null;
    char[] decipheredText2 = null;
    char[] obfuscated1 = ((char[]) (indwElse != null ? indwElse.toCharArray() : null));
    String result;

    // SYNCHRONIZE to prevent concurrent access to DecoderState
    synchronized (DecoderStateF.lock) {
        key2 = keyChars;
        key1 = charSeed;
        obfuscated2 = new char[length];
        // Odd length: the last char is only shifted back by the key
        if(length % 2 != 0){
            length--;
            obfuscated2[length] = ((char)(obfuscated1[length] - key));
        }
        if ( length  > 1) {
            DecoderStateF.cursor = 0;
            while ( DecoderStateF.cursor < length ) {
                DecoderStateF.first = obfuscated1[DecoderStateF.cursor];
                DecoderStateF.second = obfuscated1[DecoderStateF.cursor + 1];
                if (DecoderStateF.first == DecoderStateF.second){
                    obfuscated2[DecoderStateF.cursor] = (char)(DecoderStateF.first - key);
                    obfuscated2[DecoderStateF.cursor + 1] = (char)(DecoderStateF.second - key);
                } else {
                    DecoderStateF.row1 = DecoderStateF.first / (char) key1;
                    DecoderStateF.col1 = DecoderStateF.first % (char) key1;
                    DecoderStateF.row2 = DecoderStateF.second / (char) key1;
                    DecoderStateF.col2 = DecoderStateF.second % (char) key1;
                    if (DecoderStateF.col1 == DecoderStateF.col2) {
                        DecoderStateF.row1 = Strings.DecoderMath.wrapIndex(DecoderStateF.row1, (char) key1, 1, (char) key1);
                        DecoderStateF.row2 = Strings.DecoderMath.wrapIndex(DecoderStateF.row2, (char) key1, 1, (char) key1);
                        int e = DecoderStateF.row1 * (char) key1 + DecoderStateF.col1;
                        int e2 = DecoderStateF.row2 * (char) key1 + DecoderStateF.col2;
                        obfuscated2[DecoderStateF.cursor] = ((char[]) key2)[e];
                        obfuscated2[DecoderStateF.cursor + 1] = ((char[]) key2)[e2];
                    } else if (DecoderStateF.row1 == DecoderStateF.row2){
                        DecoderStateF.col1 = Strings.DecoderMath.wrapIndex(DecoderStateF.col1, (char) key1, 1, (char) key1);
                        DecoderStateF.col2 = Strings.DecoderMath.wrapIndex(DecoderStateF.col2, (char) key1, 1, (char) key1);
                        int e = DecoderStateF.row1 * (char) key1 + DecoderStateF.col1;
                        int e2 = DecoderStateF.row2 * (char) key1 + DecoderStateF.col2;
                        obfuscated2[DecoderStateF.cursor] = ((char[]) key2)[e];
                        obfuscated2[DecoderStateF.cursor + 1] = ((char[]) key2)[e2];
                    } else {
                        int e = DecoderStateF.row1 * (char) key1 + DecoderStateF.col2;
                        int e2 = DecoderStateF.row2 * (char) key1 + DecoderStateF.col1;
                        obfuscated2[DecoderStateF.cursor] = ((char[]) key2)[e];
                        obfuscated2[DecoderStateF.cursor + 1] = ((char[]) key2)[e2];
                    }
                }
                DecoderStateF.cursor += 2;
            }
        }
        decipheredText2 = obfuscated2;
        result = new String(decipheredText2);
    }
    return result;
}

private static char[] keyChars = {};

    public static String getName(VariableScope context){
        int next = index + 125;
        sequence = next % 128;
        int parity = next % 2;
        String name = context.getInfo().getName();
        if (parity != 0) {
            int trap = 84 / 0;
        }
        int check = index + 79;
        sequence = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return name;
    }

    public static JSONObject getConfig(){
        int next = index + 27;
        sequence = next % 128;
        if (next % 2 != 0) {
            AdQualityManager.getInstance().getConfigJson();
            throw null;
        }
        return AdQualityManager.getInstance().getConfigJson();
    }

    public static boolean isReady(){
        int next = index + 107;
        sequence = next % 128;
        boolean ready;
        if (next % 2 != 0) {
            ready = AdQualityManager.getInstance().isReady();
            int trap = 77 / 0;
        } else {
            ready = AdQualityManager.getInstance().isReady();
        }
        return ready;
    }

    public static double getRatio(){
        sequence = (index + 19) % 128;
        double ratio = AdQualityManager.getInstance().getRatio();
        int check = index + 81;
        sequence = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return ratio;
    }

    public static boolean isVisible(){
        int next = sequence + 7;
        index = next % 128;
        boolean visible;
        if (next % 2 == 0) {
            visible = AdQualityManager.getInstance().isVisible();
            int trap = 11 / 0;
        } else {
            visible = AdQualityManager.getInstance().isVisible();
        }
        return visible;
    }

    public static String getDisplayName(VariableScope context){
        index = (sequence + 61) % 128;
        String displayName = context.getInfo().getDisplayName();
        int check = sequence + 109;
        index = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return displayName;
    }

    public static Object getContext(VariableScope context2) {
        int next = index + 121;
        sequence = next % 128;
        if (next % 2 != 0) {
            context2.getAndroidContext();
            throw null;
        }
        Context context = context2.getAndroidContext();
        int check = sequence + 5;
        index = check % 128;
        if (check % 2 == 0) {
            int trap = 1 / 0;
        }
        return context;
    }

    public static String getAdTypeName(List<Object> args){
        sequence = (index + 13) % 128;
        Integer adType = getArg(args, 0, Integer.class);
        String name = ISAdQualityAdType.fromInt(adType.intValue()).name().toLowerCase();
        int check = index + 27;
        sequence = check % 128;
        if (check % 2 != 0) {
            int trap = 88 / 0;
        }
        return name;
    }

    public static Object logMessage(List<Object> args) {
        int next = index + 77;
        sequence = next % 128;
        int length;
        int argIndex;
        byte key;
        if (next % 2 != 0) {
            length = 75 << ViewConfiguration.getMinimumFlingVelocity() - 38;
            argIndex = 1;
            key = (byte) (60 / (android.os.Process.getThreadPriority(1) >> 26 >> 15));
        } else {
            length = 12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            argIndex = 0;
            key = (byte) (35 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        }
        AdQualityLogger.logInfo(decryptString(length, key, "").intern(), getArg(args, argIndex, String.class));
        sequence = (index + 91) % 128;
        return null;
    }

    public static String getInstanceId(VariableScope context) {
        int next = index + 23;
        sequence = next % 128;
        int parity = next % 2;
        MethodFinder finder = context.getFinder();
        if (parity != 0) {
            finder.getClientKey();
            throw null;
        }
        return finder.getClientKey();
    }

    public static String getPlacement(VariableScope context){
        sequence = (index + 81) % 128;
        String placement = context.getInfo().getPlacement();
        int check = sequence + 29;
        index = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return placement;
    }

    public static Object putData(VariableScope context, List<Object> args) {
        index = (sequence + 25) % 128;
        context.put(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        sequence = (index + 37) % 128;
        return null;
    }

    public static String getSdkVersion() {
        sequence = (index + 13) % 128;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        index = (sequence + 103) % 128;
        return sdkVersion;
    }

    public static String getDeviceId(VariableScope context) {
        int next = index + 31;
        sequence = next % 128;
        int parity = next % 2;
        ContextInfo info = context.getInfo();
        if (parity != 0) {
            info.getDeviceId();
            throw null;
        }
        return info.getDeviceId();
    }

    public static JSONObject getJsonData(VariableScope context) {
        int next = index + 17;
        sequence = next % 128;
        if (next % 2 != 0) {
            context.getJson();
            throw null;
        }
        JSONObject json = context.getJson();
        int check = sequence + 35;
        index = check % 128;
        if (check % 2 == 0) {
            int trap = 42 / 0;
        }
        return json;
    }

    public static JSONObject getDeviceInfo(){
        int next = index + 111;
        sequence = next % 128;
        if (next % 2 != 0) {
            TouchState state = getCore();
            JsonUtils.buildJsonPayload(state.getX(), state.getY(), state.getTimestamp(), state.getDuration());
            throw null;
        }
        TouchState state = getCore();
        return JsonUtils.buildJsonPayload(state.getX(), state.getY(), state.getTimestamp(), state.getDuration());
    }

    public static Object getInfo(VariableScope context) {
        int next = index + 103;
        sequence = next % 128;
        if (next % 2 != 0) {
            context.getInfo();
            throw null;
        }
        ContextInfo info = context.getInfo();
        int check = index + 117;
        sequence = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return info;
    }

    public static SdkInfoCollector createInfoCollector() {
        SdkInfoCollector sdkInfoCollector = new SdkInfoCollector();
        int check = index + 115;
        sequence = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return sdkInfoCollector;
    }

    private static TouchState getCore(){
        index = (sequence + 27) % 128;
        TouchState component = ViewTracker.getInstance().getState();
        int check = sequence + 59;
        index = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return component;
    }

    public static Counter createCounter(){
        Counter counter = new Counter();
        sequence = (index + 99) % 128;
        return counter;
    }

    public static JsBridge createJsBridge() {
        JsBridge bridge = new JsBridge();
        index = (sequence + 81) % 128;
        return bridge;
    }

    public static ConfigFilter createConfigFilter() {
        ConfigFilter filter = new ConfigFilter();
        index = (sequence + 119) % 128;
        return filter;
    }

    public static long getTimestamp(){
        int next = index + 75;
        sequence = next % 128;
        if (next % 2 != 0) {
            getCore().getTimestamp();
            throw null;
        }
        long timestamp = getCore().getTimestamp();
        int check = index + 17;
        sequence = check % 128;
        if (check % 2 != 0) {
            int trap = 45 / 0;
        }
        return timestamp;
    }

    public static long getSessionTime() {
        sequence = (index + 101) % 128;
        long time = LoaderUtils.now();
        index = (sequence + 61) % 128;
        return time;
    }

    public static Activity getCurrentActivity() {
        index = (sequence + 107) % 128;
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        int check = sequence + 57;
        index = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return activity;
    }

    public final Object dispatchEvent(List<Object> args) {
        index = (sequence + 15) % 128;
        String eventName = getArg(args, 0, String.class);
        List<Object> eventArgs = argsFrom(args, 1);
        AdQualityController controller = SdkSettings.getInstance().getController();
        if(controller!=null){
            sequence = (index + 99) % 128;
            controller.sendEvent(eventName, eventArgs);
        }
        int check = index + 67;
        sequence = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return null;
    }

    public final Object registerListener(final VariableScope context, List<Object> args, final VariableScope scope) {
        sequence = (index + 121) % 128;
        final FunctionCall function = getArg(args, 0, FunctionCall.class);
        if(function!=null){
            context.addListener(new EventListener() {
                @Override
                public JSONObject onEvent(String eventName, JSONObject data) {
                    return (JSONObject) function.invoke(scope, context, Arrays.asList(eventName, data)).getValue();
                }
            });
            index = (sequence + 85) % 128;
        }
        return null;
    }
}
