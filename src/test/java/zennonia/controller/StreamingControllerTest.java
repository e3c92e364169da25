/*
 * Runs StreamingController end to end against a MediaServerStandIn on localhost. In the first
 * test, StreamingSession streamers send media to a watcher controller, and the test checks its
 * delegate events, audio output and video views. In the second test, a streamer controller fed
 * from a shadowed camera sends frames, and a StreamingSession watcher checks them. addCodec fills
 * Robolectric's codec list, and ListedCodecInfo makes each MediaCodec find its own entry there by
 * name. The recorder delegate and the AudioTrack listener append to events and played. await polls
 * conditions while idling the main looper, so that work posted to that looper runs.
 */
package zennonia.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import mediaserver.MediaServerStandIn;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;
import zennonia.controller.helpers.StreamViewLayouts;
import zennonia.hardware.DeviceCamera;
import zennonia.services.AppInfo;
import zennonia.services.AuthData;
import zennonia.services.StreamingSession;
import zennonia.services.config.ChannelType;
import zennonia.services.downloaders.sockets.PeerRole;
import zennonia.streams.packets.AudioPacket;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.GenericPacket;
import zennonia.streams.packets.UserEventPacket;
import zennonia.streams.packets.UserEventType;
import zennonia.ui.DeviceCameraPreview;
import zennonia.ui.DisplayVideoView;

