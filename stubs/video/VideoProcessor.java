// Stand-in for the video exporter (GPUVideo-android's GPUMp4Composer), a renderer that no registry
// serves. It holds what the app hands it: the input and output paths, the filter, the listener and
// the executor on which VideoProcessTask writes the output file. The filter is kept but not drawn:
// the stand-in writes the output from the input as it is (see VideoProcessTask).
package video;

import java.util.concurrent.ExecutorService;

import filter.InvertFilter;

public final class VideoProcessor {
    public final String srcPath;
    public final String destPath;
    public InvertFilter filter;
    public Listener callback;
    public ExecutorService executor;

    public VideoProcessor(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** Listener of an export (GPUMp4Composer.Listener); called on the export's thread. */
    public interface Listener {
        /** Progress as a fraction from 0 to 1. */
        void onProgress(double progress);

        /** The output file is complete. */
        void onCompleted();

        /** The export failed; the output file is not usable. */
        void onFailed(Exception exception);
    }
}
