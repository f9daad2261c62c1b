/*
 * Sends JSON to an HTTP endpoint with POST, or fetches one with GET, and wraps the outcome in a
 * Response holding the body, status code, status message and elapsed time. For POST,
 * openPostConnection sets the connection up, encodePayload turns the JSON into bytes (adding a
 * hash and gzip when it is long), writeBody sends them and readResponse collects the reply.
 * Failures are logged and turned into a null result rather than thrown. Every header value, method
 * name and log text comes from decodeMessage or decodeChars, which share static state guarded by
 * the StringDecoderState and CipherState locks.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;


public final class HttpSender {

    /**
     * Returns null when any step throws, including the RuntimeException from gzipCompress. If only
     * reading the body fails, a Response is still returned with a null body and the real status
     * code.
     */
    public static Response postJson(JSONObject json, String address) {
        HttpURLConnection clientCon = null;
        try {

            clientCon = openPostConnection(address);
            // Encoding must happen before writeBody, because it may add a request header, and
            // HttpURLConnection rejects new headers once connect has been called.
            byte[] encodedData = encodePayload(clientCon, json);

            // The clock starts after encoding, so the elapsed time covers connecting, sending and
            // reading, but not hashing or compressing.
            long startTime = LoaderUtils.now();
            // make request
            writeBody(clientCon, encodedData);

            // get response
            String response = readResponse(clientCon);

            int responseCode = clientCon.getResponseCode();
            String responseMessage = clientCon.getResponseMessage();
            // Only error statuses (400 and above) disconnect here; connections with lower codes
            // are left as they are.
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                clientCon.disconnect();
            }
            return new Response(response, responseCode, responseMessage, LoaderUtils.now() - startTime);
        } catch (Throwable e) {
            AdQualityLogger.logThrowableQuiet(decodeMessage("", -ImageFormat.getBitsPerPixel(0)).intern(),
                    decodeMessage("", 1 - View.MeasureSpec.getMode(0)).intern() + e.getLocalizedMessage(), e);
            return null;
        }
    }

    private static HttpURLConnection openPostConnection(String address) throws IOException {
        URL url = new URL(address);
        HttpURLConnection clientCon = (HttpURLConnection) url.openConnection();
        clientCon.setRequestMethod(decodeMessage("", -TextUtils.lastIndexOf("", '0')).intern());
        String propertyName = decodeMessage("", Long.signum(SystemClock.elapsedRealtime())).intern();
        short valueShift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int valueStart = View.getDefaultSize(0, 0) - 162680168;
        float maxVolume = AudioTrack.getMaxVolume();
        clientCon.setRequestProperty(propertyName,
                decodeChars(valueShift, valueStart, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 662562969,
                        (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) - 52),
                        -21 - ExpandableListView.getPackedPositionChild(0L)).intern());
        // Output must be enabled or getOutputStream in writeBody fails. Both timeouts are 60
        // seconds, and they are set only for POST; openGetConnection leaves the defaults.
        clientCon.setUseCaches(false);
        clientCon.setDoInput(true);
        clientCon.setDoOutput(true);
        clientCon.setConnectTimeout(60000);
        clientCon.setReadTimeout(60000);
        return clientCon;
    }

    /**
     * HttpURLConnection.getInputStream throws for error statuses, so for such replies the catch
     * logs the error and the body is null while the caller still reads the code.
     */
    private static String readResponse(HttpURLConnection c) {
        BufferedReader in = null;
        String response;
        InputStream is = null;
        try {
            is = c.getInputStream();
            in = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer done = new StringBuffer();
            // readLine drops line endings; lines are joined with a single '\r' and nothing trails,
            // so "a\nb\n" becomes "a\rb".
            while ((line = in.readLine()) != null) {
                if (done.length() > 0) {
                    done.append('\r');
                }
                done.append(line);
            }
            response = done.toString();
        } catch (Throwable e) {
            String tag = decodeMessage("", (android.os.Process.myTid() >> 22) + 1).intern();
            short messageShift = (short) View.resolveSize(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int messageStart = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 162680135;
            int messageFirst = 662562942 - View.combineMeasuredStates(0, 0);
            byte messageMask = (byte) (90 - android.os.Process.getGidForName(""));
            float complexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.logThrowableQuiet(tag,
                    decodeChars(messageShift, messageStart, messageFirst, messageMask,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 20).intern(),
                    e);
            response = null;
        } finally {
            // Both streams are closed even on failure; closeQuietly tolerates the null values left
            // when getInputStream threw.
            closeQuietly(is);
            closeQuietly(in);
        }
        return response;
    }

    private static void writeBody(HttpURLConnection c, byte[] bytes) throws IOException {
        // An exception from connect or write propagates to postJson, which logs it and returns
        // null.
        c.connect();
        DataOutputStream out = new DataOutputStream(c.getOutputStream());
        out.write(bytes);
        out.flush();
        closeQuietly(out);
    }

    private static byte[] encodePayload(HttpURLConnection c, JSONObject json) throws IOException {
        String data = signPayload(json);
        byte[] encodedData = data.getBytes(decodeChars((short) Gravity.getAbsoluteGravity(0, 0),
                -162680176 - Long.signum(SystemClock.uptimeMillis()),
                662562957 - MotionEvent.axisFromString(""),
                (byte) (AndroidCharacter.getMirror('0') + 10),
                -20 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        // The limit counts characters of the string, not encoded bytes. A 300-character payload is
        // compressed and gets an extra header; one of exactly 256 characters is sent as is.
        if (isOversized(data)) {
            c.setRequestProperty(decodeMessage("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(),
                    decodeChars((short) (48 - AndroidCharacter.getMirror('0')),
                            -162680171 - Long.signum(android.os.Process.getElapsedCpuTime()),
                            662562976 - (ViewConfiguration.getTapTimeout() >> 16),
                            (byte) (-15 - View.resolveSize(0, 0)),
                            Long.signum(SystemClock.uptimeMillis()) - 21).intern());
            encodedData = gzipCompress(encodedData);
        }
        return encodedData;
    }

    private static boolean isOversized(String data) {
        return data.length() > 256;
    }

    /**
     * JSONObject.toString always ends with '}', so lastIndexOf never returns -1 here. The closing
     * brace is cut off, a decoded fragment and the hash of the full original text are appended,
     * and a second decoded fragment is joined in through Strings.DecoderMath.concat.
     */
    private static String signPayload(JSONObject json) {
        String raw = json.toString();
        String ss = Hasher.hash(raw);
        StringBuilder builder = Strings.DecoderMath.newBuilder(raw.substring(0, raw.lastIndexOf('}')));
        builder.append(decodeMessage("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern());
        builder.append(ss);

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String data = Strings.DecoderMath.concat(
                decodeMessage("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1), builder);
        return data;
    }

    private static byte[] gzipCompress(byte[] bytes) {
        GZIPOutputStream gzos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            gzos = new GZIPOutputStream(baos);
            gzos.write(bytes);
            gzos.flush();
            // The stream is closed before reading the buffer so the gzip trailer is written;
            // reading earlier would give truncated data. The second close in finally is then
            // harmless.
            gzos.close();
            return baos.toByteArray();
        } catch (Exception ex) {
            // Wrapping lets callers avoid a checked exception; postJson's Throwable catch turns it
            // into a null result.
            throw new RuntimeException(ex);
        } finally {
            if (gzos != null) {
                try {
                    gzos.close();
                } catch (Exception ex2) {
                    // the original failure is rethrown
                }
            }
        }
    }

    /**
     * Accepts null and swallows anything close throws, so cleanup never hides the result or an
     * earlier exception.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Unlike postJson, this never calls connect itself; getInputStream inside readResponse opens
     * the connection, so the timing includes connection setup.
     */
    public static Response fetch(String address) {
        HttpURLConnection clientCon = null;
        try {
            clientCon = openGetConnection(address);
            // get response
            long startTime = LoaderUtils.now();
            String response = readResponse(clientCon);
            int responseCode = clientCon.getResponseCode();
            String responseMessage = clientCon.getResponseMessage();
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                clientCon.disconnect();
            }
            return new Response(response, responseCode, responseMessage, LoaderUtils.now() - startTime);
        } catch (Throwable e) {
            AdQualityLogger.logThrowableQuiet(decodeMessage("", TextUtils.getOffsetBefore("", 0) + 1).intern(),
                    decodeMessage("", AndroidCharacter.getMirror('0') - 47).intern() + e.getLocalizedMessage(), e);
            return null;
        }
    }

    private static HttpURLConnection openGetConnection(String address) throws IOException {
        URL url = new URL(address);
        HttpURLConnection clientCon = (HttpURLConnection) url.openConnection();
        clientCon.setRequestMethod(decodeChars((short) View.MeasureSpec.getSize(0),
                -162680137 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                662562944 - TextUtils.indexOf("", "", 0),
                (byte) (-96 - Long.signum(SystemClock.uptimeMillis())),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 20).intern());
        return clientCon;
    }

    /**
     * Null-safe accessor, so a failed request can be passed straight in and yields a null body.
     */
    public static String bodyOf(Response res) {
        if (res == null) {
            return null;
        }
        return res.getBody();
    }

    /**
     * These values feed both decoders: stringKey mixes into every character in decodeMessage,
     * keyShift is added to the length argument of decodeChars, magicOffset shifts its table
     * indexes and magicValue is added to its first character.
     */
    private static long stringKey = -8693827456908953217L;
    private static int keyShift = 19;
    private static int magicOffset = 162680177;
    private static int magicValue = -662562873;
    private static short[] shortTable;
    private static byte[] byteTable = {};

    // Decodes an obfuscated string; the first four chars of the prepared buffer act as the key.
    private static String decodeMessage(String str, int seed) {
        // Decoding changes static fields of StringDecoderState, so the whole loop runs under its
        // lock to keep concurrent callers from corrupting each other's index.
        char[] source = str != null ? str.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] chars = StringDecoderState.prepare(stringKey, source, seed);
            StringDecoderState.index = 4;
            while (true) {
                int index = StringDecoderState.index;
                if (index >= chars.length) {
                    return new String(chars, 4, chars.length - 4);
                }
                int offset = StringDecoderState.offset = index - 4;
                // Each character from position 4 on is XORed with one of the four key characters
                // in turn and with its zero-based offset times stringKey. For example, position 6
                // uses key character 2 and offset 2.
                chars[index] = (char) (chars[index] ^ chars[index % 4] ^ offset * stringKey);
                index++;
                StringDecoderState.index = index;
            }
        }
    }

    // Decodes an obfuscated string as a running sum of masked table entries.
    private static String decodeChars(short s, int i, int i2, byte b, int i3) {
        StringBuilder string;
        char decoded;
        synchronized (CipherState.lock) {
            string = new StringBuilder();
            boolean useTable = false;
            int shift = keyShift;

            // A length sum of exactly -1 is a marker: the real length is then read from the table
            // at magicOffset + i, and the start position moves one further on.
            if (i3 + shift == -1) {
                useTable = true;
            }
            i3 += shift;
            if (useTable) {
                if (byteTable != null) {
                    i3 = (byte) (byteTable[magicOffset + i] + shift);
                } else {
                    i3 = (short) (shortTable[magicOffset + i] + shift);
                }
            }
            // A length of zero or less yields an empty string.
            if (i3 > 0) {
                CipherState.position = i + i3 - 0x02 + magicOffset + (useTable ? 1 : 0);
                CipherState.mask = b;
                // The first character comes straight from i2; each later one adds a masked table
                // entry to the previous character. With length 3, the output is the first
                // character, then two characters built from entries at position and position - 1,
                // read backward.
                decoded = (char) (i2 + magicValue);
                CipherState.current = decoded;
                CipherState.previous = decoded;
                string.append(decoded);
                CipherState.count = 1;
                while (CipherState.count < i3) {
                    // The byte table is used whenever it is non-null; the short table is read only
                    // when byteTable is null.
                    if (byteTable != null) {
                        byte entry = byteTable[CipherState.position--];
                        decoded = (char) (CipherState.previous + ((byte) (entry + s) ^ CipherState.mask));
                        CipherState.current = decoded;
                    } else {
                        short entry = shortTable[CipherState.position--];
                        decoded = (char) (CipherState.previous + ((short) (entry + s) ^ CipherState.mask));
                        CipherState.current = decoded;
                    }
                    string.append(decoded);
                    CipherState.previous = CipherState.current;
                    CipherState.count++;
                }
            }
        }
        return string.toString();
    }
}
