/*
 * Holds filter criteria (five string lists, two value records and a JSON object of scalar
 * settings) and exposes them through one name-based invoke entry point. invoke turns the incoming
 * name into a command index, then either returns a list, a record value or a config field, or
 * passes its first argument to an add or set helper that changes this state. The list helpers
 * append only non-empty strings not already present. The scalar setters write into config, and
 * setConfig replaces config as a whole. toJson gathers the populated state into one JSONObject,
 * and the two static string routines build the names that invoke compares against, each serialized
 * on its own shared lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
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

public class ConfigFilter extends CommandBase implements CommandHandler {

    /**
     * Reads the same config key that setAppKey writes, so the two round-trip. optString yields an
     * empty string rather than null when the key is absent.
     */
    private String getAppKey(){
        return config.optString(ConfigKeys.PACKAGES);
    }
    private String getCampaign(){
        return config.optString(ConfigKeys.CAMPAIGN);
    }
    /**
     * The list getters return the live field, not a copy, so a caller that changes the returned
     * list changes this filter's state directly.
     */
    private List<String> getDomains() {
                return domains;    }
    private JSONObject getConfig(){
        return config;
    }
    private List<String> getIps() {
                return ips;    }
    private List<String> getPackages() {
                return packages;    }
    private List<String> getPaths() {
                return paths;    }
    /**
     * Pairs with setPlacement through the IPS key of config. That key is separate from the ips
     * list, which toJson writes at the top level.
     */
    private String getPlacement(){
        return config.optString(ConfigKeys.IPS);
    }
    /**
     * Null until command 17 sets it. invoke maps a null record to a null result.
     */
    private ValueRecord getPrimaryRecord() {
                return primaryRecord;    }
    private String getTargetUrl(){
        return config.optString(ConfigKeys.HOSTS);
    }
    private String getReferrer(){
        return config.optString(ConfigKeys.PATHS);
    }
    private String getSourceUrl(){
        return config.optString(ConfigKeys.DOMAINS);
    }
    private ValueRecord getFallbackRecord() {
                return fallbackRecord;    }
    private List<String> getHosts() {
                return hosts;    }
    /**
     * Static multiplier that decodeString mixes into every character past the header.
     */
    private static long v = 1554780771629247642L;
    /**
     * Subtracted from each character in decodeChars. decodeString has a parameter of the same name
     * that shadows this field, so decodeString does not use it.
     */
    private static int iv = 85;
    /**
     * Once set, neither record can be cleared, because their setters ignore null.
     */
    private ValueRecord primaryRecord;
    private ValueRecord fallbackRecord;
    /**
     * These final lists start empty and only grow. Nothing in this class removes entries.
     */
    private final List<String> hosts = new ArrayList<>();
    private final List<String> domains = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<String> ips = new ArrayList<>();
    private final List<String> packages = new ArrayList<>();
    /**
     * Starts as an empty object, so the scalar getters return empty strings before any setter or
     * setConfig runs.
     */
    private JSONObject config = new JSONObject();
    
    
    // The command name is matched by hash first and then against the decoded name.
    @Override
    public final Object invoke(final String name, final List<Object> args, final InvocationContext cb) {
        // -1 means no match. It falls through to the default branch of the second switch, which
        // returns null.
        int command = -1;
        // The hash only narrows the candidates. Each case still calls equals against a string
        // built at call time, so a name that merely collides on hashCode gets no command. The
        // arguments to the string builders are computed from framework calls in each case.
        switch (name.hashCode()) {
            case -1836320845:
                if (name.equals(decodeString("",
                        TextUtils.getCapsMode("", 0, 0)).intern())) {
                    command = 7;
                }
                break;
            case -1833890347:
                if (name.equals(decodeString("",
                        TextUtils.indexOf("", '0', 0, 0) + 1).intern())) {
                    command = 9;
                }
                break;
            case -1803337567:
                if (name.equals(decodeString("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 1).intern())) {
                    command = 27;
                }
                break;
            case -1712168770:
                if (name.equals(decodeChars(10 - ImageFormat.getBitsPerPixel(0),
                        "", true,
                        8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        186 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    command = 14;
                }
                break;
            case -1409157227:
                if (name.equals(decodeString("",
                        ViewConfiguration.getKeyRepeatTimeout() >> 16).intern())) {
                    command = 0;
                }
                break;
            case -1362450249:
                if (name.equals(decodeString("",
                        ViewConfiguration.getTapTimeout() >> 16).intern())) {
                    command = 33;
                }
                break;
            case -1273813711:
                if (name.equals(decodeChars(17 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        "",
                        false, 17 - View.getDefaultSize(0, 0), 187 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    command = 23;
                }
                break;
            case -1249364341:
                if (name.equals(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                        "", true, 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        187 - KeyEvent.keyCodeFromString("")).intern())) {
                    command = 31;
                }
                break;
            case -1245993915:
                if (name.equals(decodeString("",
                        Drawable.resolveOpacity(0, 0)).intern())) {
                    command = 22;
                }
                break;
            case -1190960472: {
                int length = Gravity.getAbsoluteGravity(0, 0) + 21;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeChars(length,
                        "",
                        true, 14 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        188 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    command = 29;
                }
                break;
            }
            case -1099149698:
                if (name.equals(decodeChars(70 - AndroidCharacter.getMirror('0'),
                        "",
                        true, 3 - Color.alpha(0), (ViewConfiguration.getTapTimeout() >> 16) + 185).intern())) {
                    command = 6;
                }
                break;
            case -1091371232:
                if (name.equals(decodeChars(View.getDefaultSize(0, 0) + 13,
                        "", false,
                        TextUtils.lastIndexOf("", '0') + 10,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 188).intern())) {
                    command = 8;
                }
                break;
            case -1016025794:
                if (name.equals(decodeString("",
                        TextUtils.indexOf("", "", 0)).intern())) {
                    command = 10;
                }
                break;
            case -924327250:
                if (name.equals(decodeString("",
                        AndroidCharacter.getMirror('0') - 48).intern())) {
                    command = 12;
                }
                break;
            case -905814529: {
                int length = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeChars(length, "", true,
                        3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        189 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    command = 32;
                }
                break;
            }
            case -890333697: {
                int length = 15 - (ViewConfiguration.getScrollBarSize() >> 8);
                int rotation = 3 - TextUtils.lastIndexOf("", '0');
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeChars(length,
                        "", false, rotation,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 188)
                        .intern())) {
                    command = 5;
                }
                break;
            }
            case -887729623:
                if (name.equals(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12,
                        "", true,
                        TextUtils.getOffsetAfter("", 0) + 9, ExpandableListView.getPackedPositionChild(0L) + 188)
                        .intern())) {
                    command = 1;
                }
                break;
            case -869156349: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                int rotation = View.MeasureSpec.getSize(0) + 6;
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeChars(length, "", true, rotation,
                        191 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                    command = 34;
                }
                break;
            }
            case -747967915: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeChars((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9,
                        "", true,
                        5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getTouchSlop() >> 8) + 184).intern())) {
                    command = 13;
                }
                break;
            }
            case -333660891: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeString("",
                        1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    command = 24;
                }
                break;
            }
            case -259609707: {
                int length = TextUtils.getCapsMode("", 0, 0) + 19;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeChars(length,
                        "",
                        false, 8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        ExpandableListView.getPackedPositionGroup(0L) + 185).intern())) {
                    command = 28;
                }
                break;
            }
            case -140869031: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeChars(18 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        "",
                        true, 17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 189).intern())) {
                    command = 20;
                }
                break;
            }
            case 20418827: {
                int length = Gravity.getAbsoluteGravity(0, 0) + 15;
                int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeChars(length,
                        "", true, rotation,
                        189 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    command = 17;
                }
                break;
            }
            case 108267695: {
                int length = TextUtils.indexOf("", '0', 0) + 17;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeChars(length,
                        "",
                        true, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 188).intern())) {
                    command = 25;
                }
                break;
            }
            case 177098421: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeChars((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10,
                        "", false,
                        58 - AndroidCharacter.getMirror('0'),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 185).intern())) {
                    command = 15;
                }
                break;
            }
            case 213978610:
                if (name.equals(decodeString("",
                        KeyEvent.normalizeMetaState(0)).intern())) {
                    command = 18;
                }
                break;
            case 779164621: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeString("",
                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern())) {
                    command = 19;
                }
                break;
            }
            case 801466981:
                if (name.equals(decodeString("",
                        ViewConfiguration.getTapTimeout() >> 16).intern())) {
                    command = 11;
                }
                break;
            case 1195083870:
                if (name.equals(decodeString("",
                        AndroidCharacter.getMirror('0') - 48).intern())) {
                    command = 16;
                }
                break;
            case 1323380041:
                if (name.equals(decodeString("",
                        ViewConfiguration.getKeyRepeatDelay() >> 16).intern())) {
                    command = 2;
                }
                break;
            case 1340011123:
                if (name.equals(decodeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11,
                        "", false,
                        9 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        188 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    command = 3;
                }
                break;
            case 1345250484:
                if (name.equals(decodeString("",
                        ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) {
                    command = 30;
                }
                break;
            case 1939710523:
                if (name.equals(decodeString("",
                        TextUtils.indexOf("", '0', 0, 0) + 1).intern())) {
                    command = 26;
                }
                break;
            case 2108820561:
                if (name.equals(decodeChars(TextUtils.lastIndexOf("", '0', 0) + 18,
                        "",
                        true, TextUtils.lastIndexOf("", '0', 0, 0) + 6,
                        187 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    command = 21;
                }
                break;
            case 2109208793: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeChars(15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        "",
                        false, Color.argb(0, 0, 0, 0) + 5, 184 - (android.os.Process.myPid() >> 22)).intern())) {
                    command = 4;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Only commands 5 and 6 assign this and break out. Every other command returns from inside
        // the switch.
        ValueRecord record;
        switch (command) {
            // Commands 0 to 4 hand back the list fields themselves.
            case 0:
                return getHosts();
            case 1:
                return getDomains();
            case 2:
                return getPackages();
            case 3:
                return getIps();
            case 4:
                return getPaths();
            // The record is looked up here and unwrapped after the switch, so a missing record
            // gives null instead of throwing.
            case 5:
                record = getPrimaryRecord();
                break;
            case 6:
                record = getFallbackRecord();
                break;
            case 7:
                // Commands 7 to 16 read the first argument as a String or a List and return null.
                // Filtering of empty and duplicate values happens in addUnique.
                addHost(CommandBase.getArg(args, 0, String.class));
                return null;
            case 8:
                addHosts(CommandBase.getArg(args, 0, List.class));
                return null;
            case 9:
                addDomain(CommandBase.getArg(args, 0, String.class));
                return null;
            case 10:
                addDomains(CommandBase.getArg(args, 0, List.class));
                return null;
            case 11:
                addPath(CommandBase.getArg(args, 0, String.class));
                return null;
            case 12:
                addPaths(CommandBase.getArg(args, 0, List.class));
                return null;
            case 13:
                addIp(CommandBase.getArg(args, 0, String.class));
                return null;
            case 14:
                addIps(CommandBase.getArg(args, 0, List.class));
                return null;
            case 15:
                addPackage(CommandBase.getArg(args, 0, String.class));
                return null;
            case 16:
                addPackages(CommandBase.getArg(args, 0, List.class));
                return null;
            case 17:
                // The Integer argument is unboxed before valueOf. If valueOf yields null,
                // setPrimaryRecord ignores it and the earlier record stays.
                setPrimaryRecord(ValueRecord.valueOf(CommandBase.getArg(args, 0, Integer.class).intValue()));
                return null;
            case 18:
                setFallbackRecord(ValueRecord.valueOf(CommandBase.getArg(args, 0, Integer.class).intValue()));
                return null;
            case 19:
                // Commands 19 to 32 pair each scalar setter with its getter over one config key.
                // Because these values live in config, a later setConfig discards them. For
                // example, calling setTargetUrl and then setConfig leaves getTargetUrl reading
                // only from the new object.
                setTargetUrl(CommandBase.getArg(args, 0, String.class));
                return null;
            case 20:
                return getTargetUrl();
            case 21:
                setSourceUrl(CommandBase.getArg(args, 0, String.class));
                return null;
            case 22:
                return getSourceUrl();
            case 23:
                setAppKey(CommandBase.getArg(args, 0, String.class));
                return null;
            case 24:
                return getAppKey();
            case 25:
                setPlacement(CommandBase.getArg(args, 0, String.class));
                return null;
            case 26:
                return getPlacement();
            case 27:
                setReferrer(CommandBase.getArg(args, 0, String.class));
                return null;
            case 28:
                return getReferrer();
            case 29:
                // Returns the config field itself, so the caller shares it with the scalar
                // setters.
                return getConfig();
            case 30:
                // Replaces the whole object with the result of JsonUtils.copyJson, so every
                // earlier scalar setter value is lost.
                setConfig(CommandBase.getArg(args, 0, JSONObject.class));
                return null;
            case 31:
                return getCampaign();
            case 32:
                setCampaign(CommandBase.getArg(args, 0, String.class));
                return null;
            case 33:
                // Reports only whether hosts, domains or packages hold an entry.
                return hasEntries();
            case 34:
                return toJson();
            // Unknown commands, including -1, return null, not an error.
            default:
                return null;
        }
        // No record set yet gives no value.
        return record != null ? record.getValue() : null;
    }
    /**
     * A null source list is skipped. Each item passes through addUnique, so duplicates within the
     * batch are dropped too. For example, adding [a, a, "", b] to [a] gives [a, b].
     */
    private static void addAllUnique(final List<String> fromList, final List<String> toList) {
                if (fromList != null) {
            for (final String item : fromList) {
                addUnique(item, toList);
            }
        }
    }
    /**
     * Skips a null target, null or empty strings, and values already present. contains is a linear
     * scan, so each add costs time proportional to the list size.
     */
    private static void addUnique(final String s, final List<String> toList) {
        if (toList != null && !TextUtils.isEmpty(s) && !toList.contains(s)) {
            toList.add(s);
        }
    }
    private void addDomain(String s) {        addUnique(s, domains);
}
    private void addDomains(final List<String> domainList) {        addAllUnique(domainList, domains);
}
    private void addHost(String host) {        addUnique(host, hosts);
}
    private void addHosts(final List<String> hostList) {        addAllUnique(hostList, hosts);
}
    private void addIp(String ip) {        addUnique(ip, ips);
}
    private void addIps(final List<String> ipList) {        addAllUnique(ipList, ips);
}
    private void addPackage(String packageName) {        addUnique(packageName, packages);
}
    private void addPackages(final List<String> packageList) {        addAllUnique(packageList, packages);
}
    private void addPath(String s) {        addUnique(s, paths);
}
    private void addPaths(final List<String> pathsList) {        addAllUnique(pathsList, paths);
}
    private void setConfig(JSONObject s) {
                // Whatever copyJson returns becomes the new state for all scalar getters and for
                // the CONFIG entry in toJson.
                config = JsonUtils.copyJson(s);    }
    /**
     * On Android's org.json, putting a null value removes the key, so a null argument clears the
     * setting. A JSONException is swallowed, and config is left unchanged.
     */
    private void setAppKey(String s) {
                try {
            config.put(ConfigKeys.PACKAGES, s);
        } catch (final JSONException e) {
        }    }
    private void setCampaign(String s) {
                try {
            config.put(ConfigKeys.CAMPAIGN, s);
        } catch (final JSONException e) {
        }    }
    private void setPlacement(String s) {
                try {
            config.put(ConfigKeys.IPS, s);
        } catch (final JSONException e) {
        }    }
    /**
     * A null argument is ignored, so the existing fallback record stays.
     */
    private void setFallbackRecord(ValueRecord s) {
                if (s != null) {
            fallbackRecord = s;
        }    }
    private void setPrimaryRecord(ValueRecord s) {
                if (s != null) {
            primaryRecord = s;
        }    }
    private void setReferrer(String s) {
                try {
            config.put(ConfigKeys.PATHS, s);
        } catch (final JSONException e) {
        }    }
    private void setSourceUrl(String s) {
                try {
            config.put(ConfigKeys.DOMAINS, s);
        } catch (final JSONException e) {
        }    }
    private void setTargetUrl(String s) {
                try {
            config.put(ConfigKeys.HOSTS, s);
        } catch (final JSONException e) {
        }    }
    /**
     * Paths and ips are not counted. A filter holding only paths or ips reports false.
     */
    private boolean hasEntries() {
        return !hosts.isEmpty() || !domains.isEmpty() || !packages.isEmpty();
}
    /**
     * Builds a new object on each call. Absent records and empty lists are omitted entirely, not
     * written as null or as an empty array.
     */
    private JSONObject toJson() {
                final JSONObject objectJson = new JSONObject();
        try {
            if (primaryRecord != null) {
                objectJson.put(ConfigKeys.PRIMARY, primaryRecord.getValue());
            }
            if (fallbackRecord != null) {
                objectJson.put(ConfigKeys.FALLBACK, fallbackRecord.getValue());
            }
            if (hosts.size() > 0) {
                // new JSONArray copies the list contents at this moment, so later adds do not
                // change the returned object.
                objectJson.put(ConfigKeys.HOSTS, new JSONArray(hosts));
            }
            if (domains.size() > 0) {
                objectJson.put(ConfigKeys.DOMAINS, new JSONArray(domains));
            }
            if (paths.size() > 0) {
                objectJson.put(ConfigKeys.PATHS, new JSONArray(paths));
            }
            if (ips.size() > 0) {
                objectJson.put(ConfigKeys.IPS, new JSONArray(ips));
            }
            if (packages.size() > 0) {
                objectJson.put(ConfigKeys.PACKAGES, new JSONArray(packages));
            }
            // config is nested as its string form, not as an object, so readers must parse it
            // again. Its keys therefore cannot collide with the top-level list keys.
            if (config.length() > 0) {
                objectJson.putOpt(ConfigKeys.CONFIG, config.toString());
            }
        } catch (final JSONException e) {
        }
        return objectJson;
    }

    // XORs every character after the four-character header with the header and the running offset.
    private static String decodeString(String string, int iv){
        char[] chars = string != null ? string.toCharArray() : null;
        // StringDecoderState holds static working fields, so the lock keeps concurrent calls from
        // overwriting each other's index and offset.
        synchronized (StringDecoderState.lock){
            // prepare supplies the working array from v, the input characters and iv. Its first
            // four characters act as the key header.
            char[] C = StringDecoderState.prepare(v, chars, iv);
            // Decoding starts at position 4. The header at positions 0 to 3 is never rewritten, so
            // every step reads an unchanged key character.
            StringDecoderState.index = 4;
            while (true) {
                int index = StringDecoderState.index;
                if (index >= C.length) {
                    // Drops the four-character header, so the result is four characters shorter
                    // than the working array.
                    return new String(C, 4, C.length - 4);
                }
                // The offset counts from zero at the first character after the header. For
                // example, position 5 gets offset 1.
                int i = StringDecoderState.offset = index - 4;
                // Each character is XORed with header character index % 4 and with offset times v,
                // truncated to a char. For example, position 6 uses header character 2 and 2 times
                // v.
                C[index] = (char) (int) (C[index] ^ C[index % 4] ^ i * v);
                index++;
                StringDecoderState.index = index;
            }
        }
    }

    // Shifts each character, rotates the result by the given amount and optionally reverses it.
    private static String decodeChars(int length, String string, boolean reverse, int rotation, int shift) {
        char[] chars = string != null ? string.toCharArray() : null;
        // CharCipherState is shared static state, so concurrent calls are serialized here.
        synchronized (CharCipherState.lock){
            // The output length comes from the length parameter, not from the input. The input
            // must therefore hold at least length characters, because each position up to length
            // is read.
            char[] C = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = chars[CharCipherState.index];
                // Each character is shifted up by shift and then down by the static iv, which is
                // 85 here because this method has no parameter of that name.
                C[CharCipherState.index] = (char) (CharCipherState.current + shift);
                C[CharCipherState.index] -= iv;
                CharCipherState.index++;
            }
            // A rotation of zero or less skips this step. A positive rotation must not exceed
            // length, or the copies go out of bounds.
            if (rotation > 0) {
                CharCipherState.rotation = rotation;
                final char[] J = new char[length];
                System.arraycopy(C, 0, J, 0, length);
                // Together with the next copy, this rotates left by rotation. For example, abcde
                // with rotation 2 becomes cdeab: the first two characters move to the end.
                System.arraycopy(J, 0, C, length - CharCipherState.rotation, CharCipherState.rotation);
                // Moves the characters after the rotation point to the front of the array.
                System.arraycopy(J, CharCipherState.rotation, C, 0, length - CharCipherState.rotation);
            }
            // Reversal runs after rotation, so with rotation 2, abcde becomes cdeab and then
            // baedc.
            if (reverse) {
                final char[] J = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    J[CharCipherState.index] = C[length - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                C = J;
            }
            // Builds the result from the possibly replaced array, so the reversed copy is returned
            // when reverse is true.
            return new String(C);
        }
    }

}
