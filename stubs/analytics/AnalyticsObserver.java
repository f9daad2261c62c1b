// Stand-in for ExoPlayer's AnalyticsListener as the merged analytics lambdas call it: R8 dropped the
// event time and values from each call, so only the parameterless members that CallbackDispatcher
// (minified names) and DecodeBuffer call are here. Nested EventTime stands in for
// AnalyticsListener.EventTime, which those lambdas take and do not keep.
package analytics;

/**
 * All methods are abstract here, while AnalyticsListener's callbacks are default methods that do
 * nothing.
 */
public interface AnalyticsObserver {
    /** Stand-in for AnalyticsListener.EventTime: only passed to constructors that drop it. */
    final class EventTime {
    }

    // Called by DecodeBuffer: the legacy and the current video-size callback, release, events.
    void onLegacyUpdate();

    void onUpdate();

    void onReleased();

    void onEvents();

    // Called by CallbackDispatcher under their minified names.
    void i0();

    void o();

    void x();

    void N();

    void k0();

    void g();

    void s();

    void p();

    void T();

    void q();

    void j0();

    void y();

    void l();

    void z();

    void b();

    void j();

    void U();

    void u();

    void R();

    void L();
}
