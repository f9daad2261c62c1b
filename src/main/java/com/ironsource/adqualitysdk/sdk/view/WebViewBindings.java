/*
 * Script-callable commands that wrap script functions as Android callbacks and attach listeners to
 * views and media players. The callbacks cover broadcast receivers, layout and attach-state
 * listeners, media-player, click and touch listeners, and frame tasks. Most factories read a
 * FunctionCall at position 0 and extras from the next position. Some also read a flag that decides
 * between calling the function inside the callback and posting it through TaskRunner. When a
 * callback fires, combineArgs puts the listener and the event values ahead of the stored extras
 * before FunctionCall.invoke runs with the captured scope and ctx. Factory failures are logged
 * with the ctx tag and return null, while the static flowCounter and flowIndex are rewritten by
 * nearly every method and their parity picks branches in several.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebViewBindings extends CommandBase {
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * Source table for decodeString; each call copies a slice of it by offset and length.
     */
    private static char[] cipherChars = {};
    /**
     * seedValue, seedKey and padChar are XORed into every char that decodeText produces.
     */
    private static long seedValue = 0L;
    private static int seedKey = 2041311752;
    private static char padChar = '\0';

    /**
     * The view's position depends on the parity of flowCounter + 115. With flowCounter 1 the sum
     * is 116, which is even, so position 0 is read; an odd sum reads position 1.
     */
    public static View.OnTouchListener createTouchListener(List<Object> args) {
        int next = flowCounter + 115;
        flowIndex = next % 128;
        View.OnTouchListener listener = TouchHelper.touchListenerFor(getArg(args, next % 2 != 0 ? 1 : 0, View.class));
        flowCounter = (flowIndex + 51) % 128;
        return listener;
    }

    /**
     * Wraps the view at position 0 in TouchHelper's click listener and returns it; no script
     * function is involved.
     */
    public static View.OnClickListener createClickListener(List<Object> args) {
        flowCounter = (flowIndex + 5) % 128;
        View.OnClickListener listener = TouchHelper.clickListenerFor(getArg(args, 0, View.class));
        int next = flowCounter + 113;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 85 / 0;
        }
        return listener;
    }

    /**
     * Expects the function at position 0, extras from argsFrom(args, 1), and an optional Boolean
     * at position 2 that makes onReceive call the function directly. A failure while reading
     * arguments or building the receiver is logged, and null is returned in place of a receiver.
     */
    public final Object createBroadcastReceiver(VariableScope ctx, List<Object> args, VariableScope scope) {
        WebViewBindings$10 receiver;
        try {
            FunctionCall fn = getArg(args, 0, FunctionCall.class);
            List<Object> argsList = argsFrom(args, 1);
            boolean fireOnLooper = argIsTrue(args, 2);
            receiver = new WebViewBindings$10(this, fireOnLooper, fn, scope, ctx, argsList);
        } catch (Exception e) {
            AdQualityLogger.logThrowable(ctx.getTag(), decodeString(null, true, new int[]{}).intern(), e);
            return null;
        }
        int next = flowIndex + 47;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return receiver;
    }

    /**
     * Same argument layout as createBroadcastReceiver. Produces a WebViewBindings$4 layout
     * listener, or null after a logged failure.
     */
    public final Object createLayoutChangeListener(VariableScope ctx, List<Object> args, VariableScope scope) {
        WebViewBindings$4 listener;
        try {
            FunctionCall layoutChanged = getArg(args, 0, FunctionCall.class);
            List<Object> additionalArgs = argsFrom(args, 1);
            boolean fireOnLooper = argIsTrue(args, 2);
            listener = new WebViewBindings$4(this, additionalArgs, fireOnLooper, layoutChanged, scope, ctx);
        } catch (Exception e2) {
            AdQualityLogger.logThrowable(ctx.getTag(), decodeString("", false, new int[]{}).intern(), e2);
            return null;
        }
        flowIndex = (flowCounter + 89) % 128;
        return listener;
    }

    /**
     * Has no sync flag: onCompletion always invokes the function inside the callback, with
     * [listener, event info, player] ahead of the extras; for example, extras [a] give [listener,
     * info, player, a].
     */
    public final Object createCompletionListener(final VariableScope ctx, List<Object> args, final VariableScope scope) {
        PlayerEvent.CompletionListener completionListener;
        try {
            final FunctionCall fn = getArg(args, 0, FunctionCall.class);
            final List argsList = argsFrom(args, 1);
            completionListener = new PlayerEvent.CompletionListener() {
                @Override
                public final void onCompletion(PlayerEvent listenerInfo, MediaPlayer mediaPlayer) {
                    // combineArgs builds a fresh list at each completion, so the stored extras
                    // list is never modified and never grows.
                    fn.invoke(scope, ctx, WebViewBindings.combineArgs(argsList, new Object[]{this, listenerInfo, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            AdQualityLogger.logThrowable(ctx.getTag(), decodeText((char) (-1 - TextUtils.lastIndexOf("", '0')), "", "\0\0\0\0", ExpandableListView.getPackedPositionType(0L), "").intern(), e);
            return null;
        }
        flowIndex = (flowCounter + 47) % 128;
        return completionListener;
    }

    /**
     * Playback counterpart of createCompletionListener, with the same argument layout and list
     * order.
     */
    public final Object createPlaybackListener(final VariableScope ctx, List<Object> args, final VariableScope scope) {
        PlaybackEvent.PlaybackListener playbackListener;
        try {
            final FunctionCall fn = getArg(args, 0, FunctionCall.class);
            final List argsList = argsFrom(args, 1);
            playbackListener = new PlaybackEvent.PlaybackListener() {
                @Override
                public final void onPlayback(PlaybackEvent listenerInfo, MediaPlayer mediaPlayer) {
                    fn.invoke(scope, ctx, WebViewBindings.combineArgs(argsList, new Object[]{this, listenerInfo, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            AdQualityLogger.logThrowable(ctx.getTag(), decodeText((char) TextUtils.getTrimmedLength(""), "", "\0\0\0\0", ExpandableListView.getPackedPositionGroup(0L), "").intern(), e);
            return null;
        }
        flowCounter = (flowIndex + 47) % 128;
        return playbackListener;
    }

    /**
     * Preparation counterpart of createCompletionListener; the function is likewise invoked inside
     * the callback, without a sync flag.
     */
    public final Object createPreparationListener(final VariableScope ctx, List<Object> args, final VariableScope scope) {
        PreparationEvent.PreparationListener preparationListener;
        try {
            final FunctionCall fn = getArg(args, 0, FunctionCall.class);
            final List argsList = argsFrom(args, 1);
            preparationListener = new PreparationEvent.PreparationListener() {
                @Override
                public final void onPreparation(PreparationEvent listenerInfo, MediaPlayer mediaPlayer) {
                    fn.invoke(scope, ctx, WebViewBindings.combineArgs(argsList, new Object[]{this, listenerInfo, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            AdQualityLogger.logThrowable(ctx.getTag(), decodeString("", false, new int[]{}).intern(), e);
            return null;
        }
        int next = flowCounter + 45;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return preparationListener;
    }

    /**
     * When flowCounter + 21 is even, the interface class comes from position 0 and the target
     * object from position 1. With more than two arguments, a Boolean flag comes from position 2.
     * The name comes from position 3 when present, otherwise from the class's simple name, so
     * [Foo.class, obj] is bridged as "Foo". The class, the object and a WebViewBindings$9 carrying
     * the name, flag and ctx go to JsBridgeFactory.createBridge.
     */
    public final Object addJavascriptInterface(VariableScope ctx, List<Object> args) {
        int next = flowCounter + 21;
        flowIndex = next % 128;
        boolean value = false;
        Class interfaceClass;
        Object obj;
        if (next % 2 != 0) {
            interfaceClass = getArg(args, 0, Class.class);
            obj = getArg(args, 0, Object.class);
            if (args.size() > 4) {
                value = getArg(args, 2, Boolean.class).booleanValue();
                flowIndex = (flowCounter + 117) % 128;
            }
        } else {
            interfaceClass = getArg(args, 0, Class.class);
            obj = getArg(args, 1, Object.class);
            if (args.size() > 2) {
                value = getArg(args, 2, Boolean.class).booleanValue();
                flowIndex = (flowCounter + 117) % 128;
            }
        }
        String name = args.size() > 3 ? getArg(args, 3, String.class) : interfaceClass.getSimpleName();
        return JsBridgeFactory.createBridge(interfaceClass, obj, new WebViewBindings$9(this, name, value, ctx));
    }

    /**
     * Returns null when position 0 holds no function. An optional list at position 1 is copied
     * once into a new list, and that one list is reused by every execute call.
     */
    public final Executable createTask(final VariableScope ctx, List<Object> args, final VariableScope scope) {
        final FunctionCall fn = getArg(args, 0, FunctionCall.class);
        final ArrayList list = new ArrayList<>();
        // Without a second argument, the task runs with only itself as the argument.
        if (args.size() > 1) {
            flowCounter = (flowIndex + 69) % 128;
            list.addAll(getArg(args, 1, List.class));
            flowIndex = (flowCounter + 15) % 128;
        }
        if (fn != null) {
            return new Executable() {
                @Override
                public final void execute() {
                    // The task itself is passed as the first argument for the duration of the call.
                    list.add(0, this);
                    fn.invoke(scope, ctx, list);
                    // Runs only when invoke returns normally; it restores the list to the stored
                    // extras before the next run.
                    list.remove(0);
                }
            };
        }
        return null;
    }

    /**
     * Click counterpart of createCompletionListener: the call receives [listener, event info,
     * target view] ahead of the extras.
     */
    public final Object createViewClickListener(final VariableScope ctx, List<Object> args, final VariableScope scope) {
        ClickEvent.ClickListener clickListener;
        try {
            final FunctionCall fn = getArg(args, 0, FunctionCall.class);
            final List argsList = argsFrom(args, 1);
            clickListener = new ClickEvent.ClickListener() {
                @Override
                public final void onClick(ClickEvent listenerInfo, View target) {
                    fn.invoke(scope, ctx, WebViewBindings.combineArgs(argsList, new Object[]{this, listenerInfo, target}));
                }
            };
        } catch (Exception e) {
            AdQualityLogger.logThrowable(ctx.getTag(), decodeString(null, true, new int[]{}).intern(), e);
            return null;
        }
        flowIndex = (flowCounter + 71) % 128;
        return clickListener;
    }

    /**
     * Registers the Executable at position 0 with the FrameCallbackScheduler singleton; cancelTask
     * must be given the same instance to remove it.
     */
    public static Object scheduleTask(List<Object> args) {
        flowCounter = (flowIndex + 79) % 128;
        Executable task = getArg(args, 0, Executable.class);
        FrameCallbackScheduler.getInstance().addListener(task);
        return null;
    }

    /**
     * The parity of flowCounter + 29 decides whether the Executable is read from position 1 (odd)
     * or position 0 (even) before it is removed from the scheduler.
     */
    public static Object cancelTask(List<Object> args) {
        int next = flowCounter + 29;
        flowIndex = next % 128;
        Executable task = next % 2 != 0 ? getArg(args, 1, Executable.class) : getArg(args, 0, Executable.class);
        FrameCallbackScheduler.getInstance().removeListener(task);
        int after = flowIndex + 125;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            int unused = 3 / 0;
        }
        return null;
    }

    /**
     * Without a true Boolean at position 2, the given listener is wrapped so that each error is
     * posted to TaskRunner. With the flag, the listener is set on the player as is.
     */
    public final Object setMediaErrorListener(List<Object> args) {
        flowIndex = (flowCounter + 67) % 128;
        MediaPlayer mp = getArg(args, 0, MediaPlayer.class);
        final ErrorEvent.ErrorListener l = getArg(args, 1, ErrorEvent.ErrorListener.class);
        if (!argIsTrue(args, 2)) {
            TouchHelper.setErrorListener(mp, new ErrorEvent.ErrorListener() {
                @Override
                public final boolean onError(final ErrorEvent listenerInfo, final MediaPlayer mp, final int what, final int extra) {
                    // The posted task captures this call's event, player, what and extra, so the
                    // listener sees them unchanged when it runs later.
                    TaskRunner.post(new BaseTask() {
                        @Override
                        public final void run() {
                            l.onError(listenerInfo, mp, what, extra);
                        }
                    });
                    // The real listener has not run yet, so its result cannot be returned and
                    // false is reported instead.
                    return false;
                }
            });
            flowIndex = (flowCounter + 11) % 128;
        } else {
            int next = flowCounter + 93;
            flowIndex = next % 128;
            int parity = next % 2;
            TouchHelper.setErrorListener(mp, l);
            if (parity != 0) {
                int unused = 78 / 0;
            }
        }
        return null;
    }

    /**
     * Expects the attach function at 0, the detach function at 1, extras from position 2 and an
     * optional sync flag at 3; a failure is logged and null is returned.
     */
    public final Object createAttachStateListener(VariableScope ctx, List<Object> args, VariableScope scope) {
        WebViewBindings$3 listener;
        try {
            FunctionCall attachedToWindow = getArg(args, 0, FunctionCall.class);
            FunctionCall detachedFromWindow = getArg(args, 1, FunctionCall.class);
            List<Object> additionalArgs = argsFrom(args, 2);
            boolean fireOnLooper = argIsTrue(args, 3);
            listener = new WebViewBindings$3(this, attachedToWindow, detachedFromWindow, additionalArgs, fireOnLooper, scope, ctx);
        } catch (Exception e2) {
            AdQualityLogger.logThrowable(ctx.getTag(), decodeText((char) (14063 - MotionEvent.axisFromString("")), "", "\0\0\0\0", ViewConfiguration.getTouchSlop() >> 8, "").intern(), e2);
            return null;
        }
        flowIndex = (flowCounter + 103) % 128;
        return listener;
    }

    /**
     * A true flag at position 2 sets the completion listener as is. Otherwise, a wrapper posts
     * each completion to TaskRunner, so the listener runs later rather than inside the player
     * callback.
     */
    public final Object setMediaCompletionListener(List<Object> args) {
        flowCounter = (flowIndex + 37) % 128;
        MediaPlayer mp = getArg(args, 0, MediaPlayer.class);
        final PlayerEvent.CompletionListener l = getArg(args, 1, PlayerEvent.CompletionListener.class);
        if (argIsTrue(args, 2)) {
            TouchHelper.setCompletionListener(mp, l);
        } else {
            TouchHelper.setCompletionListener(mp, new PlayerEvent.CompletionListener() {
                @Override
                public final void onCompletion(final PlayerEvent listenerInfo, final MediaPlayer mp) {
                    TaskRunner.post(new BaseTask() {
                        @Override
                        public final void run() {
                            l.onCompletion(listenerInfo, mp);
                        }
                    });
                }
            });
            flowCounter = (flowIndex + 67) % 128;
        }
        return null;
    }

    /**
     * Same rule as setMediaCompletionListener: a true flag sets the listener directly; otherwise
     * each preparation event is posted to TaskRunner.
     */
    public final Object setMediaPreparationListener(List<Object> args) {
        MediaPlayer mp = getArg(args, 0, MediaPlayer.class);
        final PreparationEvent.PreparationListener l = getArg(args, 1, PreparationEvent.PreparationListener.class);
        if (argIsTrue(args, 2)) {
            flowIndex = (flowCounter + 13) % 128;
            TouchHelper.setPreparationListener(mp, l);
            flowCounter = (flowIndex + 11) % 128;
        } else {
            TouchHelper.setPreparationListener(mp, new PreparationEvent.PreparationListener() {
                @Override
                public final void onPreparation(final PreparationEvent listenerInfo, final MediaPlayer mp) {
                    TaskRunner.post(new BaseTask() {
                        @Override
                        public final void run() {
                            l.onPreparation(listenerInfo, mp);
                        }
                    });
                }
            });
        }
        return null;
    }

    /**
     * The flag test is written in reverse, but the outcome matches the other setters: true sets l
     * directly, and false wraps it in a posting listener.
     */
    public final Object setMediaPlaybackListener(List<Object> args) {
        MediaPlayer mp = getArg(args, 0, MediaPlayer.class);
        final PlaybackEvent.PlaybackListener l = getArg(args, 1, PlaybackEvent.PlaybackListener.class);
        if (!argIsTrue(args, 2)) {
            TouchHelper.setPlaybackListener(mp, new PlaybackEvent.PlaybackListener() {
                @Override
                public final void onPlayback(final PlaybackEvent listenerInfo, final MediaPlayer mp) {
                    TaskRunner.post(new BaseTask() {
                        @Override
                        public final void run() {
                            l.onPlayback(listenerInfo, mp);
                        }
                    });
                }
            });
            flowIndex = (flowCounter + 83) % 128;
        } else {
            TouchHelper.setPlaybackListener(mp, l);
        }
        flowIndex = (flowCounter + 77) % 128;
        return null;
    }

    /**
     * The function's result, read with asBoolean, becomes onError's return value. what and extra
     * are boxed and follow the player, so extras [a] give [listener, info, player, what, extra,
     * a].
     */
    public final Object createErrorListener(final VariableScope ctx, List<Object> args, final VariableScope scope) {
        ErrorEvent.ErrorListener errorListener;
        try {
            final FunctionCall fn = getArg(args, 0, FunctionCall.class);
            final List argsList = argsFrom(args, 1);
            errorListener = new ErrorEvent.ErrorListener() {
                @Override
                public final boolean onError(ErrorEvent listenerInfo, MediaPlayer mediaPlayer, int what, int extra) {
                    return fn.invoke(scope, ctx,
                            WebViewBindings.combineArgs(argsList, new Object[]{this, listenerInfo, mediaPlayer, Integer.valueOf(what), Integer.valueOf(extra)}))
                            .asBoolean();
                }
            };
        } catch (Exception e) {
            String tag = ctx.getTag();
            char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 24462);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            AdQualityLogger.logThrowable(tag,
                    decodeText(seed, "", "\0\0\0\0", 1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1), "").intern(), e);
            return null;
        }
        int next = flowIndex + 15;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return errorListener;
    }

    /**
     * Like createErrorListener, onTouch returns the function's asBoolean result; the list is
     * [listener, info, target, event] plus the extras.
     */
    public final Object createViewTouchListener(final VariableScope ctx, List<Object> args, final VariableScope scope) {
        TouchEvent.TouchListener touchListener;
        try {
            final FunctionCall fn = getArg(args, 0, FunctionCall.class);
            final List argsList = argsFrom(args, 1);
            touchListener = new TouchEvent.TouchListener() {
                @Override
                public final boolean onTouch(TouchEvent listenerInfo, View target, MotionEvent event) {
                    return fn.invoke(scope, ctx, WebViewBindings.combineArgs(argsList, new Object[]{this, listenerInfo, target, event})).asBoolean();
                }
            };
        } catch (Exception e) {
            AdQualityLogger.logThrowable(ctx.getTag(), decodeText((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", "\0\0\0\0", KeyEvent.normalizeMetaState(0), "").intern(), e);
            return null;
        }
        flowIndex = (flowCounter + 115) % 128;
        return touchListener;
    }

    /**
     * A true flag at position 2 sets the touch listener directly. Otherwise, each touch is posted
     * to TaskRunner, and the wrapper returns false before the listener has run.
     */
    public final Object setViewTouchHandler(List<Object> args) {
        View v = getArg(args, 0, View.class);
        final TouchEvent.TouchListener l = getArg(args, 1, TouchEvent.TouchListener.class);
        if (argIsTrue(args, 2)) {
            flowCounter = (flowIndex + 17) % 128;
            TouchHelper.setTouchListener(v, l);
        } else {
            TouchHelper.setTouchListener(v, new TouchEvent.TouchListener() {
                @Override
                public final boolean onTouch(final TouchEvent listenerInfo, final View view, final MotionEvent event) {
                    TaskRunner.post(new BaseTask() {
                        @Override
                        public final void run() {
                            l.onTouch(listenerInfo, view, event);
                        }
                    });
                    return false;
                }
            });
            flowIndex = (flowCounter + 63) % 128;
        }
        int next = flowIndex + 99;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString(String mask, boolean reverse, int[] params) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String decoded;
            synchronized (StringDecodeState.lock) {
                // params holds offset, length, shift and rotation. length chars are copied from
                // cipherChars at offset. They are then unmasked if a mask is given, rotated,
                // reversed if asked, and shifted down, in that order.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = cipherChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    StringDecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = StringDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each char is doubled, plus one where the mask byte is 1, minus the
                        // previous output char. For example, chars [3, 5] with mask [1, 0] give 7,
                        // then 10 - 7 = 3.
                        if (maskBytes[index] == 1) {
                            unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unmasked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unmasked[index];
                        index++;
                        StringDecodeState.index = index;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    // Rotates left by rotation: "abcde" with rotation 2 becomes "cdeab".
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    StringDecodeState.index = 0;
                    while (true) {
                        int index = StringDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        StringDecodeState.index = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    StringDecodeState.index = 0;
                    while (true) {
                        int index = StringDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        StringDecodeState.index = index;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, including the checked
            // UnsupportedEncodingException that getBytes may throw.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string constant with a rolling key stream.
    private static String decodeText(char seed, String input, String state, int adjust, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (DecoderStateB.lock) {
            // Cloned so that the loop's writes to key and state slots stay local to this call.
            char[] keys = keyChars.clone();
            char[] states = stateChars.clone();
            keys[0] = (char) (seed ^ keys[0]);
            states[2] += (char) adjust;
            int length = inputChars.length;
            char[] result = new char[length];
            DecoderStateB.index = 0;
            while (true) {
                int index = DecoderStateB.index;
                if (index >= length) {
                    return new String(result);
                }
                // Four slots rotate. For index i, keys[i % 4] * 32718 plus the carry states[(i +
                // 2) % 4], mod 65535, becomes the new keys[(i + 3) % 4], and the carry out goes to
                // states[(i + 3) % 4]. At i = 0, slot 0 and carry slot 2 feed slot 3.
                int carryPosition = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = keys[index % 4] * 32718;
                char carry = states[carryPosition];
                char mixed = (char) ((product + carry) % 65535);
                DecoderStateB.last = mixed;
                states[target] = (char) ((keys[target] * 32718 + carry) / 65535);
                keys[target] = mixed;
                int position = DecoderStateB.index;
                // The output char is the new key value XOR the input char and the three static
                // seed fields.
                result[position] = (char) (int) (mixed ^ inputChars[position] ^ seedValue ^ seedKey ^ padChar);
                DecoderStateB.index = position + 1;
            }
        }
    }

    /**
     * A true flag at position 2 sets the click listener directly; otherwise, a wrapper posts each
     * click to TaskRunner.
     */
    public final Object setViewClickHandler(List<Object> args) {
        View v = getArg(args, 0, View.class);
        final ClickEvent.ClickListener l = getArg(args, 1, ClickEvent.ClickListener.class);
        if (argIsTrue(args, 2)) {
            int next = flowCounter + 53;
            flowIndex = next % 128;
            int parity = next % 2;
            TouchHelper.setClickListener(v, l);
            if (parity != 0) {
                throw null;
            }
            flowIndex = (flowCounter + 85) % 128;
        } else {
            TouchHelper.setClickListener(v, new ClickEvent.ClickListener() {
                @Override
                public final void onClick(final ClickEvent listenerInfo, final View view) {
                    TaskRunner.post(new BaseTask() {
                        @Override
                        public final void run() {
                            l.onClick(listenerInfo, view);
                        }
                    });
                }
            });
        }
        return null;
    }

    /**
     * Extras come first, then args: args [a, b] with extras [x, y] give [x, y, a, b], and null
     * args give just the extras. Copying into a new ArrayList makes the result growable, unlike
     * the fixed-size Arrays.asList view.
     */
    private static List<Object> prependArgs(List<Object> args, Object... extraArgs) {
        List<Object> values = new ArrayList<>(Arrays.asList(extraArgs));
        if (args != null) {
            values.addAll(args);
            flowCounter = (flowIndex + 117) % 128;
        }
        flowIndex = (flowCounter + 57) % 128;
        return values;
    }

    /**
     * Public entry point that the listener classes use to build every callback argument list.
     */
    public static List combineArgs(List args, Object[] extraArgs) {
        flowIndex = (flowCounter + 47) % 128;
        List<Object> result = prependArgs(args, extraArgs);
        int next = flowCounter + 55;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 33 / 0;
        }
        return result;
    }

    /**
     * Returns true only when the list reaches position and the Boolean there is true; a list too
     * short for position gives false.
     */
    private static boolean argIsTrue(List<Object> args, int position) {
        if (args.size() > position) {
            int next = flowIndex + 41;
            flowCounter = next % 128;
            int parity = next % 2;
            Boolean value = getArg(args, position, Boolean.class);
            if (parity == 0) {
                value.booleanValue();
                throw null;
            }
            if (value) {
                return true;
            }
        }
        int next = flowCounter + 7;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * An odd flowCounter + 115 reads the WebView from position 1, an even sum from position 0;
     * createWebChromeClient applies the opposite parity test to flowIndex + 99.
     */
    public static WebViewClient createWebViewClient(List<Object> args) {
        int next = flowCounter + 115;
        flowIndex = next % 128;
        return WebViewClientUtils.getWebViewClient(getArg(args, next % 2 != 0 ? 1 : 0, WebView.class));
    }

    public static WebChromeClient createWebChromeClient(List<Object> args) {
        int next = flowIndex + 99;
        flowCounter = next % 128;
        return WebViewClientUtils.getWebChromeClient(getArg(args, next % 2 == 0 ? 1 : 0, WebView.class));
    }

    /**
     * Returns JsBridgeFactory.isBridge's answer for the object at position 0.
     */
    public static boolean isBridgeObject(List<Object> args) {
        flowCounter = (flowIndex + 5) % 128;
        return JsBridgeFactory.isBridge(getArg(args, 0, Object.class));
    }

    /**
     * Calls dispose on the ViewHandle at position 1 or 0, chosen by the parity of flowCounter +
     * 95; releaseHandle calls release instead.
     */
    public static Object disposeHandle(List<Object> args) {
        int next = flowCounter + 95;
        flowIndex = next % 128;
        getArg(args, next % 2 != 0 ? 1 : 0, ViewHandle.class).dispose();
        flowIndex = (flowCounter + 113) % 128;
        return null;
    }

    /**
     * Wraps a WebView in a ViewHandle together with an interned string from decodeText. The parity
     * of flowCounter + 47 picks position 1 (odd) or position 0 (even) for the WebView.
     */
    public static ViewHandle createViewHandle(List<Object> args) {
        int next = flowCounter + 47;
        flowIndex = next % 128;
        WebView val;
        String valStr;
        if (next % 2 != 0) {
            val = getArg(args, 1, WebView.class);
            valStr = decodeText((char) View.resolveSize(1, 0), "", "\0\0\0\0",
                    Color.blue(1) + 722742947, "");
        } else {
            val = getArg(args, 0, WebView.class);
            valStr = decodeText((char) View.resolveSize(0, 0), "", "\0\0\0\0",
                    Color.blue(0) + 722742947, "");
        }
        ViewHandle result = ViewHandle.create(val, valStr.intern());
        flowCounter = (flowIndex + 7) % 128;
        return result;
    }

    public static Object releaseHandle(List<Object> args) {
        int next = flowIndex + 23;
        flowCounter = next % 128;
        getArg(args, next % 2 == 0 ? 1 : 0, ViewHandle.class).release();
        return null;
    }

    /**
     * A null config at position 0 yields null; otherwise, the config's wrapped value is returned.
     */
    public static Object getValue(List<Object> args) {
        ConfigHolder config = getArg(args, 0, ConfigHolder.class);
        if (config != null) {
            flowIndex = (flowCounter + 105) % 128;
            Object value = config.getWrapped();
            int next = flowCounter + 103;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return value;
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
