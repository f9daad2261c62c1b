// Stand-in for ExoPlayer's AnalyticsCollector, whose event-time table is private: only the member
// DecodeBuffer reads.
package analytics;

import android.util.SparseArray;


public class AnalyticsCollector {
    /** The event time of each event id, as the collector's eventTimes. */
    public final SparseArray<AnalyticsObserver.EventTime> eventInfos = new SparseArray<>();
}
