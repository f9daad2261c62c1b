/*
 * Runs once per record press. It builds a pipeline for path, prepares and starts it, and only then
 * publishes it on recorder.pipeline and to the renderer. The check on recordStarted and pipeline
 * makes a late or repeated run do nothing. Any failure abandons the half-built pipeline, clears
 * recordStarted and reports to the callback.
 */
package recording;

import android.util.Log;

import app.camera.GPUCameraRecorder;
import app.render.PreviewRenderer;

/**
 * Starts a recording into path: builds the pipeline (video encoder, and audio encoder when sound
 * is on), starts it, hands the video encoder to the renderer and tells the activity through the
 * record-start event (CameraCallback.onCameraClosed). Posted by the record button, which has set
 * recorder.recordStarted; a stop that came first (recordStarted cleared) cancels it.
 */
public final class StartRecordTask implements Runnable {
    private static final String TAG = "StartRecordTask";

    public final GPUCameraRecorder recorder;
    public final String path;

    public StartRecordTask(GPUCameraRecorder recorder, String path) {
        this.recorder = recorder;
        this.path = path;
    }

    @Override
    public void run() {
        GPUCameraRecorder recorder = this.recorder;
        // Also keeps a second run from replacing a pipeline that is already recording.
        if (!recorder.recordStarted || recorder.pipeline != null) {
            Log.d(TAG, "run: stopped before it started, or already recording");
            return;
        }
        RecordingPipeline pipeline = null;
        try {
            pipeline = new RecordingPipeline(path, recorder);
            new VideoEncoder(pipeline, recorder.fileWidth, recorder.fileHeight);
            if (recorder.audioEnabled) {
                new AudioEncoder(pipeline);
            }
            pipeline.prepare();
            // Taken before startRecording and kept locally, because the pipeline clears its own
            // field when recording stops.
            VideoEncoder videoEncoder = pipeline.videoEncoder;
            pipeline.startRecording();
            // Published only after a successful start, so a failure leaves recorder.pipeline null
            // and abandon acts on a pipeline no one else holds.
            recorder.pipeline = pipeline;
            PreviewRenderer renderer = recorder.renderer;
            if (renderer != null) {
                renderer.setVideoEncoder(videoEncoder);
            }
            Log.v(TAG, "run: recording into " + path);
            recorder.callback.onCameraClosed();
        } catch (Exception e) {
            Log.e(TAG, "run: recording could not start", e);
            if (pipeline != null) pipeline.abandon();
            // Cleared so that the next press can start a new recording.
            recorder.recordStarted = false;
            recorder.callback.onError(e);
        }
    }
}
