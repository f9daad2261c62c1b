// Stand-in for the video composer library's composer type (GPUVideo-android's GPUMp4Composer), of
// which the app uses only its listener: the export reports progress, completion and failure
// through f_2.a_2 (GPUMp4Composer.Listener: onProgress, onCompleted, onFailed).
package K2;

public final class f_2 {
    private f_2() {
    }

    /** Listener of an export (video.VideoProcessor.callback); called on the export's thread. */
    public interface a_2 {
        /** Progress as a fraction from 0 to 1. */
        void a(double progress);

        /** The output file is complete. */
        void b();

        /** The export failed; the output file is not usable. */
        void c(Exception exception);
    }
}
