package com.ironsource.adqualitysdk.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityController {

    private static long xorKey = -4862398375457279700L;
    private static int[] decryptKey = {};
    private static char pairModulus = '\u0003';
    private static char[] pairTable = {};
    private static char[] textTable = {};

    private String appKey;
    private List<SdkProbe> configs = new ArrayList<>();
    private Map<String, String> stringParams = new HashMap<>();
    private List<Connector> connectors = Collections.synchronizedList(new ArrayList<Connector>());
    private Map<String, JSONObject> pendingEvents = new HashMap<>();   // per-key pending event payload
    private RequestSender sender;
    private Fallback fallback = new Fallback(new SdkCommands(), new JsonCommands(), new MethodCommands(), new ReflectCommands(), new ReflectFunctions(), new TimerFunctions(), new WebViewBindings());
    private VariableScope rootScope = VariableScope.buildRegistry();
    private Map<String, ConnectorConfig> connectorMap = new HashMap<>();

    private boolean started = false;
    private ISAdQualityInitListener initListener;
    private AdEventDispatcher dispatcher;
    private boolean timedOut = false;
    private AdEntryRegistry entryRegistry;

    public AdQualityController(RequestSender request, EventFactory registry, String appKey,
                               AdEntryRegistry manager, ISAdQualityInitListener listener) {
        sender = request;
        dispatcher = new AdEventDispatcher(TaskRunner.getExecutor(), registry);
        ErrorReporter.register(dispatcher);
        dispatcher.addListener(new EventListener() {
            @Override
            public final JSONObject onEvent(String eventName, JSONObject payload) {
                if (eventName.equals(decodeChars(Drawable.resolveOpacity(0, 0) + 8, (byte) (11 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "").intern())) {
                    return getEventsJson();
                } else {
                    return null;
                }
            }
        });
        this.appKey = appKey;
        entryRegistry = manager;
        initListener = listener;
    }

    public final synchronized void reset() {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void runSafely() {
                for (Connector connector : getConnectorCopy()) {
                    connector.destroy();
                }
                getConnectors().clear();
                connectors = null;
            }

        });
        TaskRunner.post(new AdEntryRegistry$4(entryRegistry));
        entryRegistry = null;
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void runSafely() {
                rootScope = null;
            }
        });
    }

    public final synchronized void start(final Context context, final Runnable runnable) {
        if (!started) {
            initDefaultConnector(context, new SafeRunnable() {
                @Override
                public final void runSafely() {
                    TaskRunner.post(new SafeRunnable() {
                        @Override
                        public final void runSafely() {
                            runnable.run();
                        }
                    });
                    loadConnectors(context);
                }
            });
            started = true;
            return;
        }
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void runSafely() {
                runnable.run();
            }
        });
    }

    private void initDefaultConnector(final Context context, final SafeRunnable onDone) {
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void runSafely() {
                final SdkProbe adapter = AdapterRegistry.createDefaultAdapter();
                final String newAppKey = AdapterRegistry.getVersionName();
                final String fixedKey = newAppKey.toLowerCase();
                entryRegistry.addEntry(fixedKey);
                TaskRunner.execute(new SafeRunnable() {
                    @Override
                    public final void runSafely() {
                        loadConnector(context, newAppKey, fixedKey, adapter, onDone);
                    }
                });
            }
        });
    }

    private void loadConnectors(final Context context) {
        AdQualityLogger.logInfo(decryptString("", (Process.myPid() >> 22) + 38629).intern(),
                decryptBlocks(new int[]{}, (Process.getThreadPriority(0) + 20 >> 6) + 36).intern()
                        + IronSourceAdQuality.getSDKVersion()
                        + decryptBlocks(new int[]{}, TextUtils.indexOf("", "", 0) + 15).intern());
        TaskRunner.executeDelayed(new SafeRunnable() {
            @Override
            public final void runSafely() {
                TaskRunner.post(new SafeRunnable() {
                    @Override
                    public final void runSafely() {
                        if (!isSdkReady()) {
                            notifyInitResult();
                            return;
                        }
                        timedOut = true;
                    }
                });
            }
        }, RemoteConfig.getInstance().getInitTimeout());
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void runSafely() {
                connectorMap = RemoteConfig.getInstance().getConnectorConfigs();
                loadNextAdapter(context, AdapterRegistry.getAdapterNames(), new SafeRunnable() {
                    @Override
                    public final void runSafely() {
                        if (isSdkReady()) {
                            notifyInitResult();
                        }
                    }
                });

                RemoteConfig.getInstance().addUpdateListener(new UpdateListener() {
                    @Override
                    public final void onUpdate() {
                        connectorMap = RemoteConfig.getInstance().getConnectorConfigs();
                        AdQualityLogger.logDebug(decodeText(null, true, new int[]{}).intern(), decodeText("", false, new int[]{}).intern());
                        removeDisabledConnectors();
                    }

                });
            }
        });
    }

    private synchronized void notifyInitResult() {
        if (timedOut && !entryRegistry.allEntriesReady()) {
            getInitListener().adQualitySdkInitFailed(
                    ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                    decryptString("",
                    29682 - ExpandableListView
                                    .getPackedPositionChild(0L)).intern());
            return;
        }
        getInitListener().adQualitySdkInitSuccess();
    }

    public final void sendEvent(String eventName, List<Object> params) {
        for (Connector connector : getConnectorCopy()) {
            connector.sendEvent(eventName, params);
        }
    }

    public final void sendEvent(String eventName) {
        sendEvent(eventName, new ArrayList<>());
    }

    public final JSONObject getEventsJson() {
        try {
            return buildEventsJson(getPendingEvents());
        } catch (JSONException e) {
            AdQualityLogger.logThrowable(
                    decryptString("",
                            28288 - ImageFormat.getBitsPerPixel(0)).intern(),
                    decryptBlocks(new int[]{ }, Gravity.getAbsoluteGravity(0, 0) + 31).intern(),
                    e
            );
            return new JSONObject();
        }
    }

    public final JSONObject getSettingsJson() {
        JSONObject result = new JSONObject();
        JSONObject settingsJson = new JSONObject();
        try {
            for (String key : new HashSet<>(getStringParams().keySet())) {
                settingsJson.put(key, getStringParams().get(key));
            }
            float maxVolume = AudioTrack.getMaxVolume();
            result.put(decryptString("", (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 57990).intern(), settingsJson);
        } catch (JSONException e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.logThrowable(
                    decryptString("",
                            28289 - KeyEvent.normalizeMetaState(0)).intern(),
                    decryptString("",
                            (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 30059).intern(),
                    e
            );
        }
        return result;
    }

    private void recordConnectorEvent(final Connector connector, final String sdkVersion) {
        final String url = connector.getKey();
        TaskRunner.post(new AdEntryRegistry$5(entryRegistry, url,
                AdEntry.EntryStatus.LOADED));
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void runSafely() {
                if (isConnectorCompatible(connector) && isConnectorMatch(connector, sdkVersion)) {
                    getPendingEvents().put(url, buildConnectorJson(connector));
                    return;
                }
                markDisabled(url, getPendingEvents().get(url));
                TaskRunner.execute(new SafeRunnable() {
                    @Override
                    public final void runSafely() {
                        connector.destroy();
                    }
                });
                getConnectors().remove(connector);
            }

        });
    }

    private void removeDisabledConnectors() {
        ArrayList<Connector> filteredConnectors = new ArrayList<>();
        for (Connector connector : getConnectorCopy()) {
            if (isConnectorDisabled(connector.getKey())) {
                filteredConnectors.add(connector);
            }
        }
        for (final Connector connector : filteredConnectors) {
            AdQualityLogger.logInfo(
                    decryptString("", 28289 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
                    decryptString("", 36821 - Color.green(0)).intern() + connector.getName() + decryptBlocks(new int[]{ }, 9 - TextUtils.lastIndexOf("", '0', 0)).intern());
            String url = connector.getKey();
            markDisabled(url, getPendingEvents().get(url));
            TaskRunner.execute(new SafeRunnable() {
                @Override
                public final void runSafely() {
                    connector.destroy();
                }
            });
            getConnectors().remove(connector);
        }
    }

    private void loadConnectorsAsync(final Context context,
                                     final String appKey, final String sdkVersion, final List<SdkProbe> configs,
                                     final SafeRunnable onDone) {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void runSafely() {
                loadConnectorList(context, appKey, sdkVersion, configs, onDone);
            }
        });
    }

    private void loadConnectorList(Context context, String appKey, String sdkVersion,
                                   List<SdkProbe> configs, SafeRunnable onDone) {
        for (SdkProbe config : configs) {
            loadConnector(context, appKey, sdkVersion, config, onDone);
        }
    }

    private void loadConnector(final Context context, final String appKey, final String sdkVersion,
                               final SdkProbe config, final SafeRunnable onDone) {
        Request initInfo = config.getConnectorRequest();
        final AdapterBase adapter = config.createAdapter();
        storeConfigValue(sdkVersion, adapter);
        TaskRunner.post(new AdEntryRegistry$5(entryRegistry,
                sdkVersion, AdEntry.EntryStatus.LOADING));

        final String url = sender.getCachedOrRequest(initInfo, new Listener() {
            @Override
            public final void onLoaded(String newUrl) {
                Connector verifier = createConnectorFor(context, newUrl, adapter);
                loadConnectorsOf(context, appKey, sdkVersion, config, verifier, false, adapter, onDone);
            }
        });

        TaskRunner.executeDelayed(new SafeRunnable() {
            @Override
            public final void runSafely() {
                Connector cachedVerifier = createConnectorFor(context, url, adapter);
                loadConnectorsOf(context, appKey, sdkVersion, config, cachedVerifier, true, adapter, onDone);
            }
        }, getInitDelay());
    }

    private void loadConnectorsOf(final Context context, final String appKey, final String sdkVersion,
                                  final SdkProbe config, final Connector connector, final boolean isCached,
                                  final AdapterBase adapter, final SafeRunnable onDone) {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public final void runSafely() {
                if (connector != null) {
                    getConnectors().add(connector);
                    recordConnectorEvent(connector, adapter != null ? adapter.getName() : null);
                }
                onDone.run();
            }
        });
    }

    private static long getInitDelay() {
        if (RemoteConfig.getInstance().shouldDelayLoad()) {
            return 2000L;
        }
        return 0L;
    }

    private void storeConfigValue(String sdkVersion, AdapterBase adapter) {
        if (adapter != null) {
            String sdkInfo = adapter.getName();
            getPendingEvents().put(sdkVersion, buildEventJson(sdkInfo));
        }
    }

    private synchronized Map<String, JSONObject> getPendingEvents() {
        return pendingEvents;
    }

    private void markDisabled(String sdkVersion, JSONObject statusJson) {
        TaskRunner.post(new AdEntryRegistry$5(entryRegistry,
                sdkVersion, AdEntry.EntryStatus.DISABLED));
        if (statusJson != null) {
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                statusJson.put(decryptString("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 49031).intern(), true);
            } catch (JSONException ignored) {
            }
        }
    }

    private synchronized boolean isSdkReady() {
        return RemoteConfig.getInstance().isSdkEnabled();
    }

    private static boolean isConnectorCompatible(Connector connector) {
        String maxVersion = connector.getMinSdkVersion();
        return maxVersion == null /* any version */ || (TextMatchUtils.compareVersions(IronSourceAdQuality.getSDKVersion(), maxVersion) >= 0);
    }

    private boolean isConnectorDisabled(String connectorId) {
        return connectorMap.containsKey(connectorId) && connectorMap.get(connectorId).isDisabledFor(appKey);
    }

    private static boolean isConnectorMatch(Connector connector, String version) {
        if (!decryptString("", 6287 - ExpandableListView.getPackedPositionType(0L)).intern().equals(version)) {
            if (TextUtils.isEmpty(version)
                    || TextMatchUtils.compareVersions(version, connector.getMinVersion()) < 0
                    || TextMatchUtils.compareVersions(version, connector.getMaxVersion()) > 0) {
                return false;
            }
        }
        return true;
    }

    private synchronized List<Connector> getConnectors() {
        return connectors;
    }

    private List<Connector> getConnectorCopy() {
        List<Connector> list = getConnectors();
        // Copied under the list's own lock, which its add and remove also take.
        synchronized (list) {
            return new ArrayList<Connector>(list);
        }
    }

    private static JSONObject buildEventsJson(Map<String, JSONObject> statusMap) throws JSONException {
        JSONObject resp = new JSONObject();
        JSONObject eventList = new JSONObject();
        for (String key : new HashSet<>(statusMap.keySet())) {
            JSONObject event = statusMap.get(key);
            eventList.put(key.toLowerCase(), event);
        }
        resp.put(decryptBlocks(new int[]{ }, 4 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), eventList);
        return resp;
    }

    private static JSONObject buildEventJson(String result) {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.NAME, result);
        } catch (JSONException e) {
            float minVolume = AudioTrack.getMinVolume();
            AdQualityLogger.logThrowable(decryptString("", (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 28289).intern(),
                    decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 6570).intern(),
                    e
            );
        }
        return json;
    }

    private static String firstSdkName(List<SdkProbe> candidates) {
        if (candidates == null || candidates.isEmpty() || candidates.get(0) == null) {
            return null;
        }
        return candidates.get(0).getSdkName();
    }

    private Connector createConnectorFor(Context context, String url, AdapterBase adapter) {
        if (url == null) {
            return null;
        }
        ConnectorParams verifierParams = new ConnectorParams(url, rootScope);
        return new Connector(context, verifierParams, dispatcher, fallback, adapter);
    }

    private static JSONObject buildConnectorJson(Connector connector) {
        JSONObject json = buildEventJson(connector.getSdkName());
        try {
            json.put(JsonKeys.VALUE, connector.getVersion());
        } catch (JSONException e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            AdQualityLogger.logThrowable(decryptString("", 28289 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern(),
                    decryptString("", 6569 - View.getDefaultSize(0, 0)).intern(),
                    e
            );
            return json;
        }

        return json;
    }

    private void loadNextAdapter(final Context context,
                                final List<String> remaining,
                                final Runnable onComplete) {
        while (remaining != null && remaining.size() > 0) {
            String name = remaining.remove(0);
            if (!AdapterRegistry.hasAdapter(name)) {
                continue;
            }
            final String adapterName = name;
            final List<SdkProbe> configs = AdapterRegistry.getAdapters(name);
            final String sdkVersion = AdQualityController.firstSdkName(configs);
            if (sdkVersion == null) {
                continue;
            }
            entryRegistry.addEntry(sdkVersion);
            TaskRunner.execute(new SafeRunnable() {
                @Override
                public final void runSafely() {
                    if (RemoteConfig.getInstance().isConnectorAllowed(sdkVersion, appKey)) {
                        loadConnectorsAsync(context, adapterName, sdkVersion, configs, new SafeRunnable() {
                            @Override
                            public final void runSafely() {
                                if (isSdkReady()) {
                                    TaskRunner.postDelayed(new SafeRunnable() {

                                        @Override
                                        public final void runSafely() {
                                            loadNextAdapter(context, remaining, onComplete);
                                        }
                                    }, RemoteConfig.getInstance().getLoadInterval());
                                }
                            }
                        });
                        return;
                    }
                    final JSONObject statusJson = new JSONObject();
                    markDisabled(sdkVersion, statusJson);
                    getPendingEvents().put(sdkVersion, statusJson);
                    TaskRunner.postDelayed(new SafeRunnable() {
                        @Override
                        public final void runSafely() {
                            loadNextAdapter(context, remaining, onComplete);
                        }
                    }, RemoteConfig.getInstance().getLoadInterval());
                }
            });
            if (isSdkReady()) {
                return;
            }
        }
        onComplete.run();
    }

    public final void setAdListener(ISAdQualityAdListener adListener) {
        dispatcher.setListener(adListener);
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return initListener;
    }

    private synchronized Map<String, String> getStringParams() {
        return stringParams;
    }

    private synchronized List<SdkProbe> getConfigList() {
        return configs;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decryptString(String text, int key) {
        char[] calcChar = text != null ? text.toCharArray() : null;
        synchronized (CharDecodeState.lock) {
            CharDecodeState.key = key;
            char[] out = new char[calcChar.length];
            for (CharDecodeState.index = 0; CharDecodeState.index < calcChar.length; CharDecodeState.index++) {
                int i = CharDecodeState.index;
                out[i] = (char) (calcChar[i] ^ CharDecodeState.key * i ^ xorKey);
            }
            return new String(out);
        }
    }

    // Decodes an obfuscated string constant built from a character table.
    private static String decodeText(String text, boolean reverse, int[] args) {
        byte[] calcString = text != null ? text.getBytes(StandardCharsets.ISO_8859_1) : null;
        String result;
        synchronized (Strings.lock) {
            int start = args[0];
            int length = args[1];
            int shift = args[2];
            int rotation = args[3];
            char[] charSet = new char[length];
            System.arraycopy(textTable, start, charSet, 0, length);
            if (calcString != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (Strings.index = 0; Strings.index < length; Strings.index++) {
                    int i = Strings.index;
                    if (calcString[i] == 1) {
                        decoded[i] = (char) ((charSet[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((charSet[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                charSet = decoded;
            }
            if (rotation > 0) {
                char[] charSetCopy = new char[length];
                System.arraycopy(charSet, 0, charSetCopy, 0, length);
                int split = length - rotation;
                System.arraycopy(charSetCopy, 0, charSet, split, rotation);
                System.arraycopy(charSetCopy, rotation, charSet, 0, split);
            }
            if (reverse) {
                char[] charSetTemp = new char[length];
                for (Strings.index = 0; Strings.index < length; Strings.index++) {
                    charSetTemp[Strings.index] = charSet[length - Strings.index - 1];
                }
                charSet = charSetTemp;
            }
            if (shift > 0) {
                for (Strings.index = 0; Strings.index < length; Strings.index++) {
                    charSet[Strings.index] -= args[2];
                }
            }
            result = new String(charSet);
        }
        return result;
    }

    // Decodes an obfuscated string constant by substituting character pairs through a table.
    private static String decodeChars(int length, byte offset, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (DecoderStateF.lock) {
            char[] table = pairTable;
            char size = pairModulus;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                for (DecoderStateF.index = 0; DecoderStateF.index < length; DecoderStateF.index += 2) {
                    DecoderStateF.first = chars[DecoderStateF.index];
                    DecoderStateF.second = chars[DecoderStateF.index + 1];
                    if (DecoderStateF.first == DecoderStateF.second) {
                        out[DecoderStateF.index] = (char) (DecoderStateF.first - offset);
                        out[DecoderStateF.index + 1] = (char) (DecoderStateF.second - offset);
                    } else {
                        DecoderStateF.firstRow = DecoderStateF.first / size;
                        DecoderStateF.firstColumn = DecoderStateF.first % size;
                        DecoderStateF.secondRow = DecoderStateF.second / size;
                        DecoderStateF.secondColumn = DecoderStateF.second % size;
                        if (DecoderStateF.firstColumn == DecoderStateF.secondColumn) {
                            DecoderStateF.firstRow = Strings.DecoderMath.wrapIndex(DecoderStateF.firstRow, size, 1, size);
                            DecoderStateF.secondRow = Strings.DecoderMath.wrapIndex(DecoderStateF.secondRow, size, 1, size);
                            out[DecoderStateF.index] = table[DecoderStateF.firstRow * size + DecoderStateF.firstColumn];
                            out[DecoderStateF.index + 1] = table[DecoderStateF.secondRow * size + DecoderStateF.secondColumn];
                        } else if (DecoderStateF.firstRow == DecoderStateF.secondRow) {
                            DecoderStateF.firstColumn = Strings.DecoderMath.wrapIndex(DecoderStateF.firstColumn, size, 1, size);
                            DecoderStateF.secondColumn = Strings.DecoderMath.wrapIndex(DecoderStateF.secondColumn, size, 1, size);
                            out[DecoderStateF.index] = table[DecoderStateF.firstRow * size + DecoderStateF.firstColumn];
                            out[DecoderStateF.index + 1] = table[DecoderStateF.secondRow * size + DecoderStateF.secondColumn];
                        } else {
                            out[DecoderStateF.index] = table[DecoderStateF.firstRow * size + DecoderStateF.secondColumn];
                            out[DecoderStateF.index + 1] = table[DecoderStateF.secondRow * size + DecoderStateF.firstColumn];
                        }
                    }
                }
            }
            result = new String(out);
        }
        return result;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel block cipher.
    private static String decryptBlocks(int[] args, int size) {
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] outArray = new char[args.length << 1];
            int[] paramArray = decryptKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < args.length) {
                int position = BlockCipher.index;
                block[0] = (char) (args[position] >> 16);
                block[1] = (char) args[position];
                block[2] = (char) (args[position + 1] >> 16);
                block[3] = (char) args[position + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.expandKey(paramArray);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= paramArray[round];
                    int next = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = next;
                }
                int tmp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tmp;
                BlockCipher.right ^= paramArray[16];
                BlockCipher.left ^= paramArray[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(paramArray);
                int outIndex = BlockCipher.index;
                outArray[outIndex << 1] = block[0];
                outArray[(outIndex << 1) + 1] = block[1];
                outArray[(outIndex << 1) + 2] = block[2];
                outArray[(outIndex << 1) + 3] = block[3];
                BlockCipher.index = outIndex + 2;
            }
            return new String(outArray, 0, size);
        }
    }
}
