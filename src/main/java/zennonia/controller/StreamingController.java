/*
 * start() fixes the role and opens a StreamingSession whose listener methods run on the session's
 * thread. A watcher's packets go from onSessionPacket into the StreamsBuffer. The player thread
 * then moves them, as they come due, through play and ensureDecoder into per-stream decoders,
 * whose delegates feed the layouts and the audio output. A streamer's camera frames are converted
 * and sent through the video encoder and the reorderer; microphone blocks go through the audio
 * encoder, and both end in send(). shutdown() tears everything down once, guarded by the stopped
 * flag, and the last configuration packets are kept for resending after a reconnect.
 */
package zennonia.controller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import mpview.bridge.UIApplication;
import zennonia.audio.MTAudioRecordInput;
import zennonia.audio.MTAudioTrackOutput;
import zennonia.codecs.MTAudioDecoder;
import zennonia.codecs.MTAudioEncoder;
import zennonia.codecs.MTCodecsFactory;
import zennonia.codecs.MTDecoder;
import zennonia.codecs.MTVideoDecoder;
import zennonia.codecs.MTVideoEncoder;
import zennonia.controller.helpers.StreamViewLayouts;
import zennonia.controller.helpers.StreamsBuffer;
import zennonia.exceptions.CodecNotSupportedException;
import zennonia.hardware.DeviceCamera;
import zennonia.services.AppInfo;
import zennonia.services.AuthData;
import zennonia.services.StreamingSession;
import zennonia.services.StreamingSession.EndReason;
import zennonia.services.config.ChannelType;
import zennonia.services.downloaders.sockets.PeerRole;
import zennonia.streams.packets.AudioPacket;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.ConfigurationPacket.ConfigurationFormat;
import zennonia.streams.packets.GenericPacket;
import zennonia.streams.packets.HeaderPacket;
import zennonia.streams.packets.UserEventPacket;
import zennonia.streams.packets.UserEventType;
import zennonia.utils.BytesPool;
import zennonia.utils.EventTimer;
import zennonia.utils.Logger;
import zennonia.utils.PacketsBuffer;
import zennonia.utils.PacketsReorderer;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.StreamingHacks;
import zennonia.utils.Utils;

/**
 * One peer of a stream room on the media server at host:port.
 * <p>
 * A STREAMER takes the frames of the camera shown by the layouts' camera preview and the
 * microphone, encodes them (H.264 and AAC) and sends them on its streams VIDEO_STREAM_ID and
 * AUDIO_STREAM_ID, each preceded by its configuration; pause/resume and custom events go to the
 * watchers as user events.
 * <p>
 * A WATCHER buffers what the server sends per stream (StreamsBuffer), plays each packet when its
 * time has come relative to the first one of the same user, decodes video onto a view per user
 * (StreamViewLayouts) and audio to the speaker, and passes user events on.
 * <p>
 * Delegate calls come on the main thread.
 */
public class StreamingController implements StreamingSession.Listener {

    /**
     * CONNECTING is reported at start, PLAYING at the watcher's first rendered frame, and EOF when
     * the session ends.
     */
    public enum WatchState {
        CONNECTING, PLAYING, EOF
    }

    public interface Delegate {
        void onSessionStateChanged(WatchState sessionState);
        void onUserEventReceived(long userId, UserEventType eventType, JSONObject event);
        void onStreamChannelChanged(ChannelType type);
        void onStreamDebugDataChanged(String debugInfo);
        void onSessionDidEnd(EndReason endReason);
        void onConnectionRestored();
        void onConnectionLost();
        void onSessionStartToRenderFrames();
    }

    private static final Logger log = Logger.getLogger(StreamingController.class);

