// Stand-in for ExoPlayer's AnalyticsCollector, whose event-time table is private: only the member
// DecodeBuffer reads.
package analytics;

import android.util.SparseArray;

import M0.d_2;

public class AnalyticsCollector {
    /** The event time of each event id, as the collector's eventTimes. */
    public final SparseArray<d_2.a_2> eventInfos = new SparseArray<>();
}
