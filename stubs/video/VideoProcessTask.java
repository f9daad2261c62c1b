// Stand-in for the body of the video exporter's start() (GPUVideo-android's GPUMp4Composer), run on
// VideoProcessor.executor. It writes VideoProcessor.destPath from srcPath: the input's tracks are
// remuxed into a new MP4 with MediaExtractor and MediaMuxer, or, where that can't run (no track
// found, or the platform's extractor or muxer fails), the file is copied as it is. Progress (0..1),
// then completion or failure, go to VideoProcessor.callback; the executor is shut down at the end.
package video;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class VideoProcessTask implements Runnable {
    private static final int BUFFER_SIZE = 1 << 20;

    public final VideoProcessor processor;
    private int lastPercent = -1;

    public VideoProcessTask(VideoProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        try {
            boolean remuxed;
            try {
                remuxed = remux();
            } catch (Exception remuxFailure) {
                // A failed remux is not reported as a failure here: the input is copied instead.
                // GPUMp4Composer, by contrast, passes a failed composition to onFailed.
                remuxed = false;
            }
            if (!remuxed) {
                new File(processor.destPath).delete();
                copy();
            }
            progress(1.0);
            if (processor.callback != null) {
                processor.callback.onCompleted();
            }
        } catch (Exception e) {
            new File(processor.destPath).delete();
            if (processor.callback != null) {
                processor.callback.onFailed(e);
            }
        } finally {
            if (processor.executor != null) {
                processor.executor.shutdown();
            }
        }
    }

    /** Remuxes every track of the input into the output MP4; false when the input shows no track. */
    private boolean remux() throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(processor.srcPath);
            int trackCount = extractor.getTrackCount();
            if (trackCount == 0) {
                return false;
            }
            muxer = new MediaMuxer(processor.destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] outputTracks = new int[trackCount];
            long durationUs = 0;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
                extractor.selectTrack(i);
                outputTracks[i] = muxer.addTrack(format);
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int track = extractor.getSampleTrackIndex();
                if (track < 0) {
                    break;
                }
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                // MediaExtractor's sync flag and MediaCodec's key-frame flag have the same value.
                info.set(0, size, timeUs, extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                muxer.writeSampleData(outputTracks[track], buffer, info);
                if (durationUs > 0) {
                    progress(Math.min(1.0, timeUs / (double) durationUs));
                }
                extractor.advance();
            }
            muxer.stop();
            return true;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /** Copies the input file byte for byte. */
    private void copy() throws IOException {
        File source = new File(processor.srcPath);
        long total = source.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(processor.destPath)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    progress(done / (double) total);
                }
            }
        }
    }

    /** Reports progress, once for each whole percent reached. */
    private void progress(double fraction) {
        int percent = (int) (fraction * 100);
        if (percent != lastPercent && processor.callback != null) {
            lastPercent = percent;
            processor.callback.onProgress(fraction);
        }
    }
}