    /**
     * The streamer stamps its own packets with these stream ids.
     */
    static final int VIDEO_STREAM_ID = 1;
    static final int AUDIO_STREAM_ID = 2;
    private static final int VIDEO_FPS = 30;
    private static final int VIDEO_BITRATE = 1_000_000;
    private static final int KEYFRAME_INTERVAL_SEC = 2;
    private static final int AUDIO_SAMPLE_RATE = 44100;
    private static final int AUDIO_BITRATE = 64000;
    /**
     * Video decoders are built with this size before the real one is known; the real size arrives
     * through onFormatChanged.
     */
    private static final int DECODER_WIDTH = 480;
    private static final int DECODER_HEIGHT = 640;
    /** A stream that sends nothing for this long is dropped with its decoder and view. */
    static final int STREAM_TIMEOUT_MS = 5000;
    /** A packet due further ahead than this restarts the user's timing instead of waiting. */
    private static final long MAX_WAIT_US = 3_000_000;
    private static final int REORDER_QUEUE_SIZE = 30;
    /**
     * More than this many encoder errors ends the session with HARDWARE_ERROR.
     */
    private static final int MAX_ENCODING_ERRORS = 100;
    private static final int DEBUG_PERIOD_MS = 1000;

    private final Context context;
    private final Delegate delegate;
    private final StreamViewLayouts layouts;
    private final AuthData authData;
    private final String host;
    private final int port;
    private final String roomId;
    private final AppInfo appInfo;
    private Set<StreamingHacks> hacks = Collections.emptySet();
    private boolean allowsDirectWatching;
    private boolean frontCamera = true;

    private PeerRole role;
    private StreamingSession session;
    /**
     * Set once by shutdown and never cleared; the session, player, camera and audio threads all
     * check it.
     */
    private volatile boolean stopped;
    private volatile boolean paused;
    private final EventTimer debugTimer = new EventTimer(DEBUG_PERIOD_MS, this::reportDebugData);

    // watcher
    private final StreamsBuffer streamsBuffer = new StreamsBuffer();
    /**
     * A concurrent map because the player thread writes it while shutdown and the session thread
     * iterate it.
     */
    private final Map<Integer, MTDecoder> decoders = new ConcurrentHashMap<>();
    /**
     * The latest header packet maps stream ids to user ids; without one, userOf returns 0.
     */
    private final AtomicReference<HeaderPacket> header = new AtomicReference<>();
    private final MTAudioTrackOutput audioOutput = new MTAudioTrackOutput();
    private StoppableThread playerThread;
    private volatile boolean renderingStarted;

    // streamer
    private DeviceCamera camera;
    private MTVideoEncoder videoEncoder;
    private MTAudioEncoder audioEncoder;
    private MTAudioRecordInput audioInput;
    private final BytesPool bytesPool = new BytesPool(4);
    /**
     * Encoded video passes through the reorderer, which calls send; each frame's timestamp is
     * registered before it is encoded.
     */
    private final PacketsReorderer videoReorderer = new PacketsReorderer(this::send, REORDER_QUEUE_SIZE);
    /**
     * The latest configuration packets are resent after a reconnect.
     */
    private volatile ConfigurationPacket videoConfig;
    private volatile ConfigurationPacket audioConfig;

    public StreamingController(Context context, Delegate delegate, StreamViewLayouts layouts, AuthData authData,
                               String host, int port, String roomId, AppInfo appInfo) {
        this.context = context;
        this.delegate = delegate;
        this.layouts = layouts;
        this.authData = authData;
        this.host = host;
        this.port = port;
        this.roomId = roomId;
        this.appInfo = appInfo;
    }

    public void setStreamingHacks(int flags) {
        hacks = StreamingHacks.parse(flags);
    }

    public void setAllowsDirectWatching(boolean allows) {
        allowsDirectWatching = allows;
    }

