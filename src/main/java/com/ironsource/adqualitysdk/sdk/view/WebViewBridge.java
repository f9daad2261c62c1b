package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewBridge<T> extends BaseBridge
    implements View.OnLayoutChangeListener {
  // Counters driving the opaque branch checks spread over this class.
  private static int branchSeed = 1;
  private static int branchState;
  // Grid width and table for the pair-substitution string decoder.
  private static char gridWidth = '\u0006';
  private static char[] gridTable = {};
  private Map<WebView, ViewHandle> trackedViews = new WeakHashMap<>();
  private List<WebViewCallback> listeners = new ArrayList<>();
  private ViewHandle webViewHandler;
  private String pageTag;
  private boolean logEnabled;
  private boolean reportOnly;
  private UrlFilter urlFilter;
  private List<String> allowedPrefixes;

  private static String decodeText(byte key, int length, String text) {
    char[] chars = text != null ? text.toCharArray() : null;
    String result;
    synchronized (PairDecoderState.lock) {
      char[] table = gridTable;
      char width = gridWidth;
      char[] output = new char[length];
      if (length % 2 != 0) {
        length--;
        output[length] = (char) (chars[length] - key);
      }
      if (length > 1) {
        PairDecoderState.index = 0;
        while (PairDecoderState.index < length) {
          PairDecoderState.first = chars[PairDecoderState.index];
          PairDecoderState.second = chars[PairDecoderState.index + 1];
          if (PairDecoderState.first == PairDecoderState.second) {
            output[PairDecoderState.index] = (char) (PairDecoderState.first - key);
            output[PairDecoderState.index + 1] = (char) (PairDecoderState.second - key);
          } else {
            PairDecoderState.firstRow = PairDecoderState.first / width;
            PairDecoderState.firstColumn = PairDecoderState.first % width;
            PairDecoderState.secondRow = PairDecoderState.second / width;
            PairDecoderState.secondColumn = PairDecoderState.second % width;
            if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
              PairDecoderState.firstRow = Strings.DecoderMath.wrapIndex(PairDecoderState.firstRow, width, 1, width);
              PairDecoderState.secondRow = Strings.DecoderMath.wrapIndex(PairDecoderState.secondRow, width, 1, width);
              int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
              int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
              int position = PairDecoderState.index;
              output[position] = table[firstIndex];
              output[position + 1] = table[secondIndex];
            } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
              PairDecoderState.firstColumn = Strings.DecoderMath.wrapIndex(PairDecoderState.firstColumn, width, 1, width);
              PairDecoderState.secondColumn = Strings.DecoderMath.wrapIndex(PairDecoderState.secondColumn, width, 1, width);
              int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
              int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
              int position = PairDecoderState.index;
              output[position] = table[firstIndex];
              output[position + 1] = table[secondIndex];
            } else {
              int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.secondColumn;
              int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.firstColumn;
              int position = PairDecoderState.index;
              output[position] = table[firstIndex];
              output[position + 1] = table[secondIndex];
            }
          }
          PairDecoderState.index += 2;
        }
      }
      result = new String(output);
    }
    return result;
  }

  public abstract T resolveTarget(WebView webView);

  @Override
  public final String getTag(Object callback) {
    int step = branchState + 81;
    branchSeed = step % 128;
    String tag;
    if (step % 2 == 0) {
      tag = this.pageTag;
      int trap = 31 / 0;
    } else {
      tag = this.pageTag;
    }
    return tag;
  }

  public final void dispatchEvent(JSONObject json, WebView webView, T callback) {
    branchSeed = (branchState + 41) % 128;
    putAttachedState(json, webView);
    super.onSend(json, webView, callback);
    int step = branchState + 73;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      int trap = 34 / 0;
    }
  }

  @Override
  public final void onDispatch(JSONObject json, Object webViewObj, Object callback) {
    int step = branchSeed + 61;
    branchState = step % 128;
    int parity = step % 2;
    dispatchInternal(json, (WebView) webViewObj, (T) callback);
    if (parity != 0) {
      throw null;
    }
    branchState = (branchSeed + 69) % 128;
  }

  private void dispatchInternal(JSONObject json, WebView webView, T callback) {
    branchState = (branchSeed + 31) % 128;
    json.remove(JsonKeys.removeKey);
    super.onDispatch(json, webView, callback);
    branchState = (branchSeed + 83) % 128;
  }

  @Override
  public final void onSend(JSONObject msgJson, Object callback, Object param) {
    branchSeed = (branchState + 25) % 128;
    dispatchEvent(msgJson, (WebView) callback, (T) param);
    branchSeed = (branchState + 95) % 128;
  }

  public final void onPageFinished(WebView webView) {
    int state = branchState;
    int step = state + 45;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      int trap = 49 / 0;
      if (webView == null) {
        return;
      }
    } else if (webView == null) {
      return;
    }
    state += 123;
    branchSeed = state % 128;
    if (!trackedViews.containsKey(webView)) {
      branchState = (branchSeed + 75) % 128;
      ViewHandle handle = ViewHandle.create(webView, decodeText((byte) (83 - TextUtils.indexOf("", "")),
              9 - Color.green(0), "").intern());

      if (webViewHandler == null) {
        webViewHandler = handle;
      }

      trackedViews.put(webView, handle);
      WebViewCallback callback = createJsListener();
      listeners.add(callback);
      handle.addListener(callback);
      refreshTracking(webView);
      webView.addOnLayoutChangeListener(this);
    }
  }

  public static void refreshView(WebViewBridge bridge, WebView webView) {
    int step = branchState + 81;
    branchSeed = step % 128;
    int parity = step % 2;
    bridge.refreshTracking(webView);
    if (parity == 0) {
      throw null;
    }
  }

  private void refreshTracking(WebView webView) {
    branchState = (branchSeed + 109) % 128;
    ViewHandle handle = trackedViews.get(webView);
    if (logEnabled && handle.isReady()) {
      int step = branchState + 41;
      branchSeed = step % 128;
      if (step % 2 == 0) {
        WebViewClientUtils.isAttached(webView);
        throw null;
      }
      if (!WebViewClientUtils.isAttached(webView)) {
        handle.attach();
      }
      notifyViewChanged(webView);
    }
  }

  private void notifyViewChanged(WebView view) {
    int step = branchSeed + 39;
    branchState = step % 128;
    if (step % 2 != 0) {
      urlFilter.onPageFinished(view);
      throw null;
    }
    urlFilter.onPageFinished(view);
  }

  public static boolean isReportOnly(WebViewBridge bridge) {
    int state = branchState;
    branchSeed = (state + 31) % 128;
    boolean value = bridge.reportOnly;
    branchSeed = (state + 73) % 128;
    return value;
  }

  public final void setPageTag(String pageTag) {
    int state = branchState;
    this.pageTag = pageTag;
    branchSeed = (state + 15) % 128;
  }

  public static AdEntryRegistry.EntryObserver getObserver(WebViewBridge bridge) {
    branchState = (branchSeed + 121) % 128;
    AdEntryRegistry.EntryObserver observer = bridge.readObserver();
    branchState = (branchSeed + 125) % 128;
    return observer;
  }

  private AdEntryRegistry.EntryObserver readObserver() {
    int state = branchState;
    int step = state + 71;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    ViewHandle handle = webViewHandler;
    if (handle != null) {
      state += 53;
      branchSeed = state % 128;
      if (state % 2 == 0) {
        handle.getObserver();
        throw null;
      }
      return handle.getObserver();
    }
    return null;
  }

  public static List getAllowedPrefixes(WebViewBridge bridge) {
    int state = branchState = (branchSeed + 67) % 128;
    List prefixes = bridge.allowedPrefixes;
    branchSeed = (state + 35) % 128;
    return prefixes;
  }

  public final WebView getWebView() {
    int step = branchState + 43;
    int next = step % 128;
    branchSeed = next;
    if (step % 2 == 0) {
      ViewHandle handle = webViewHandler;
      int trap = 97 / 0;
      if (handle != null) {
        return webViewHandler.getWebView();
      }
    } else if (webViewHandler != null) {
      return webViewHandler.getWebView();
    }
    next += 51;
    branchState = next % 128;
    return null;
  }

  public final void addWebViews(List<WebView> offerwallWebViews) {
    branchSeed = (branchState + 111) % 128;
    if (offerwallWebViews != null) {
      Iterator<WebView> iterator = offerwallWebViews.iterator();
      branchSeed = (branchState + 55) % 128;
      while (iterator.hasNext()) {
        onPageFinished(iterator.next());
      }
    }
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom,
                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
    try {
      if (view instanceof WebView) {
        WebView wv = (WebView) view;
        if (trackedViews.containsKey(wv)) {
          refreshTracking(wv);
          branchSeed = (branchState + 71) % 128;
        }
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(decodeText((byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 78),
              TextUtils.lastIndexOf("", '0', 0) + 17, "").intern(),
              decodeText((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32),
              (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23, "").intern(), throwable, false);
      return;
    }
    branchSeed = (branchState + 29) % 128;
  }


  private WebViewCallback createJsListener() {
    final WebViewBridge<T> bridge = this;
    WebViewCallback callback = new WebViewCallback() {
      // Counters driving the opaque branch checks of this callback.
      private static int callbackSeed;
      private static int callbackState = 1;
      // Tables and offsets for the two string decoders below.
      private static short[] shortTable;
      private static int tableOffset = -1942637121;
      private static int lengthBias = 13;
      private static int charBase = -1280533209;
      private static byte[] byteTable = {};
      private static boolean useChars = true;
      private static boolean useBytes = true;
      private static int charOffset = 46;
      private static char[] charSource = {};

      @Override
      public final void onPageFinished(WebView webView) {
        int step = callbackSeed + 101;
        callbackState = step % 128;
        if (step % 2 == 0) {
          WebViewBridge.refreshView(bridge, webView);
          throw null;
        }
        WebViewBridge.refreshView(bridge, webView);
        int next = callbackSeed + 5;
        callbackState = next % 128;
        if (next % 2 == 0) {
          throw null;
        }
      }

      @Override
      public final void onPageCommand(WebView webView, String url, boolean notify) {
        if (WebViewBridge.isReportOnly(bridge)) {
          int step = callbackSeed + 13;
          callbackState = step % 128;
          if (step % 2 == 0) {
            WebViewBridge.getAllowedPrefixes(bridge);
            throw null;
          }
          if (WebViewBridge.getAllowedPrefixes(bridge) != null) {
            callbackState = (callbackSeed + 103) % 128;
            if (!WebViewBridge.getAllowedPrefixes(bridge).isEmpty()) {
              for (String prefix : (List<String>) WebViewBridge.getAllowedPrefixes(bridge)) {
                if (url.startsWith(prefix)) {
                  int next = callbackSeed + 3;
                  callbackState = next % 128;
                  int parity = next % 2;
                  sendMessage(webView, url, notify);
                  if (parity == 0) {
                    throw null;
                  }
                  return;
                }
              }
              return;
            }
          }
          sendMessage(webView, url, notify);
        }
      }

      private void sendMessage(WebView webView, String url, boolean shouldReport) {
        JSONObject message = new JSONObject();
        try {
          message.put(JsonKeys.messageKey, url);
          String eventKey = JsonKeys.eventKey;
          short seed = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
          int offset = 1942637153 - TextUtils.indexOf("", '0', 0);
          int base = 1280533328 - View.resolveSize(0, 0);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          message.put(eventKey, decodeShort(seed, offset, base,
                  (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  -10 - View.resolveSize(0, 0)).intern());
          message.put(JsonKeys.urlKey, webView.getOriginalUrl());
          if (shouldReport) {
            message.put(JsonKeys.reportFlagKey, true);
          }
        } catch (JSONException exception) {
          AdQualityLogger.logThrowableShort(decodeChars(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null, "").intern(),
                  decodeChars(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "").intern() + exception.getLocalizedMessage());
          bridge.sendWithObserver(message, webView, WebViewBridge.getObserver(bridge), bridge.resolveTarget(webView));
          callbackSeed = (callbackState + 59) % 128;
          return;
        }
        callbackState = (callbackSeed + 29) % 128;
        bridge.sendWithObserver(message, webView, WebViewBridge.getObserver(bridge), bridge.resolveTarget(webView));
        callbackSeed = (callbackState + 59) % 128;
      }

      @Override
      public final void onPageLoaded(WebView webView, String command) {
        try {
          JSONObject internalMessage = new JSONObject();
          internalMessage.put(JsonKeys.payloadKey, command);
          internalMessage.put(JsonKeys.typeKey, JsonKeys.typeValue);
          JSONObject outer = new JSONObject();
          outer.put(JsonKeys.wrapperKey, internalMessage);
          bridge.postToPage(outer, webView, this, bridge.resolveTarget(webView));
        } catch (Exception exception) {
          ErrorReporter.report(decodeChars(127 - View.MeasureSpec.getMode(0), null, null, "").intern(),
                  decodeChars((android.os.Process.myTid() >> 22) + 127, null, null, "").intern(), exception, false);
          return;
        }
        int step = callbackState + 31;
        callbackSeed = step % 128;
        if (step % 2 != 0) {
          int trap = 15 / 0;
        }
      }

      @Override
      public final void onUrlCommand(WebView webView, String scheme, String command) {
        String url = command.substring(0, command.indexOf('?'));
        String params = command.substring(command.indexOf('?') + 1);
        short refreshSeed = (short) Color.red(0);
        float maxVolume = AudioTrack.getMaxVolume();
        if (url.equals(decodeShort(refreshSeed, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1942637120,
                1280533324 - (ViewConfiguration.getEdgeSlop() >> 16), (byte) View.combineMeasuredStates(0, 0),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 7).intern())) {
          callbackSeed = (callbackState + 113) % 128;
          WebViewBridge.refreshView(bridge, webView);
          return;
        }
        float length = PointF.length(0.0F, 0.0F);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (url.equals(decodeShort((short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1942637125,
                1263756108 - Color.rgb(0, 0, 0), (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                TextUtils.indexOf("", "", 0, 0) - 7).intern())) {
          JSONObject data = WebViewBridge.parseJsonSafely(params);
          bridge.dispatchEvent(data, webView, bridge.resolveTarget(webView));
          callbackSeed = (callbackState + 125) % 128;
          return;
        }
        short configSeed = (short) (AndroidCharacter.getMirror('0') - 48);
        int configOffset = Color.red(0) + 1942637131;
        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
        int configBase = 1280533325 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1);
        byte configMask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        if (url.equals(decodeShort(configSeed, configOffset, configBase, configMask,
                -6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
          callbackSeed = (callbackState + 49) % 128;
          JSONObject data = WebViewBridge.parseJsonSafely(params);
          bridge.dispatchWithObserver(data, webView, WebViewBridge.getObserver(bridge), bridge.resolveTarget(webView));
          callbackSeed = (callbackState + 69) % 128;
          return;
        }
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (url.equals(decodeChars(127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), null, null,
                "").intern())) {
          callbackSeed = (callbackState + 5) % 128;
          JSONObject data = WebViewBridge.parseJsonSafely(params);
          data.remove(JsonKeys.removeKey);
          bridge.dispatchTo(data, webView, bridge.resolveTarget(webView));
          return;
        }
        short eventSeed = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int eventOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1942637136;
        float maxVolumeAgain = AudioTrack.getMaxVolume();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        if (url.equals(decodeShort(eventSeed, eventOffset, (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) + 1280533323,
                (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) - 7).intern())) {
          JSONObject json = WebViewBridge.parseJsonSafely(params);
          String houseKey = json.optString(decodeChars(TextUtils.lastIndexOf("", '0') + 128, null, null, "").intern());
          short bundleSeed = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
          int bundleOffset = 1942637141 - KeyEvent.normalizeMetaState(0);
          long elapsedRealtimeLast = SystemClock.elapsedRealtime();
          int bundleBase = 1280533311 - (elapsedRealtimeLast < 0L ? -1 : elapsedRealtimeLast == 0L ? 0 : 1);
          byte bundleMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
          long uptimeMillis = SystemClock.uptimeMillis();
          String bundle = json.optString(decodeShort(bundleSeed, bundleOffset, bundleBase, bundleMask,
                  (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 9).intern());
          short contentSeed = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
          long packedPositionForGroupAgain = ExpandableListView.getPackedPositionForGroup(0);
          String content = json.optString(decodeShort(contentSeed,
                  1942637145 - (packedPositionForGroupAgain < 0L ? -1 : packedPositionForGroupAgain == 0L ? 0 : 1),
                  1280533309 - TextUtils.lastIndexOf("", '0', 0), (byte) Gravity.getAbsoluteGravity(0, 0),
                  (ViewConfiguration.getKeyRepeatDelay() >> 16) - 7).intern());
          String url2 = json.optString(decodeShort((short) TextUtils.indexOf("", "", 0),
                  (ViewConfiguration.getLongPressTimeout() >> 16) + 1942637150,
                  TextUtils.indexOf("", "", 0, 0) + 1280533310,
                  (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                  (KeyEvent.getMaxKeyCode() >> 16) - 8).intern());
          ErrorReporter.logEvent(houseKey, bundle, content, url2);
        }
      }

      private static String decodeChars(int shift, String text, int[] codes, String payload) {
        byte[] bytes;
        try {
          bytes = payload != null ? payload.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
          throw new IllegalStateException(e);
        }
        char[] characters = text != null ? text.toCharArray() : null;
        String result;
        synchronized (DecoderState2.lock) {
          char[] source = charSource;
          int offset = charOffset;
          if (useBytes) {
            char[] output = new char[DecoderState2.length = bytes.length];
            DecoderState2.index = 0;
            while (DecoderState2.index < DecoderState2.length) {
              int position = DecoderState2.index;
              output[position] = (char) (source[bytes[DecoderState2.length - 1 - position] + shift] - offset);
              DecoderState2.index = position + 1;
            }
            return new String(output);
          }
          if (useChars) {
            char[] output = new char[DecoderState2.length = characters.length];
            DecoderState2.index = 0;
            while (DecoderState2.index < DecoderState2.length) {
              int position = DecoderState2.index;
              output[position] = (char) (source[characters[DecoderState2.length - 1 - position] - shift] - offset);
              DecoderState2.index = position + 1;
            }
            return new String(output);
          }
          char[] output = new char[DecoderState2.length = codes.length];
          DecoderState2.index = 0;
          while (DecoderState2.index < DecoderState2.length) {
            int position = DecoderState2.index;
            output[position] = (char) (source[codes[DecoderState2.length - 1 - position] - shift] - offset);
            DecoderState2.index = position + 1;
          }
          result = new String(output);
        }
        return result;
      }

      private static String decodeShort(short seed, int offset, int base, byte mask, int delta) {
        String result;
        synchronized (CipherState.lock) {
          StringBuilder builder = new StringBuilder();
          int bias = lengthBias;
          int count = delta + bias;
          int fromTable = 0;
          if (count == -1) {
            fromTable = 1;
          }
          if (fromTable != 0) {
            byte[] byteValues = byteTable;
            if (byteValues != null) {
              count = (byte) (byteValues[tableOffset + offset] + bias);
            } else {
              count = (short) (shortTable[tableOffset + offset] + bias);
            }
          }
          if (count > 0) {
            CipherState.position = offset + count - 2 + tableOffset + fromTable;
            CipherState.mode = mask;
            builder.append(CipherState.current = (char) (base + charBase));
            CipherState.previous = CipherState.current;
            CipherState.counter = 1;
            while (CipherState.counter < count) {
              byte[] byteValues = byteTable;
              char previous;
              short step;
              byte currentMask;
              if (byteValues != null) {
                byte value = byteValues[CipherState.position--];
                previous = CipherState.previous;
                step = (byte) (value + seed);
                currentMask = CipherState.mode;
              } else {
                short value = shortTable[CipherState.position--];
                previous = CipherState.previous;
                step = (short) (value + seed);
                currentMask = CipherState.mode;
              }
              CipherState.current = (char) (previous + (step ^ currentMask));
              builder.append(CipherState.current);
              CipherState.previous = CipherState.current;
              CipherState.counter++;
            }
          }
          result = builder.toString();
        }
        return result;
      }
    };
    int step = branchSeed + 41;
    branchState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return callback;
  }

  private static void putAttachedState(JSONObject json, WebView webView) {
    if (webView != null) {
      int step = branchState + 71;
      branchSeed = step % 128;
      boolean attached = false;
      String key = JsonKeys.attachedKey;
      if (step % 2 == 0) {
        IBinder windowToken = webView.getWindowToken();
        int trap = 86 / 0;
        if (windowToken != null) {
          branchSeed = (branchState + 45) % 128;
          attached = true;
        }
      } else if (webView.getWindowToken() != null) {
        branchSeed = (branchState + 45) % 128;
        attached = true;
      }
      try {
        json.put(key, attached);
      } catch (JSONException e) {
        // the attach flag is left out when it cannot be written
      }
    }
  }

  private static JSONObject parseJson(String data) {
    int step = branchState + 39;
    branchSeed = step % 128;
    int parity = step % 2;
    try {
      String decodeString;
      if (parity == 0) {
        decodeString = URLDecoder.decode(data, decodeText((byte) (113 >>> Color.green(0)),
                5 >> ViewConfiguration.getFadingEdgeLength() % 51, "").intern());
      } else {
        decodeString = URLDecoder.decode(data, decodeText((byte) (Color.green(0) + 99),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 5, "").intern());
      }
      if (!TextUtils.isEmpty(decodeString)) {
        return new JSONObject(decodeString);
      }
    } catch (Exception exception) {
      AdQualityLogger.logThrowableQuiet(decodeText((byte) (78 - View.MeasureSpec.getSize(0)),
              TextUtils.getOffsetAfter("", 0) + 16, "").intern(),
              decodeText((byte) (40 - TextUtils.lastIndexOf("", '0', 0)), KeyEvent.keyCodeFromString("") + 18,
              "").intern(), exception);
    }
    JSONObject json = new JSONObject();
    branchState = (branchSeed + 11) % 128;
    return json;
  }

  public static JSONObject parseJsonSafely(String data) {
    int step = branchSeed + 119;
    branchState = step % 128;
    int parity = step % 2;
    JSONObject json = parseJson(data);
    if (parity != 0) {
      int trap = 60 / 0;
    }
    int next = branchState + 9;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      int trap = 9 / 0;
    }
    return json;
  }

  public final void configure(String reportUrl, List<String> webViewScriptUrl, boolean pLogEnabled, boolean pReportOnly, boolean allowAllWebViews) {
    logEnabled = pLogEnabled;
    urlFilter = new UrlFilter(reportUrl, allowAllWebViews);
    reportOnly = pReportOnly;
    this.allowedPrefixes = webViewScriptUrl;
    branchSeed = (branchState + 15) % 128;
  }

  public final void release() {
    int step = branchState + 113;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      trackedViews.keySet().iterator();
      throw null;
    }
    Iterator<WebView> iterator = trackedViews.keySet().iterator();
    while (iterator.hasNext()) {
      int next = branchState + 17;
      branchSeed = next % 128;
      ViewHandle handle;
      Iterator<WebViewCallback> callbacks;
      if (next % 2 == 0) {
        WebView webView = iterator.next();
        webView.removeOnLayoutChangeListener(this);
        handle = trackedViews.get(webView);
        callbacks = listeners.iterator();
        int trap = 25 / 0;
      } else {
        WebView webView = iterator.next();
        webView.removeOnLayoutChangeListener(this);
        handle = trackedViews.get(webView);
        callbacks = listeners.iterator();
      }
      while (callbacks.hasNext()) {
        branchState = (branchSeed + 125) % 128;
        handle.removeListener(callbacks.next());
        branchState = (branchSeed + 5) % 128;
      }
    }
    listeners.clear();
    webViewHandler = null;
    trackedViews.clear();
  }
}
