// Stand-in for the video exporter (GPUVideo-android's GPUMp4Composer), a renderer that no registry
// serves. It holds what the app hands it: the input and output paths, the filter, the listener and
// the executor on which VideoProcessTask writes the output file. The filter is kept but not drawn:
// the stand-in writes the output from the input as it is (see VideoProcessTask).
package video;

import java.util.concurrent.ExecutorService;

import K2.f_2;
import filter.InvertFilter;

public final class VideoProcessor {
    public final String srcPath;
    public final String destPath;
    public InvertFilter filter;
    public f_2.a_2 callback;
    public ExecutorService executor;

    public VideoProcessor(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }
}