    /** Takes effect when the stream starts; the camera preview switches the running camera itself. */
    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    /** Call on the main thread, once. */
    public void start(PeerRole role) {
        UIApplication.ensureMainThread();
        // role is never cleared, so later calls are ignored and the same instance cannot start
        // again.
        if (this.role != null) return;
        this.role = role;
        // The auth JSON reads allowsDirectWatching now, so that setter must be called before
        // start.
        session = new StreamingSession(host, port, authJson(role), this);
        if (role == PeerRole.STREAMER) {
            // When the streamer fails, end() has already reported the end, and the session is
            // never started.
            if (!startStreamer()) return;
        } else {
            startWatcher();
        }
        session.start();
        debugTimer.start();
        delegate.onSessionStateChanged(WatchState.CONNECTING);
        delegate.onStreamChannelChanged(ChannelType.COMMON);
    }

    /** Ends the session and, the first time, reports the end to the delegate (a streamer's screens take a USER end as the stream's finish). */
    public void stop(EndReason reason) {
        // Read before shutdown sets stopped, so only the first call reports to the delegate.
        boolean running = !stopped;
        shutdown();
        if (session != null) session.stop(reason);
        if (running) {
            UIApplication.runOnUI(() -> {
                delegate.onSessionStateChanged(WatchState.EOF);
                delegate.onSessionDidEnd(reason);
            });
        }
    }

    public void pause() {
        paused = true;
        // paused blocks new camera frames and microphone blocks from the encoders, and watchers
        // are told through a PAUSE event.
        sendUserEvent(UserEventType.PAUSE, "{}");
    }

    public void resume() {
        paused = false;
        sendUserEvent(UserEventType.RESUME, "{}");
    }

    public void sendCustomEvent(String json) {
        sendUserEvent(UserEventType.CUSTOM, json);
    }

    private void sendUserEvent(UserEventType type, String json) {
        // Only a streamer sends user events; a watcher's calls do nothing.
        if (role == PeerRole.STREAMER) send(UserEventPacket.create(type, authData.getUserId(), json));
    }

    private void send(GenericPacket packet) {
        // Packets are dropped before start and after shutdown.
        if (session != null && !stopped) session.send(packet);
    }

    private JSONObject authJson(PeerRole role) {
        try {
            return new JSONObject()
                    .put("room", roomId)
                    .put("role", role.name())
                    .put("userId", authData.getUserId())
                    .put("token", authData.getToken())
                    .put("nick", authData.getUserNick())
                    .put("avatarId", authData.getAvatarId())
                    .put("private", authData.isPrivateStreamer())
                    .put("direct", allowsDirectWatching)
                    .put("app", new JSONObject()
                            .put("version", appInfo.versionName)
                            .put("code", appInfo.versionCode)
                            .put("package", appInfo.packageName));
        } catch (JSONException e) {
            // The checked JSON exception is rethrown as whatever Utils.propagate returns.
            throw Utils.propagate(e);
        }
    }

    /** Ends the session on the library's own account and tells the delegate. */
    private void end(EndReason reason) {
        log.warn("Ending session: {}", reason);
        stop(reason);
    }

    /**
     * The method is synchronized and checks stopped, so the teardown runs once even when stop and
     * onSessionEnded race.
     */
    private synchronized void shutdown() {
        if (stopped) return;
        stopped = true;
        UIApplication.runOnUI(debugTimer::close);
        if (playerThread != null) playerThread.requestToStop();
        // Freeing a decoder can wait up to one second for its thread.
        for (MTDecoder decoder : decoders.values()) decoder.free();
        decoders.clear();
        streamsBuffer.clear();
        audioOutput.stop();
        // The camera is only unhooked from this controller, not stopped.
        if (camera != null) camera.setFramesDelegate(null);
        if (audioInput != null) audioInput.stop();
        if (videoEncoder != null) videoEncoder.free();
        if (audioEncoder != null) audioEncoder.free();
        if (role == PeerRole.WATCHER) UIApplication.runOnUI(layouts::releaseAll);
    }

    // StreamingSession.Listener: on the session's thread

