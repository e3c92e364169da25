/*
 * Decodes Opus audio packets on a background thread and hands the samples to the delegate.
 * decodePacket queues each packet and starts the thread on first use; the thread's loop takes one
 * packet at a time. An Opus configuration packet supplies the sample rate and allocates the native
 * decoder. Later audio packets are decoded into a reused 20 ms buffer, with a silent frame sent
 * instead for empty payloads, decode errors and a result of 1. The queue is guarded by the
 * instance monitor, while decoderId and every native call share decoderLock, so free() can destroy
 * the decoder while the thread is running.
 */
package zennonia.codecs;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import mtkit.helpers.MTFramesData;

import zennonia.streams.packets.AudioPacket;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.GenericPacket;
import zennonia.utils.Logger;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.Utils;

public class MTDecoderOpus extends MTAudioDecoder {
    private static final Logger log = Logger.getLogger(MTDecoderOpus.class);
    private final Delegate delegate;
    private StoppableThread decoderThread;
    /**
     * Packets waiting for the decoder thread; every access happens under the instance monitor
     * because decodePacket runs on the caller's thread.
     */
    private LinkedList<GenericPacket> decodingQueue = new LinkedList<>();
    private final int streamId;
    /**
     * Reused output buffer sized by setConfig to one 20 ms frame; decodeBytes writes into its
     * frames array, so the next packet overwrites a slice already delivered.
     */
    private MTFramesData decoderBufferData;

    private int sampleRate;
    /**
     * Sent in place of decoded audio for empty payloads, decode errors and the reset case, sized
     * like one decoded frame.
     */
    private MTFramesData silentFrame;

    public int statsLostPackets; // packets lost
    public int statsProcessedPackets;

    /**
     * -1 means there is no native decoder; setupDecoderIfNeeded sets it and free() puts it back to
     * -1.
     */
    private int decoderId = -1;
    // Guards decoderId and every native call that uses it.
    private final Object decoderLock = new Object();

    public MTDecoderOpus(Delegate delegate, int streamId) {
        this.delegate = delegate;
        this.streamId = streamId;
    }

    public int getStreamId() {
        return streamId;
    }

    private void setConfig(int sampleRate) {
        this.sampleRate = sampleRate;
        // Samples in 20 ms, for example 48000 * 0.02 = 960 at 48000 Hz.
        final int frameSamples = (int)(sampleRate * 0.02f);
        decoderBufferData = new MTFramesData(frameSamples);
        silentFrame = new MTFramesData(frameSamples);
    }

    /**
     * Callers hold decoderLock; a failed createDecoder leaves decoderId at -1, so the next
     * configuration packet tries again.
     */
    private void setupDecoderIfNeeded() {
        if(decoderId != -1) {
            return;
        }

        int id = createDecoder(this.sampleRate);
        this.decoderId = id;

        if(id == -1) {
            log.error("Failed to allocate decoder!");
            return;
        }

        log.info("Allocated decoder " + id);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Pending packets are dropped, but the native decoder is kept until free(); a later
        // decodePacket starts a new thread because decoderThread is null.
        clearQueue();

        if(decoderThread != null) {
            decoderThread.requestToStop();
            decoderThread = null;
        }
    }

    @Override
    public synchronized int getQueueSize() {
        return decodingQueue.size();
    }

