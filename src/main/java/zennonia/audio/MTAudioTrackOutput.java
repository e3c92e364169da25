/*
 * Plays PCM sample blocks through a streaming AudioTrack that write() builds on its first call.
 * The track is built again whenever the sample rate or channel count of the incoming samples
 * differs from the current track. start() and stop() set the flag that decides whether write()
 * plays anything, and stop() also releases the track. All three methods are synchronized, so a
 * write never sees a track that is half rebuilt.
 */
package zennonia.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import zennonia.utils.Logger;

/**
 * Plays 16-bit PCM (written as little-endian bytes) through an AudioTrack; the track is made anew when the sample rate or the
 * channel count changes.
 */
public class MTAudioTrackOutput extends MTAudioOutput {
    private static final Logger log = Logger.getLogger(MTAudioTrackOutput.class);

    private AudioTrack track;
    private int sampleRate;
    private int channelsCount;
    private boolean started;

    @Override
    public synchronized boolean start() {
        started = true;
        // The track is normally built by the first write; this only resumes one that already
        // exists.
        if (track != null) track.play();
        return true;
    }

    @Override
    public synchronized void stop() {
        started = false;
        if (track != null) {
            try {
                track.stop();
            } catch (IllegalStateException ignore) {
            }
            track.release();
            track = null;
        }
    }

    public synchronized void write(short[] samples, int sampleRate, int channelsCount) {
        // Samples are dropped when they arrive before start or after stop, or when their rate or
        // channel count is zero or negative.
        if (!started || sampleRate <= 0 || channelsCount <= 0) return;
        if (track == null || sampleRate != this.sampleRate || channelsCount != this.channelsCount) {
            // stop() releases the old track but also clears started, so the flag is set again
            // right after.
            stop();
            started = true;
            this.sampleRate = sampleRate;
            this.channelsCount = channelsCount;
            // Any channel count other than one is played as stereo.
            int channelMask = channelsCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            int minSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
            try {
                track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT,
                        Math.max(minSize, samples.length * 4), AudioTrack.MODE_STREAM);
                track.play();
            } catch (Exception e) {
                log.error("Audio output failed", e);
                // After a failure the track is null and these samples are lost; the next write
                // tries to build the track again because track is null.
                if (track != null) track.release();
                track = null;
                return;
            }
        }
        // Each short becomes two little-endian bytes; for example, 2048 samples become 4096 bytes.
        ByteBuffer bytes = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        bytes.asShortBuffer().put(samples);
        track.write(bytes.array(), 0, bytes.capacity());
    }
}