    @Override
    public void onSessionPacket(GenericPacket packet) {
        UserEventPacket event = GenericPacket.castToUserEventPacket(packet);
        if (event != null) {
            UserEventType type = event.getEventType();
            if (type != null) {
                JSONObject json = event.getEvent();
                // User events reach the delegate for either role; events of an unknown type are
                // dropped.
                UIApplication.runOnUI(() -> delegate.onUserEventReceived(event.getUserId(), type, json));
            }
            return;
        }
        // A streamer ignores everything except user events.
        if (role != PeerRole.WATCHER) return;
        HeaderPacket headerPacket = GenericPacket.castToHeaderPacket(packet);
        if (headerPacket != null) header.set(headerPacket);
        streamsBuffer.addPacket(packet);
        StreamsBuffer.StreamEntry entry = streamsBuffer.getStream(packet.getStreamId());
        // Each packet refreshes the stream's activity for the timeout and records its last nonzero
        // timestamp.
        entry.markAsActive();
        if (packet.getTimestampUs() != 0) entry.lastPacketTimeUs = packet.getTimestampUs();
    }

    @Override
    public void onSessionConnectionLost() {
        UIApplication.runOnUI(delegate::onConnectionLost);
    }

    @Override
    public void onSessionConnectionRestored() {
        if (role == PeerRole.WATCHER) {
            // Packets were missed while the connection was down, so buffered packets are dropped
            // and video decoders wait for a keyframe.
            streamsBuffer.clearAllBuffers();
            for (MTDecoder decoder : decoders.values()) {
                if (decoder instanceof MTVideoDecoder) ((MTVideoDecoder) decoder).notifyPacketIsLost();
            }
        } else {
            // The streamer resends its latest configurations so the receivers have them again
            // before more media arrives.
            if (videoConfig != null) send(videoConfig);
            if (audioConfig != null) send(audioConfig);
        }
        UIApplication.runOnUI(delegate::onConnectionRestored);
    }

    @Override
    public void onSessionEnded(EndReason reason) {
        // The session ended on its own, so it is not stopped again, but the end is reported here.
        shutdown();
        UIApplication.runOnUI(() -> {
            delegate.onSessionStateChanged(WatchState.EOF);
            delegate.onSessionDidEnd(reason);
        });
    }

    private void reportDebugData() {
        // An example line: "WATCHER room1, buffer 300 ms, stream 1: 280 ms 10/12", that is,
        // duration then gets over puts per stream.
        StringBuilder text = new StringBuilder(role + " " + roomId + (paused ? " paused" : "")
                + ", buffer " + streamsBuffer.getBufferDurationMillis() + " ms");
        for (StreamsBuffer.StatEntry it : streamsBuffer.getStats()) {
            text.append(", stream ").append(it.streamId).append(": ").append(it.duration).append(" ms ")
                    .append(it.totalGets).append('/').append(it.totalPuts);
        }
        if (!hacks.isEmpty()) text.append(", hacks ").append(hacks);
        delegate.onStreamDebugDataChanged(text.toString());
    }

    // Watcher

    private void startWatcher() {
        audioOutput.start();
        playerThread = new StoppableThread("StreamPlayer", new StoppableRunnable() {
            @Override
            protected void loop() {
                // Sleeps 5 ms only on passes that played nothing.
                if (!playDuePackets()) Utils.sleep(5);
            }
        }, (thread, e) -> {
            // Any error that escapes the player loop ends the session with EXCEPTION.
            log.error("Player failed", e);
            end(EndReason.EXCEPTION);
        });
        playerThread.start();
    }