/**
 * A watcher's StreamingController against the media server stand-in, fed by a streamer session:
 * the device's codecs are Robolectric's MediaCodec.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StreamingControllerTest.ListedCodecInfo.class)
public class StreamingControllerTest {

    /** Robolectric's MediaCodec, answering getCodecInfo() with the codec-list entry of its name. */
    @Implements(MediaCodec.class)
    public static class ListedCodecInfo extends ShadowMediaCodec {
        /**
         * The name given to the constructor; getCodecInfo matches it against codec-list names,
         * which addCodec builds as the role word plus the MIME type.
         */
        private String name;

        @Override
        protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
            // The name is kept for getCodecInfo, while the pass-through behaviour still comes from
            // the superclass constructor.
            this.name = name;
            super.__constructor__(name, nameIsType, encoder);
        }

        @Implementation
        protected MediaCodecInfo getCodecInfo() {
            // Every listed codec is scanned on each call; the method returns null when no entry
            // has this name.
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.getName().equals(name)) return info;
            }
            return null;
        }
    }

    private MediaServerStandIn server;
    /**
     * Copy-on-write lists let await read them while callbacks and the audio listener append.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<byte[]> played = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MediaServerStandIn("127.0.0.1", 0);
        // the rooms as the backend hands them out, each with its token
        server.admit("room1", "t");
        // room2 is used only by the streamer test, so its traffic stays apart from room1's.
        server.admit("room2", "t");
        // An H.264 decoder with semi-planar YUV 4:2:0 output, and an AAC decoder given 0, which
        // addCodec takes to mean no colour formats.
        addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, 0);
        // Every buffer written to any AudioTrack lands in played, which the first test waits to
        // see non-empty.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
    }

    /** The device's codec list; the codecs themselves are Robolectric's pass-through MediaCodec. */
    public static void addDecoder(String type, int colorFormat) {
        // Decoders are registered with an empty profile-level list.
        addCodec(type, false, colorFormat, new MediaCodecInfo.CodecProfileLevel[0]);
    }

    private static void addCodec(String type, boolean encoder, int colorFormat, MediaCodecInfo.CodecProfileLevel[] levels) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, type);
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setIsEncoder(encoder).setProfileLevels(levels);
        // A colour format of 0 leaves the capabilities without any colour formats.
        if (colorFormat != 0) capabilities.setColorFormats(new int[]{colorFormat});
        // Names come out as, e.g., "encoder video/avc". frontCameraAndEncoder also registers an
        // encoder under this string, and ListedCodecInfo looks it up by the same name.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName((encoder ? "encoder " : "decoder ") + type)
                .setIsEncoder(encoder)
                .setCapabilities(capabilities.build()).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void watcherPlaysTheStreamersMediaAndEndsWithTheStream() throws Exception {
        FrameLayout layout = new FrameLayout(RuntimeEnvironment.getApplication());
        // The 1080 px width is what the side-by-side check halves: 1080 / 2 = 540.
        layout.layout(0, 0, 1080, 1920);
        // The watcher joins room1 as user 5, with the token that setUp admitted for that room.
        StreamingController watcher = new StreamingController(RuntimeEnvironment.getApplication(), recorder(),
                new StreamViewLayouts(layout), new AuthData(5L, 0L, "t", "Watcher", false),
                "127.0.0.1", server.getPort(), "room1", new AppInfo("5.0.8", 508, "fr.im"));
        watcher.start(PeerRole.WATCHER);
        // the watcher is in the room once the room's first header reached it: what is sent before, it misses
        await(() -> ReflectionHelpers.<AtomicReference<?>>getField(watcher, "header").get() != null);

        // A raw session that plays the streamer, user 42, in the same room with the same token.
        StreamingSession streamer = new StreamingSession("127.0.0.1", server.getPort(),
                new JSONObject().put("room", "room1").put("role", "STREAMER").put("userId", 42L).put("token", "t"),
                new StreamingSession.Listener() {
                    public void onSessionPacket(GenericPacket packet) {}
                    public void onSessionConnectionLost() {}
                    public void onSessionConnectionRestored() {}
                    public void onSessionEnded(StreamingSession.EndReason reason) {}
                });
        streamer.start();
        // Packets are sent only once the session reports it is connected.
        await(streamer::isConnected);
        // Configuration comes before media: stream 1 carries the video config and stream 2 the
        // audio config, matching the stream ids of the packets below.
        streamer.send(ConfigurationPacket.create(1, ConfigurationPacket.ConfigurationFormat.VIDEO_H264,
                ConfigurationPacket.ParameterType.H264_CSD, new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0, 0, 1, 0x68}));
        streamer.send(ConfigurationPacket.create(2, ConfigurationPacket.ConfigurationFormat.AUDIO_AAC,
                ConfigurationPacket.ParameterType.AAC_CSD, new byte[]{0x12, 0x08}));
        for (int i = 0; i < 3; i++) {
            // Timestamps run 1,000,000, 1,020,000 and 1,040,000, each 20,000 apart; only the first
            // video packet is flagged as a keyframe.
            long ts = 1_000_000L + i * 20_000L;
            streamer.send(new GenericPacket(GenericPacket.Type.VIDEO, 1, ts, i == 0 ? GenericPacket.FLAG_KEYFRAME : 0,
                    new byte[]{0, 0, 0, 1, 0x65, (byte) i}));
            streamer.send(new AudioPacket(2, ts, new byte[]{1, 2, 3, (byte) i}));
        }
        // The recorder turns this event into "CUSTOM 42 hello", which the await below looks for.
        streamer.send(UserEventPacket.create(UserEventType.CUSTOM, 42L, "{\"text\":\"hello\"}"));

        // This await also needs decoded audio to have reached an AudioTrack.
        await(() -> events.contains("rendering") && events.contains("CUSTOM 42 hello") && !played.isEmpty());
        assertTrue(events.contains("channel COMMON"));
        // With one streamer, the layout holds a single video view.
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof DisplayVideoView);

        // a second streamer in the room: the two videos share the top half side by side
        StreamingSession guest = new StreamingSession("127.0.0.1", server.getPort(),
                new JSONObject().put("room", "room1").put("role", "STREAMER").put("userId", 43L).put("token", "t"),
                new StreamingSession.Listener() {
                    public void onSessionPacket(GenericPacket packet) {}
                    public void onSessionConnectionLost() {}
                    public void onSessionConnectionRestored() {}
                    public void onSessionEnded(StreamingSession.EndReason reason) {}
                });
        guest.start();
        await(guest::isConnected);
        // The guest sends only a video config, yet that is enough for the layout to gain a second
        // view.
        guest.send(ConfigurationPacket.create(1, ConfigurationPacket.ConfigurationFormat.VIDEO_H264,
                ConfigurationPacket.ParameterType.H264_CSD, new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0, 0, 1, 0x68}));
        await(() -> layout.getChildCount() == 2);
        // The second view takes half the 1080 px width and starts at x = 540, beside the first.
        assertEquals(540, layout.getChildAt(1).getLayoutParams().width);
        assertEquals(540f, layout.getChildAt(1).getX(), 0f);

        // Stopping the first streamer ends the watcher's session with END_OF_STREAM and state EOF,
        // and the test expects no views left even though the guest is still connected.
        streamer.stop(StreamingSession.EndReason.USER);
        await(() -> events.contains("end END_OF_STREAM"));
        assertTrue(events.contains("state EOF"));
        assertEquals(0, layout.getChildCount());
        guest.stop(StreamingSession.EndReason.USER);
    }

    /** The phone's front camera and an H.264 encoder (Robolectric's pass-through MediaCodec). */
    public static void frontCameraAndEncoder() {
        // Baseline profile at level 3.1 is the one profile level the encoder advertises.
        MediaCodecInfo.CodecProfileLevel baseline = new MediaCodecInfo.CodecProfileLevel();
        baseline.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        baseline.level = MediaCodecInfo.CodecProfileLevel.AVCLevel31;
        addCodec(MediaFormat.MIMETYPE_VIDEO_AVC, true, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                new MediaCodecInfo.CodecProfileLevel[]{baseline});
        // a pass-through encoder with buffers that hold a whole 640x480 frame
        ShadowMediaCodec.CodecConfig passThrough = new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in));
        // The same config is registered under both the MIME type and the listed codec name, so a
        // codec created either way is pass-through.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, passThrough);
        ShadowMediaCodec.addEncoder("encoder " + MediaFormat.MIMETYPE_VIDEO_AVC, passThrough);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is the only camera, and it faces the front.
        ShadowCamera.addCameraInfo(0, front);
    }

    @Test
    public void streamerSendsCameraFramesToTheRoom() throws Exception {
        // Codecs and the camera are registered before the controller is created.
        frontCameraAndEncoder();
        List<GenericPacket> received = new CopyOnWriteArrayList<>();
        // This raw session collects every packet that reaches room2's watcher, headers included.
        StreamingSession watcher = new StreamingSession("127.0.0.1", server.getPort(),
                new JSONObject().put("room", "room2").put("role", "WATCHER").put("userId", 5L).put("token", "t"),
                new StreamingSession.Listener() {
                    public void onSessionPacket(GenericPacket packet) { received.add(packet); }
                    public void onSessionConnectionLost() {}
                    public void onSessionConnectionRestored() {}
                    public void onSessionEnded(StreamingSession.EndReason reason) {}
                });
        watcher.start();
        await(watcher::isConnected);

        StreamViewLayouts layouts = new StreamViewLayouts(new FrameLayout(RuntimeEnvironment.getApplication()));
        DeviceCameraPreview preview = layouts.createCameraPreview();
        preview.setCamera(new DeviceCamera(480, 640, 30, Collections.emptySet()));
        preview.switchCamera(true);
        StreamingController streamer = new StreamingController(RuntimeEnvironment.getApplication(), recorder(), layouts,
                new AuthData(42L, 0L, "t", "Streamer", false),
                "127.0.0.1", server.getPort(), "room2", new AppInfo("5.0.8", 508, "fr.im"));
        streamer.start(PeerRole.STREAMER);

        // The preview size comes from the Camera object held in the device camera's camera field,
        // as configured by the controller.
        Camera.Size size = preview.getCamera() == null ? null : ReflectionHelpers.<Camera>getField(preview.getCamera(), "camera").getParameters().getPreviewSize();
        // An NV21 frame is a luma plane of width * height bytes followed by interleaved chroma at
        // half that size; for 640x480 that is 307,200 + 153,600 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Luma bytes are set to 1, so they stay distinct from the chroma values 2 and 3.
        Arrays.fill(nv21, 0, size.width * size.height, (byte) 1);
        // Chroma comes in V, U pairs, one pair per two bytes after the luma plane.
        for (int i = size.width * size.height; i < nv21.length; i += 2) {
            nv21[i] = 2; // V
            nv21[i + 1] = 3; // U
        }
        Camera camera = ReflectionHelpers.getField(preview.getCamera(), "camera");
        // A fresh copy of the frame is fed on every poll until a VIDEO packet arrives, so frames
        // fed before the controller streams are of no concern.
        await(() -> {
            shadowOf(camera).invokePreviewCallback(nv21.clone());
            return received.stream().anyMatch(p -> p.getType() == GenericPacket.Type.VIDEO);
        });
        GenericPacket frame = received.stream().filter(p -> p.getType() == GenericPacket.Type.VIDEO).findFirst().get();
        byte[] data = frame.copyPayload();
        int luma = size.width * size.height;
        // Because the encoder copies input to output, the payload has the same length as the frame
        // that was fed in.
        assertEquals(nv21.length, data.length);
        assertEquals(1, data[0]);
        // the encoder takes U before V
        assertEquals(3, data[luma]);
        assertEquals(2, data[luma + 1]);
        // the room's header names the streamer as the owner of the frame's stream
        assertEquals(42L, received.stream().map(GenericPacket::castToHeaderPacket)
                .filter(h -> h != null && h.getStreamDescriptor(frame.getStreamId()) != null)
                .findFirst().get().getStreamDescriptor(frame.getStreamId()).userId);

        // Both sessions are stopped before the server is stopped in tearDown.
        streamer.stop(StreamingSession.EndReason.USER);
        watcher.stop(StreamingSession.EndReason.USER);
    }

    /**
     * Turns each delegate callback into a string in events, which the tests match exactly.
     */
    private StreamingController.Delegate recorder() {
        return new StreamingController.Delegate() {
            public void onSessionStateChanged(StreamingController.WatchState state) { events.add("state " + state); }
            public void onUserEventReceived(long userId, UserEventType type, JSONObject event) {
                // The event is recorded as type, user id and text, e.g. "CUSTOM 42 hello".
                events.add(type + " " + userId + " " + event.optString("text"));
            }
            public void onStreamChannelChanged(ChannelType type) { events.add("channel " + type); }
            public void onStreamDebugDataChanged(String debugInfo) {}
            public void onSessionDidEnd(StreamingSession.EndReason reason) { events.add("end " + reason); }
            public void onConnectionRestored() { events.add("restored"); }
            public void onConnectionLost() { events.add("lost"); }
            public void onSessionStartToRenderFrames() { events.add("rendering"); }
        };
    }

    /**
     * Polls up to 3000 times, 10 ms apart (about 30 s), idling the main looper before each sleep.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs whatever the last step posted before the final check; if that check
        // fails, the message lists the events and the count of audio writes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out: " + events + ", " + played.size() + " audio writes", condition.getAsBoolean());
    }
}
