/*
 * Holds ad-related values (format, ad info, session id, user id, tags) and a separate JSON
 * payload, and exposes them to callers through string-named commands. invoke first resolves the
 * command name to an action number, comparing the string against names produced at runtime by
 * decodeChars and decodeString, then a second switch runs the matching getter or setter. Two
 * static counters, flowCounter and flowIndex, are shared by all instances and rewritten by almost
 * every method as it runs. toJson and hasData read all instance fields together, so values set by
 * earlier commands decide what they report.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own CommandHandler: every operation is reached through invoke, because all accessors
 * below are private.
 */
public class SdkInfoCollector extends CommandBase implements CommandHandler {
    private String sessionId;
    private String userId;
    /**
     * Only exported by toJson when format is also non-null; case 2 of invoke returns its
     * getValue() or null when unset.
     */
    private AdInfo3 adInfo;
    private String format;
    /**
     * Both counters are static, so every instance and thread writes the same pair. Each assignment
     * takes a non-negative sum modulo 128, so both stay in 0–127.
     */
    private static int flowCounter = 1;
    private static int flowIndex;

    /**
     * Final, so the reference never changes; entries written here live apart from the plain
     * fields, so the setters that write this object and the setters of the fields with similar
     * names do not affect each other.
     */
    private final JSONObject payload = new JSONObject();
    /**
     * Entries added through addTag are non-empty and unique, kept in insertion order; getTags
     * hands out this same list, so callers can change it directly.
     */
    private final List<String> tags = new ArrayList<>();
    /**
     * Tables and keys read only by decodeChars and decodeString; changing any of them changes
     * every command name those methods produce, and invoke would then match none of its cases.
     */
    private static short[] decodeShorts;
    private static int decodeOffset = 98;
    private static int charBase = 1401321310;
    private static int indexBase = 246293445;
    private static byte[] decodeBytes = {};
    private static char key0 = '\u9a1b';
    private static char key1 = '\u7bfc';
    private static char key2 = '\ubf67';
    private static char key3 = '\u9b26';

    private AdInfo3 getAdInfo() {
        int step = flowIndex + 47;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Returns the field as stored, null until setAdInfo has run.
        return adInfo;
    }

    private void setAdInfo(AdInfo3 adInfo) {
        this.adInfo = adInfo;
    }

    private String getSessionId() {
        int step = flowCounter = (flowIndex + 41) % 128;
        String sessionId2 = this.sessionId;
        int next = step + 29;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sessionId2;
    }

    private List<String> getTags() {
        int step = flowCounter;
        // The live list is returned, not a copy.
        List<String> list = this.tags;
        flowIndex = (step + 81) % 128;
        return list;
    }