    /**
     * Hands each stream's packets to its decoder as far as they are due: a packet's time after the
     * first packet of its user must have passed since that first one was played. Returns whether
     * anything was played.
     */
    private boolean playDuePackets() {
        boolean played = false;
        long nowUs = System.nanoTime() / 1000;
        for (Integer streamId : streamsBuffer.getOrderedStreamIds()) {
            StreamsBuffer.StreamEntry entry = streamsBuffer.get(streamId);
            if (entry == null) continue;
            // A stream silent for STREAM_TIMEOUT_MS is removed together with its decoder and view.
            if (!entry.isActive(STREAM_TIMEOUT_MS)) {
                removeStream(streamId);
                continue;
            }
            PacketsBuffer buffer = entry.getPacketsBuffer();
            while (!buffer.isEmpty() && !stopped) {
                GenericPacket packet = buffer.nextPacket();
                long ts = packet.getTimestampUs();
                // Packets with timestamp 0 are played at once and do not touch the timing.
                if (ts != 0) {
                    StreamsBuffer.StreamTime time = entry.time;
                    // Example: reference 1,000,000 µs started locally at 50,000,000 µs. A packet
                    // at 1,500,000 seen at local 50,400,000 gives 500,000 - 400,000 = 100,000 µs,
                    // so it waits. Seen at 50,600,000, it gives -100,000, so it plays. A packet at
                    // 5,000,000 seen at 50,400,000 gives 3,600,000, which exceeds MAX_WAIT_US and
                    // restarts the timing.
                    long waitUs = time.referenceStartUs == -1 ? 0 : (ts - time.referenceStartUs) - (nowUs - time.localStartUs);
                    if (time.referenceStartUs == -1 || waitUs > MAX_WAIT_US) {
                        time.referenceStartUs = ts;
                        time.localStartUs = nowUs;
                    } else if (waitUs > 0) {
                        // Putting the packet back at the head keeps the order; the rest of this
                        // stream waits while other streams go on.
                        buffer.returnHead(packet);
                        break;
                    }
                }
                // Late packets, with a wait of zero or less, play immediately; none are dropped.
                play(streamId, packet);
                played = true;
            }
        }
        return played;
    }

    private void play(int streamId, GenericPacket packet) {
        ConfigurationPacket config = GenericPacket.castToConfigPacket(packet);
        // Decoders are made or replaced only on configuration packets, so media that comes before
        // a stream's first configuration finds no decoder and is dropped.
        if (config != null) ensureDecoder(streamId, config.getConfigurationFormat());
        MTDecoder decoder = decoders.get(streamId);
        if (decoder != null) decoder.decodePacket(packet);
    }

    private void ensureDecoder(int streamId, ConfigurationFormat format) {
        MTDecoder existing = decoders.get(streamId);
        // For the same format the existing decoder is kept, and the configuration goes to it.
        if (existing != null && existing.getCodecType() == format) return;
        if (existing != null) decoders.remove(streamId).free();

        MTDecoder decoder = null;
        try {
            if (format.isVideo()) {
                // Arguments in the factory's order: width, format, delegate, height, stream id.
                decoder = MTCodecsFactory.createDecoder(DECODER_WIDTH, format, videoDecoderDelegate, DECODER_HEIGHT, streamId);
            } else {
                // the factory hands its first argument to audio decoders as their stream id
                decoder = MTCodecsFactory.createDecoder(streamId, format, audioDecoderDelegate);
            }
        } catch (Throwable e) {
            log.error("No decoder for " + format, e);
        }
        if (decoder == null) {
            // A missing video decoder ends the session with NO_CODEC; a missing audio decoder only
            // leaves that stream silent.
            if (format.isVideo()) end(EndReason.NO_CODEC);
            return;
        }
        decoders.put(streamId, decoder);
        if (decoder instanceof MTVideoDecoder) {
            MTVideoDecoder videoDecoder = (MTVideoDecoder) decoder;
            long userId = userOf(streamId);
            UIApplication.runOnUI(() -> {
                // The surface is attached on the main thread and skipped if shutdown happened in
                // between; userOf gives 0 until a header names the stream.
                if (!stopped) videoDecoder.setSurface(layouts.createOutputSurface(userId));
            });
        }
    }