    private void onDecoderLoop() {
        GenericPacket packet;

        // Only the dequeue is locked, so decodePacket can keep adding packets while one is being
        // decoded.
        synchronized (this) {
            if(!decodingQueue.isEmpty()) {
                packet = decodingQueue.removeFirst();
            } else {
                packet = null;
            }
        }

        if(packet == null) {
            // With nothing queued, the loop sleeps 10 ms before polling again.
            Utils.sleep(10);
            return;
        }

        ConfigurationPacket configPacket = GenericPacket.castToConfigPacket(packet);
        if(configPacket != null) {
            if (configPacket.getConfigurationFormat() != ConfigurationPacket.ConfigurationFormat.AUDIO_OPUS) {
                log.info("Not our config");
                return;
            }

            // Only the first Opus configuration takes effect; later ones are ignored while a
            // decoder exists, even if their sample rate differs.
            if (decoderId == -1) {
                byte[] csd = configPacket.getParameter(ConfigurationPacket.ParameterType.OPUS_CSD.value);
                // The first four bytes of the parameter are read as a big-endian int; a shorter
                // array makes getInt throw, and the loop wrapper logs that.
                int sampleRate = ByteBuffer.wrap(csd).getInt();
                log.info("Initializing opus with csd: {}", sampleRate);
                setConfig(sampleRate);
                synchronized (decoderLock) {
                    setupDecoderIfNeeded();
                }
            }
            return;
        }

        AudioPacket audioPacket = GenericPacket.castToAudioPacket(packet);
        if(audioPacket != null) {
            // Audio that arrives before configuration is dropped, not kept for later.
            if(decoderId == -1) {
                log.warn("Decoder not initialized!");
                return;
            }

            byte[] data = audioPacket.copyPayload();

            if(data.length == 0) {
                // empty payload, return silent frame
                delegate.onAudioSampleDidDecoded(this, silentFrame.frames(), packet.getTimestampUs(), this.sampleRate, 1);
                return;
            }

            final int result;
            synchronized (decoderLock) {
                // Checked again under the lock because free() may have destroyed the decoder after
                // the unlocked check.
                if (decoderId == -1) {
                    log.warn("Decoder not initialized!");
                    return;
                }
                // A non-negative result is used as the number of samples to deliver from
                // decoderBufferData.
                result = decodeBytes(decoderId, data, decoderBufferData.frames(), false);
            }

            if (result < 0) {
                log.error("decode error: %d", result);
                // decoding error, return silent frame
                delegate.onAudioSampleDidDecoded(this, silentFrame.frames(), packet.getTimestampUs(), this.sampleRate, 1);
                return;
            }
            // Only a non-negative result is counted; empty payloads and errors are not.
            statsProcessedPackets ++;

            // A result of 1 resets the native decoder state and delivers silence instead of one
            // sample.
            if (result == 1) {
                synchronized (decoderLock) {
                    if (decoderId != -1) {
                        resetDecoder(decoderId);
                    }
                }
                delegate.onAudioSampleDidDecoded(this, silentFrame.frames(), packet.getTimestampUs(), this.sampleRate, 1);
                return;
            }

            // The first result samples, for example 960 for a full 20 ms frame at 48000 Hz.
            MTFramesData frames = decoderBufferData.subframesWithRange(0, result);
            Utils.checkNonNull(frames);

            delegate.onAudioSampleDidDecoded(this, frames.frames(), packet.getTimestampUs(), this.sampleRate, 1);
        }
    }

    @Override
    public boolean decodePacket(GenericPacket packet) {
        if(decoderThread == null) {
            // Exceptions from one packet are logged here instead of leaving loop().
            decoderThread = new StoppableThread("Opus-Decoder", new StoppableRunnable() {
                @Override
                protected void loop() {
                    try {
                        onDecoderLoop();
                    } catch (Exception e) {
                        log.warn("Exception", e);
                    }
                }
            });
            decoderThread.start();
        }

        synchronized (this) {
            decodingQueue.add(packet);
        }

        return true;
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getCodecType() {
        return ConfigurationPacket.ConfigurationFormat.AUDIO_OPUS;
    }

    public float statsLossPercent() {
        // Returns a ratio, not a percentage: 5 lost out of 100 processed gives 0.05; with zero
        // processed it returns 0 to avoid dividing by zero.
        if (statsProcessedPackets == 0) return 0;
        return (float) statsLostPackets / statsProcessedPackets;
    }

    public void resetStats() {
        statsLostPackets = statsProcessedPackets = 0;
    }

    @Override
    public void free() {
        stop();
        // Destroying under decoderLock keeps it from overlapping a decodeBytes or resetDecoder
        // call on the decoder thread.
        synchronized (decoderLock) {
            if(decoderId != -1) {
                log.info("Destroying decoder " + decoderId);
                destroyDecoder(decoderId);
                decoderId = -1;
            }
        }
    }

    @Override
    public synchronized void clearQueue() {
        decodingQueue.clear();
    }

    private native int createDecoder(int sampleRate);
    private native int decodeBytes(int decoderId, byte[] data, short[] frames, boolean fec);
    private native void resetDecoder(int decoderId);
    private native void destroyDecoder(int decoderId);

    static {
        // The native methods above resolve against this library, which is loaded when the class is
        // initialized.
        System.loadLibrary("CodecOpus");
    }

    public static boolean isSupported() {
        return true;
    }

    public static void warmUp() {}
}