    @Override
    public final Object invoke(String str, List<Object> list, InvocationContext jsCallback) {
        // Resolution runs in two stages: the name's hash picks a case, then an equals check
        // against the decoded name confirms it. A different string whose hash happens to collide
        // still ends with action -1.
        flowIndex = (flowCounter + 105) % 128;
        int hashCode = str.hashCode();
        // Starts at 18 because one case below (779164621) leaves it unchanged on a match; every
        // other path assigns it explicitly.
        int action = 18;
        switch (hashCode) {
            case -2118395364:
                // The platform calls inside these arguments are given zero or empty inputs, so
                // each case compares against a fixed name; intern() does not affect the equals
                // result.
                if (str.equals(decodeChars((short) (120 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        -246293445 - Color.alpha(0), (android.os.Process.myTid() >> 22) - 1401321207,
                        (byte) (-1 - TextUtils.lastIndexOf("", '0')), View.getDefaultSize(0, 0) - 99).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1836320845:
                {
                    short shift = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 88);
                    int indexOffset = -246293393 - ExpandableListView.getPackedPositionChild(0L);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeChars(shift, indexOffset, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1401321214,
                            (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            -100 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1700761801:
                // Cases built with decodeString pass the wanted name length as the second
                // argument; decodeString returns that many decoded characters.
                if (str.equals(decodeString("",
                        ExpandableListView.getPackedPositionChild(0L) + 11).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1409157227:
                if (str.equals(decodeString("",
                        TextUtils.indexOf("", "", 0) + 13).intern())) {
                    int step = flowCounter + 99;
                    flowIndex = step % 128;
                    action = step % 2 != 0 ? 66 : 8;
                    break;
                }
                action = -1;
                break;
            case -1296571754:
                if (str.equals(decodeString("",
                        View.MeasureSpec.getSize(0) + 17).intern())) {
                    flowIndex = (flowCounter + 71) % 128;
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -1247838300:
                if (str.equals(decodeString("",
                        23 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int step = flowCounter + 25;
                    flowIndex = step % 128;
                    action = step % 2 != 0 ? 118 : 19;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (str.equals(decodeString("",
                        Color.red(0) + 15).intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case -1091371232:
                {
                    short shift = (short) (KeyEvent.getDeadChar(0, 0) + 62);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int indexOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 246293381;
                    int firstChar = -1401321213 - Color.alpha(0);
                    byte key = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (str.equals(decodeChars(shift, indexOffset, firstChar, key,
                            -98 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -869156349:
                {
                    short shift = (short) (-16777123 - Color.rgb(0, 0, 0));
                    int indexOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 246293333;
                    int firstChar = -1401321194 - Color.blue(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (str.equals(decodeChars(shift, indexOffset, firstChar,
                            (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            View.resolveSizeAndState(0, 0, 0) - 99).intern())) {
                        action = 21;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -772930430:
                if (str.equals(decodeChars((short) (-113 - TextUtils.lastIndexOf("", '0', 0)),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 246293411, Color.green(0) - 1401321195,
                        (byte) KeyEvent.getDeadChar(0, 0), -99 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -407028174:
                {
                    short shift = (short) (ExpandableListView.getPackedPositionType(0L) + 6);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(decodeChars(shift,
                            -246293366 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1401321207,
                            (byte) View.MeasureSpec.makeMeasureSpec(0, 0), Color.alpha(0) - 99).intern())) {
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -356418934:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (str.equals(decodeString("",
                            16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -140869031:
                if (str.equals(decodeString("",
                        Color.red(0) + 18).intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 205499235:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeString("",
                            22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 236043435:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeString("",
                            11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 770797430:
                {
                    short shift = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 85);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeChars(shift,
                            -246293429 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            -1401321207 - Color.red(0), (byte) TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) - 99).intern())) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 779164621:
                {
                    short shift = (short) (TextUtils.indexOf("", '0', 0) - 10);
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(decodeChars(shift, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 246293351,
                            (byte) KeyEvent.getModifierMetaStateMask() - 1401321194,
                            (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), -99 - KeyEvent.getDeadChar(0, 0))
                            .intern())) {
                        // keeps the initial action 18
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1308044955:
                if (!str.equals(decodeString("",
                        Color.red(0) + 11).intern())) {
                    action = -1;
                    break;
                }
                flowCounter = (flowIndex + 93) % 128;
                action = 7;
                break;
            case 1396624783:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeString("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10).intern())) {
                        int step = flowIndex + 1;
                        flowCounter = step % 128;
                        action = step % 2 == 0 ? 111 : 6;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1924460979:
                if (str.equals(decodeString("",
                        Gravity.getAbsoluteGravity(0, 0) + 17).intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case 1964255575:
                if (str.equals(decodeString("",
                        KeyEvent.getDeadChar(0, 0) + 21).intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 2056496294:
                if (str.equals(decodeString("",
                        16 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    flowIndex = (flowCounter + 37) % 128;
                    action = 14;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Actions 0–21 map to one accessor each; -1 and any other value fall to default and yield
        // null. Setters break out and so also return null.
        switch (action) {
            case 0:
                return getFormat();
            case 1:
                // Argument 0 is read as a String through CommandBase.getArg; the same pattern
                // serves every one-argument setter below.
                setFormat(CommandBase.getArg(list, 0, String.class));
                break;
            case 2:
                // A null ad info returns null instead of calling getValue on it.
                if (getAdInfo() != null) {
                    int step = flowIndex + 57;
                    flowCounter = step % 128;
                    if (step % 2 == 0) {
                        getAdInfo().getValue();
                        throw null;
                    }
                    return getAdInfo().getValue();
                }
                return null;
            case 3:
                // The argument is read as an Integer and converted by AdInfo3.fromValue before
                // storing.
                setAdInfo(AdInfo3.fromValue(CommandBase.getArg(list, 0, Integer.class).intValue()));
                break;
            case 4:
                return getSessionId();
            case 5:
                setSessionId(CommandBase.getArg(list, 0, String.class));
                break;
            case 6:
                return getUserId();
            case 7:
                setUserId(CommandBase.getArg(list, 0, String.class));
                break;
            case 8:
                // Gives the caller the live tag list, so later addTag calls are visible through
                // the returned reference.
                return getTags();
            case 9:
                addTag(CommandBase.getArg(list, 0, String.class));
                break;
            case 10:
                // The argument is taken as a raw List; each element is then passed to addTag as a
                // String.
                addTags(CommandBase.getArg(list, 0, List.class));
                break;
            case 11:
                // Cases 11–18 read and write entries inside payload, not the plain fields that
                // cases 0–7 use.
                return getStoredFormat();
            case 12:
                setStoredFormat(CommandBase.getArg(list, 0, String.class));
                break;
            case 13:
                return getStoredSessionId();
            case 14:
                setStoredSessionId(CommandBase.getArg(list, 0, String.class));
                break;
            case 15:
                return getReferrer();
            case 16:
                setReferrer(CommandBase.getArg(list, 0, String.class));
                break;
            case 17:
                return getEncodedTags();
            case 18:
                setEncodedTags(CommandBase.getArg(list, 0, String.class));
                break;
            case 19:
                {
                    // Returns the payload object itself, so callers can change the state that
                    // toJson later serialises.
                    JSONObject jSONObject = getPayload();
                    flowIndex = (flowCounter + 3) % 128;
                    return jSONObject;
                }
            case 20:
                // Returns a Boolean, boxed as Object.
                return hasData();
            case 21:
                return toJson();
            default:
                break;
        }
        // Reached by every setter and by unknown names, so null means either nothing to return or
        // no such command.
        return null;
    }

    private void setFormat(String str) {
        int step = flowIndex = (flowCounter + 91) % 128;
        // Any value is stored as given, including null; toJson then leaves out both format and ad
        // info.
        this.format = str;
        int next = step + 21;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private void setSessionId(String str) {
        int step = flowCounter;
        // Overwrites the previous session id; null is stored as is and toJson skips it.
        this.sessionId = str;
        flowIndex = (step + 17) % 128;
    }

    private void setStoredSessionId(String str) {
        int step = flowCounter + 97;
        flowIndex = step % 128;
        boolean even = step % 2 == 0;
        try {
            // Android's JSONObject.put replaces an existing entry, and a null value removes the
            // key instead of storing it.
            this.payload.put(BridgeKeys.SESSION_ID, str);
        } catch (JSONException unused) {
            return;
        }
        if (!even) {
            int unused = 7 / 0;
        }
        int next = flowCounter + 119;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 23 / 0;
        }
    }

    private void setUserId(String str) {
        int step = flowIndex + 83;
        int next = step % 128;
        flowCounter = next;
        int parity = step % 2;
        // userId is the plain field that getUserId returns; the payload entry under
        // BridgeKeys.USER_ID is a separate value.
        this.userId = str;
        if (parity == 0) {
            throw null;
        }
        next += 31;
        flowIndex = next % 128;
    }

    private void setReferrer(String str) {
        flowIndex = (flowCounter + 91) % 128;
        try {
            // Writes payload's BridgeKeys.USER_ID entry, which getReferrer reads back; the userId
            // field is not touched.
            this.payload.put(BridgeKeys.USER_ID, str);
        } catch (JSONException unused) {
            return;
        }
        flowCounter = (flowIndex + 81) % 128;
    }

    private void setEncodedTags(String str) {
        flowCounter = (flowIndex + 57) % 128;
        try {
            // Stores the string under BridgeKeys.TAGS in payload; the tags list is separate and is
            // not updated from it.
            this.payload.put(BridgeKeys.TAGS, str);
        } catch (JSONException unused) {
            return;
        }
        int step = flowCounter + 73;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void setStoredFormat(String str) {
        int step = flowCounter + 79;
        flowIndex = step % 128;
        try {
            // Stores under BridgeKeys.FORMAT in payload; getStoredFormat reads this entry, while
            // getFormat reads the format field.
            this.payload.put(BridgeKeys.FORMAT, str);
        } catch (JSONException unused) {
            return;
        }
        if (step % 2 != 0) {
            throw null;
        }
        int next = flowCounter + 23;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private String getStoredSessionId() {
        int step = flowIndex + 5;
        flowCounter = step % 128;
        String optString;
        if (step % 2 == 0) {
            // optString returns an empty string, not null, when the key is absent.
            optString = this.payload.optString(BridgeKeys.SESSION_ID);
            int unused = 18 / 0;
        } else {
            optString = this.payload.optString(BridgeKeys.SESSION_ID);
        }
        flowIndex = (flowCounter + 9) % 128;
        return optString;
    }

    private String getUserId() {
        int step = flowIndex;
        String str = this.userId;
        int next = step + 55;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return str;
    }

    private String getFormat() {
        int step = flowIndex + 25;
        flowCounter = step % 128;
        String str;
        if (step % 2 == 0) {
            // Returns the field as stored, so null until setFormat has been called.
            str = this.format;
            int unused = 0 / 0;
        } else {
            str = this.format;
        }
        return str;
    }

    private String getEncodedTags() {
        flowIndex = (flowCounter + 33) % 128;
        // Yields an empty string when no encoded tags were stored, so callers cannot tell a
        // missing entry from an empty value.
        String optString = this.payload.optString(BridgeKeys.TAGS);
        flowIndex = (flowCounter + 57) % 128;
        return optString;
    }

    private String getStoredFormat() {
        int step = flowCounter + 113;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            this.payload.optString(BridgeKeys.FORMAT);
            throw null;
        }
        String optString = this.payload.optString(BridgeKeys.FORMAT);
        int next = flowCounter + 107;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 36 / 0;
        }
        return optString;
    }

    private Object getReferrer() {
        flowIndex = (flowCounter + 87) % 128;
        // Reads the payload entry under BridgeKeys.USER_ID, the same one setReferrer writes.
        String optString = this.payload.optString(BridgeKeys.USER_ID);
        int step = flowCounter + 53;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return optString;
    }

    private void addTags(List<String> list) {
        // The list must not be null; each element goes through addTag, so empty strings and
        // duplicates are dropped. For example, ["a", "", "a", "b"] adds only "a" and "b".
        for (String tag : list) {
            flowIndex = (flowCounter + 3) % 128;
            addTag(tag);
            flowCounter = (flowIndex + 57) % 128;
        }
    }

    private void addTag(String str) {
        // TextUtils.isEmpty treats null and "" alike, so neither is added.
        if (!TextUtils.isEmpty(str)) {
            flowIndex = (flowCounter + 47) % 128;
            // contains uses equals, so "A" and "a" both get added while a repeated "a" does not.
            if (!this.tags.contains(str)) {
                int step = flowCounter + 117;
                flowIndex = step % 128;
                if (step % 2 != 0) {
                    this.tags.add(str);
                    int unused = 87 / 0;
                } else {
                    this.tags.add(str);
                }
            }
        }
        int next = flowIndex + 5;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private Object hasData() {
        boolean z;
        // True as soon as any one of format, sessionId or userId is non-empty, or the tag list has
        // entries. Example: format null, sessionId "", userId "u7" returns true at the userId
        // check; all three empty with no tags returns false. Payload entries are not considered.
        if (TextUtils.isEmpty(this.format)) {
            flowIndex = (flowCounter + 103) % 128;
            if (TextUtils.isEmpty(this.sessionId)) {
                int step = flowCounter + 91;
                flowIndex = step % 128;
                if (step % 2 != 0) {
                    TextUtils.isEmpty(this.userId);
                    throw null;
                }
                if (TextUtils.isEmpty(this.userId)) {
                    flowIndex = (flowCounter + 99) % 128;
                    if (this.tags.size() <= 0) {
                        flowIndex = (flowCounter + 89) % 128;
                        z = false;
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        return z;
    }

    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Format and ad info are written as a pair: if either is null, neither appears.
            if (this.format != null && this.adInfo != null) {
                flowCounter = (flowIndex + 21) % 128;
                jSONObject.putOpt(BridgeKeys.FORMAT, this.format);
                jSONObject.putOpt(BridgeKeys.AD_INFO, this.adInfo.getValue());
            }
            // putOpt skips null values, so unset session or user ids leave their keys out instead
            // of writing JSON null.
            jSONObject.putOpt(BridgeKeys.SESSION_ID, this.sessionId);
            jSONObject.putOpt(BridgeKeys.USER_ID, this.userId);
            if (this.tags.size() > 0) {
                // Tags become a JSON array in list order. Example: format "banner", adInfo null,
                // sessionId "s1", userId null, tags ["x"] gives an object holding only the session
                // id and the one-element tags array.
                jSONObject.putOpt(BridgeKeys.TAGS, new JSONArray(this.tags));
            }
            // The payload is embedded as its serialised string, not as a nested object, and only
            // when it has at least one entry.
            if (this.payload.length() > 0) {
                flowCounter = (flowIndex + 35) % 128;
                try {
                    // A failure here keeps the keys already written; the outer catch does the same
                    // for earlier steps, so a partial object is returned instead of an error.
                    jSONObject.putOpt(BridgeKeys.PAYLOAD, this.payload.toString());
                } catch (JSONException unused) {
                    // the object built so far is returned
                }
            }
        } catch (JSONException unused2) {
            // the object built so far is returned
        }
        return jSONObject;
    }

    private JSONObject getPayload() {
        int step = flowCounter;
        // The same object that the payload setters write to is returned, not a copy.
        JSONObject jSONObject = this.payload;
        int next = step + 115;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return jSONObject;
    }

    // Builds a string from the lookup table, each character derived from the previous one.
    private static String decodeChars(short s, int i, int i2, byte b, int i3) {
        String stringBuilder;
        // All work runs under DecodeBuffer.lock because the loop state lives in DecodeBuffer's
        // static fields; without the lock, concurrent calls would overwrite each other's index and
        // previous character.
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            int offset = decodeOffset;
            // The output length is the last argument plus decodeOffset; a result of exactly -1
            // means the length is read from the table at indexBase + i instead, and fromTable then
            // moves the start index by one.
            int length = i3 + offset;
            int fromTable = 0;
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bArr = decodeBytes;
                if (bArr != null) {
                    // decodeBytes is used whenever it is non-null; decodeShorts is the table read
                    // only when it is null.
                    length = (byte) (bArr[indexBase + i] + offset);
                } else {
                    length = (short) (decodeShorts[indexBase + i] + offset);
                }
            }
            // A zero or negative length yields an empty string.
            if (length > 0) {
                // Reading starts at the end of the chosen slice and moves backwards, one entry per
                // character after the first.
                DecodeBuffer.index = i + length - 2 + indexBase + fromTable;
                DecodeBuffer.key = b;
                // The first character comes from i2 + charBase alone; each later one is built
                // relative to the one before it.
                sb.append(DecodeBuffer.current = (char) (i2 + charBase));
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.count = 1;
                while (DecodeBuffer.count < length) {
                    byte[] bArr2 = decodeBytes;
                    char c;
                    short value;
                    byte mask;
                    if (bArr2 != null) {
                        byte raw = bArr2[DecodeBuffer.index--];
                        c = DecodeBuffer.previous;
                        value = (byte) (raw + s);
                        mask = DecodeBuffer.key;
                    } else {
                        short raw = decodeShorts[DecodeBuffer.index--];
                        c = DecodeBuffer.previous;
                        value = (short) (raw + s);
                        mask = DecodeBuffer.key;
                    }
                    // Each character is the previous character plus ((table entry + s) XOR key),
                    // cut to 16 bits. For example, previous 'a' (97) and a masked value of 2 give
                    // 'c' (99); a negative masked value steps backwards.
                    DecodeBuffer.current = (char) (c + (value ^ mask));
                    sb.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.count++;
                }
            }
            stringBuilder = sb.toString();
        }
        return stringBuilder;
    }

    // Decodes the characters two at a time with a 16-round block cipher.
    private static String decodeString(String str, int i) {
        // Input is read two characters at a time, so its length has to be even; i, the number of
        // characters returned, cannot exceed that length.
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // CharDecoder.position is static and shared, so the lock keeps two calls from advancing
        // the same cursor.
        synchronized (CharDecoder.lock) {
            char[] cArr = new char[toCharArray.length];
            CharDecoder.position = 0;
            char[] cArr2 = new char[2];
            while (true) {
                int i2 = CharDecoder.position;
                if (i2 >= toCharArray.length) {
                    return new String(cArr, 0, i);
                }
                cArr2[0] = toCharArray[i2];
                i2++;
                cArr2[1] = toCharArray[i2];
                // The round sum starts at this value and drops by 40503 each round; decoding
                // depends on running the rounds in this order with this schedule.
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    char c = cArr2[1];
                    char c2 = cArr2[0];
                    // Each round first updates the second character from the first using key0 and
                    // key2, then updates the first from that new second value using key1 and key3;
                    // swapping these two steps would change every result.
                    char c3 = (char) (c - (((c2 + i3) ^ ((c2 << 4) + key0)) ^ ((c2 >>> 5) + key2)));
                    cArr2[1] = c3;
                    int mixed = (c3 + i3) ^ ((c3 << 4) + key3);
                    cArr2[0] = (char) (c2 - (((c3 >>> 5) + key1) ^ mixed));
                    i3 -= 40503;
                }
                int i5 = CharDecoder.position;
                // The decoded pair is written back at the same position it was read from, so the
                // output lines up with the input.
                cArr[i5] = cArr2[0];
                cArr[i5 + 1] = cArr2[1];
                CharDecoder.position = i5 + 2;
            }
        }
    }

}