    private void removeStream(int streamId) {
        streamsBuffer.removeStream(streamId);
        MTDecoder decoder = decoders.remove(streamId);
        if (decoder != null) {
            decoder.free();
            if (decoder instanceof MTVideoDecoder) {
                long userId = userOf(streamId);
                UIApplication.runOnUI(() -> layouts.releaseOutputSurface(userId));
            }
        }
    }

    private long userOf(int streamId) {
        HeaderPacket h = header.get();
        HeaderPacket.UserDescriptor descriptor = h != null ? h.getStreamDescriptor(streamId) : null;
        // 0 when no header has arrived or the header does not describe this stream.
        return descriptor != null ? descriptor.userId : 0;
    }

    private final MTVideoDecoder.Delegate videoDecoderDelegate = new MTVideoDecoder.Delegate() {
        @Override
        public void onFrameDisplayed(long sampleTs, long upTimeMillis) {
            // Only the first rendered frame is reported; renderingStarted is never reset.
            if (!renderingStarted) {
                renderingStarted = true;
                UIApplication.runOnUI(() -> {
                    delegate.onSessionStartToRenderFrames();
                    delegate.onSessionStateChanged(WatchState.PLAYING);
                });
            }
        }

        @Override
        public void onDecoderOutOfSamples() {
        }

        @Override
        public void onFormatChanged(MTVideoDecoder decoder, int newWidth, int newHeight) {
            long userId = userOf(decoder.getStreamId());
            UIApplication.runOnUI(() -> {
                if (!stopped) layouts.onContentResolutionChanged(userId, newWidth, newHeight);
            });
        }

        @Override
        public void onLateFrameSkipped(long sampleTs) {
        }
    };

    /**
     * All audio decoders share one output, which rebuilds its track whenever the rate or channel
     * count changes.
     */
    private final MTAudioDecoder.Delegate audioDecoderDelegate =
            (decoder, samples, timeStampUs, sampleRate, channelsCount) -> audioOutput.write(samples, sampleRate, channelsCount);

    // Streamer

    private boolean startStreamer() {
        camera = layouts.createCameraPreview().getCamera();
        if (camera == null) {
            end(EndReason.NO_CAMERA);
            return false;
        }
        // The camera is switched and started when it faces the wrong way or is not running. For
        // example, with frontCamera true, backCameraActive() being true means the back camera must
        // be swapped for the front one.
        if (camera.backCameraActive() == frontCamera || !camera.isCameraActivated()) {
            camera.switchToBackCamera(frontCamera);
            camera.start();
        }
        if (!camera.isCameraActivated()) {
            end(EndReason.NO_CAMERA);
            return false;
        }
        // the factory hands these on to the encoder as frame rate, bitrate and keyframe interval
        videoEncoder = MTCodecsFactory.createEncoder(ConfigurationFormat.VIDEO_H264, videoEncoderDelegate,
                VIDEO_FPS, VIDEO_BITRATE, KEYFRAME_INTERVAL_SEC, false);
        if (videoEncoder == null) {
            end(EndReason.NO_CODEC);
            return false;
        }
        // Frames reach this controller only once the video encoder exists.
        camera.setFramesDelegate(this::onCameraFrame);

        // the factory hands these on to the encoder as channels, bitrate and sample rate
        audioEncoder = MTCodecsFactory.createEncoder(ConfigurationFormat.AUDIO_AAC, 1, AUDIO_BITRATE, AUDIO_SAMPLE_RATE);
        // Without an audio encoder or the RECORD_AUDIO permission, only video is streamed.
        boolean mayRecord = context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (audioEncoder != null && mayRecord) {
            // Each microphone block holds exactly as many samples as the encoder takes per call.
            audioInput = new MTAudioRecordInput(AUDIO_SAMPLE_RATE, audioEncoder.getTargetSamplesCount());
            audioInput.delegate = (input, samples, count, ts) -> {
                if (!paused && !stopped) audioEncoder.encodeSample(samples, count, ts, audioEncoderCallback);
            };
            audioInput.start();
        } else {
            log.warn("Streaming without sound");
        }
        return true;
    }

