// Stand-in for the private parts of ExoPlayer's DefaultDrmSessionManager and its private
// PreacquiredSessionReference: only the members CharDecoder uses.
package drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.Set;

public abstract class SessionManager {
    /** DefaultDrmSessionManager.prepareCallsCount. */
    public int activeCount;
    /** DefaultDrmSessionManager.playbackLooper. */
    public Looper looper;
    /** DefaultDrmSessionManager.preacquiredSessionReferences. */
    public Set<Reference> references;

    /** The private DefaultDrmSessionManager.acquireSession(looper, events, format, shouldReleasePreacquiredSessionsBeforeRetrying). */
    public abstract DrmSession acquire(Looper looper, DrmSessionEventListener.EventDispatcher events,
            Format format, boolean releasePreacquired);

    public static class Reference {
        public SessionManager manager;
        public boolean released;
        public DrmSession session;
        public DrmSessionEventListener.EventDispatcher events;
    }
}
