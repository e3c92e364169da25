/*
 * Captures mono 16-bit PCM from the microphone and delivers it in fixed-size blocks. start()
 * builds and starts one AudioRecord and then a StoppableThread whose loop reads into a block
 * array. Short reads pile up in that array until it holds exactly samplesPerBlock samples, and
 * then a copy goes to the delegate with a microsecond timestamp. stop() asks the thread to end and
 * releases the recorder. Both methods are synchronized, so the record and thread fields change
 * together.
 */
package zennonia.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import zennonia.utils.Logger;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.Utils;

/**
 * Microphone input (AudioRecord, mono 16-bit PCM): hands the delegate blocks of exactly
 * samplesPerBlock samples, as the encoders want them.
 */
public class MTAudioRecordInput extends MTAudioInput {
    private static final Logger log = Logger.getLogger(MTAudioRecordInput.class);

    private final int sampleRate;
    private final int samplesPerBlock;
    private AudioRecord record;
    private StoppableThread thread;

    public MTAudioRecordInput(int sampleRate, int samplesPerBlock) {
        this.sampleRate = sampleRate;
        this.samplesPerBlock = samplesPerBlock;
    }

    @Override
    public synchronized boolean start() {
        // A second start while recording does nothing and reports success; stop() nulls the field,
        // so a later start builds a new recorder.
        if (record != null) return true;
        try {
            int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord r = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, samplesPerBlock * 4));
            // A recorder that did not initialize is released, and start returns false without
            // starting a thread.
            if (r.getState() != AudioRecord.STATE_INITIALIZED) {
                r.release();
                return false;
            }
            r.startRecording();
            record = r;
        } catch (Exception e) {
            log.error("Microphone failed", e);
            return false;
        }
        // The loop keeps this local reference to the recorder, so stop() can null the field
        // without the loop reading a null.
        AudioRecord r = record;
        thread = new StoppableThread("AudioInput", new StoppableRunnable() {
            private final short[] block = new short[samplesPerBlock];
            private int filled;

            @Override
            protected void loop() {
                // Each read asks only for what the current block still lacks. With 1024 samples
                // per block, reads of 600 and then 424 samples fill one block.
                int read = r.read(block, filled, samplesPerBlock - filled);
                // A zero or negative result sends nothing; the loop waits 10 ms and tries again on
                // its next pass.
                if (read <= 0) {
                    Utils.sleep(10);
                    return;
                }
                filled += read;
                if (filled == samplesPerBlock) {
                    filled = 0;
                    MTAudioInputDelegate d = delegate;
                    // The block is cloned because the next reads refill the same array. The
                    // delegate is read once into a local, and the timestamp is the monotonic clock
                    // in microseconds at the moment the block filled.
                    if (d != null) d.audioInputDataDidReceived(MTAudioRecordInput.this, block.clone(), samplesPerBlock, System.nanoTime() / 1000);
                }
            }
        });
        thread.start();
        return true;
    }

    @Override
    public synchronized void stop() {
        if (thread != null) {
            // The thread is only asked to stop, not joined, before the recorder is stopped and
            // released.
            thread.requestToStop();
            thread = null;
        }
        if (record != null) {
            try {
                record.stop();
            } catch (Exception ignore) {
            }
            record.release();
            record = null;
        }
    }
}
