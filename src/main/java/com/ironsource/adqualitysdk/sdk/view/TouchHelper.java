/*
 * Reads private framework fields by reflection to find the listeners already set on a View or
 * MediaPlayer, then installs a wrapper that calls the SDK listener first and the captured app
 * listener second. read() swallows every failure and returns null, so when a field is missing or
 * unreadable the wrapper simply has no app listener to forward to. getViews uses the same
 * reflection on the window manager's global instance to list the root views. The captured listener
 * is fixed when the wrapper is installed, and a listener set on the view later replaces the
 * wrapper entirely.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the SDK's listeners in front of the ones an app has set on its views and media players: the
 * SDK's listener hears of the event first, then the app's own listener handles it as before.
 */
final class TouchHelper {
    private TouchHelper() {
    }

    /**
     * getDeclaredField looks only at owner itself and not at its superclasses, so owner must be
     * the declaring class; any Exception or LinkageError, including a missing field, gives null.
     */
    private static Object read(Object target, Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    private static Object listenerInfo(View view) {
        return read(view, View.class, "mListenerInfo");
    }

    /** The touch listener the app has set on view, or null. */
    static View.OnTouchListener touchListenerFor(View view) {
        Object info = listenerInfo(view);
        // The holder's runtime class is used as owner, so the lookup targets whatever concrete
        // holder class the view has.
        return info == null ? null : (View.OnTouchListener) read(info, info.getClass(), "mOnTouchListener");
    }

    /** The click listener the app has set on view, or null. */
    static View.OnClickListener clickListenerFor(View view) {
        Object info = listenerInfo(view);
        return info == null ? null : (View.OnClickListener) read(info, info.getClass(), "mOnClickListener");
    }

    static void setTouchListener(View view, final TouchEvent.TouchListener listener) {
        // Captured once, here: wrapping the same view twice makes the second wrapper capture the
        // first, so both SDK listeners fire in a chain.
        final View.OnTouchListener original = touchListenerFor(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A fresh TouchEvent is made for each touch, and the SDK listener's result is
                // discarded.
                listener.onTouch(new TouchEvent(original), v, event);
                // With no app listener the touch is reported as not consumed, so the view's own
                // touch handling still runs.
                return original != null && original.onTouch(v, event);
            }
        });
    }

    static void setClickListener(View view, final ClickEvent.ClickListener listener) {
        // Captured the same way as the touch listener; setOnClickListener also makes the view
        // clickable if it was not before.
        final View.OnClickListener original = clickListenerFor(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(new ClickEvent(original), v);
                if (original != null) {
                    original.onClick(v);
                }
            }
        });
    }

    static void setErrorListener(MediaPlayer player, final ErrorEvent.ErrorListener listener) {
        // The app's current listener is read from the player's private field; null means none was
        // set or the field could not be read.
        final MediaPlayer.OnErrorListener original =
                (MediaPlayer.OnErrorListener) read(player, MediaPlayer.class, "mOnErrorListener");
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                listener.onError(new ErrorEvent(original), mp, what, extra);
                // Returning false when there is no app listener leaves the error unhandled, so
                // MediaPlayer goes on to its completion callback.
                return original != null && original.onError(mp, what, extra);
            }
        });
    }

    static void setCompletionListener(MediaPlayer player, final PlayerEvent.CompletionListener listener) {
        // Same capture-then-forward pattern, with the SDK listener told of completion before the
        // app's listener.
        final MediaPlayer.OnCompletionListener original =
                (MediaPlayer.OnCompletionListener) read(player, MediaPlayer.class, "mOnCompletionListener");
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(new PlayerEvent(original), mp);
                if (original != null) {
                    original.onCompletion(mp);
                }
            }
        });
    }

    static void setPreparationListener(MediaPlayer player, final PreparationEvent.PreparationListener listener) {
        // The prepared callback reaches the SDK listener as onPreparation, with the captured app
        // listener called after it.
        final MediaPlayer.OnPreparedListener original =
                (MediaPlayer.OnPreparedListener) read(player, MediaPlayer.class, "mOnPreparedListener");
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPreparation(new PreparationEvent(original), mp);
                if (original != null) {
                    original.onPrepared(mp);
                }
            }
        });
    }

    static void setPlaybackListener(MediaPlayer player, final PlaybackEvent.PlaybackListener listener) {
        // Seek completion is what this wrapper reports to the SDK listener as playback.
        final MediaPlayer.OnSeekCompleteListener original =
                (MediaPlayer.OnSeekCompleteListener) read(player, MediaPlayer.class, "mOnSeekCompleteListener");
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                listener.onPlayback(new PlaybackEvent(original), mp);
                if (original != null) {
                    original.onSeekComplete(mp);
                }
            }
        });
    }

    /** The root views of the app's windows, oldest first. */
    static List<View> getViews() {
        List<View> views = new ArrayList<>();
        try {
            // Reached by name through reflection, and getInstance is invoked with a null receiver
            // because it is static; a failure at any step leaves the list empty.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Object roots = read(instance, global, "mViews");
            // Both a List and a View array are accepted; any other shape, or null, adds nothing.
            if (roots instanceof List) {
                for (Object view : (List<?>) roots) {
                    // An element that is not a View makes the cast throw, and the catch then
                    // returns the views added before it.
                    views.add((View) view);
                }
            } else if (roots instanceof View[]) {
                for (View view : (View[]) roots) {
                    views.add(view);
                }
            }
        } catch (Exception | LinkageError e) {
            // no window list to read: no views
        }
        return views;
    }
}