    private void onCameraFrame(byte[] nv21, int width, int height, long timestampUs) {
        // Frames are dropped while paused, after stop, or while the session is disconnected.
        if (paused || stopped || !session.isConnected()) return;
        // The pooled buffer has the frame's size and is released in finally, even when encoding
        // throws.
        BytesPool.BytesPoolEntry frame = bytesPool.alloc(nv21.length);
        // The luma size is width * height; for example, 640x480 gives 307,200 Y bytes followed by
        // 153,600 bytes of interleaved chroma.
        nv21ToNv12(nv21, frame.getData(), width * height);
        try {
            // The timestamp is registered with the reorderer in capture order, before the encoder
            // produces anything.
            videoReorderer.registerUpcomingPacketTs(timestampUs);
            videoEncoder.encodeSample(timestampUs, frame, width, height);
        } catch (CodecNotSupportedException e) {
            end(EndReason.NO_CODEC);
        } finally {
            frame.release();
        }
        // Checked after every frame.
        if (videoEncoder.getEncodingErrorsCount() > MAX_ENCODING_ERRORS) {
            end(EndReason.HARDWARE_ERROR);
        }
    }

    /** The encoders take semi-planar YUV 4:2:0 with U before V; the camera gives V before U. */
    static void nv21ToNv12(byte[] nv21, byte[] nv12, int lumaSize) {
        System.arraycopy(nv21, 0, nv12, 0, lumaSize);
        // Swaps each chroma byte pair, so V0 U0 becomes U0 V0; the i + 1 bound leaves a trailing
        // odd byte untouched.
        for (int i = lumaSize; i + 1 < nv21.length; i += 2) {
            nv12[i] = nv21[i + 1];
            nv12[i + 1] = nv21[i];
        }
    }

    private final MTVideoEncoder.Delegate videoEncoderDelegate = new MTVideoEncoder.Delegate() {
        @Override
        public void videoEncoderParameterChanged(ConfigurationPacket.ParameterType type, byte[] paramsBytes, long ts, long persistentKeyTs) {
            // Replaces the stored configuration, which is resent after a reconnect, and sends it
            // now.
            videoConfig = ConfigurationPacket.create(VIDEO_STREAM_ID, ConfigurationFormat.VIDEO_H264, type, paramsBytes);
            send(videoConfig);
        }

        @Override
        public void videoBlockEncoded(ByteBuffer frameBuffer, boolean isKeyframe, long ts, long persistentSize) {
            // The packet gets its own copy of the encoded bytes.
            byte[] data = new byte[frameBuffer.remaining()];
            frameBuffer.get(data);
            // Video goes through the reorderer, which calls send.
            videoReorderer.packetDidProduced(new GenericPacket(GenericPacket.Type.VIDEO, VIDEO_STREAM_ID, ts,
                    isKeyframe ? GenericPacket.FLAG_KEYFRAME : 0, data));
        }
    };

    private final MTAudioEncoder.Callback audioEncoderCallback = new MTAudioEncoder.Callback() {
        @Override
        public void audioEncoderParameterChanged(ConfigurationPacket.ParameterType parameterType, byte[] parameterBuffer, long timeStampUs) {
            audioConfig = ConfigurationPacket.create(AUDIO_STREAM_ID, ConfigurationFormat.AUDIO_AAC, parameterType, parameterBuffer);
            send(audioConfig);
        }

        @Override
        public void audioBlockDidEncoded(byte[] encodedData, long timeStampUs) {
            // Audio is sent directly, without reordering.
            send(new AudioPacket(AUDIO_STREAM_ID, timeStampUs, encodedData));
        }
    };
}
