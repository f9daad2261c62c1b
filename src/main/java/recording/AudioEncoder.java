package recording;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The AAC sound track, fed from the microphone (mono, 16 bit, 44.1 kHz) on the encoder thread.
 * Needs the RECORD_AUDIO permission; without it prepare fails and the video is recorded silent.
 */
public final class AudioEncoder extends MediaEncoder {
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    /** Bytes read from the microphone per input buffer: 1024 samples of 16 bits. */
    private static final int FRAME_BYTES = 1024 * 2;

    private AudioRecord audioRecord;
    private long startTimeUs;
    private long samplesRead;

    public AudioEncoder(RecordingPipeline pipeline) {
        super(pipeline, "AudioEncoder");
    }

    @Override
    void prepare() throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, FRAME_BYTES);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();

        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(minSize, FRAME_BYTES * 25);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IOException("microphone not available");
        }
        audioRecord = record;
    }

    @Override
    void startRecording() {
        audioRecord.startRecording();
        startTimeUs = System.nanoTime() / 1000;
        super.startRecording();
    }

    /** Reads one buffer of sound into the codec, timed by the number of samples read so far. */
    @Override
    void feedInput() {
        int index = codec.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) return;
        ByteBuffer buffer = codec.getInputBuffer(index);
        int read = 0;
        if (buffer != null) {
            buffer.clear();
            read = audioRecord.read(buffer, Math.min(buffer.capacity(), FRAME_BYTES));
        }
        if (read < 0) {
            Log.w(name, "feedInput: read error " + read);
            read = 0;
        }
        codec.queueInputBuffer(index, 0, read, presentationTimeUs(), 0);
        samplesRead += read / 2;
    }

    private long presentationTimeUs() {
        return startTimeUs + samplesRead * 1_000_000L / SAMPLE_RATE;
    }

    @Override
    void signalEndOfStream() {
        int index = codec.dequeueInputBuffer(TIMEOUT_US * 10);
        if (index >= 0) {
            codec.queueInputBuffer(index, 0, 0, presentationTimeUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        } else {
            Log.w(name, "signalEndOfStream: no input buffer for the end of stream");
        }
    }

    @Override
    void release() {
        super.release();
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException e) {
                // Never started.
            }
            record.release();
        }
    }
}
