package mediaserver;

import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zennonia.streams.packets.GenericPacket;
import zennonia.streams.packets.HeaderPacket;

/**
 * Stand-in for the streaming media server (a host that can't be had). It speaks the protocol of
 * zennonia's StreamingSession with the library's own packet classes: a peer connects, sends AUTH
 * (JSON: room, role, userId, token), and is then in that room if the backend handed out that room
 * with that token ({@link #admit}; else it is told END and let go). A STREAMER's streams get room-wide
 * ids; their packets are relayed to the room's WATCHERs, a HEADER telling which stream is whose. A
 * watcher that joins late gets the header, each stream's configuration and the packets since its
 * last keyframe. A streamer's END ends the room for its watchers (END_OF_STREAM). The media is
 * whatever the streamers send: the stand-in neither encodes nor decodes.
 *
 * By hand: java -cp target/classes mediaserver.MediaServerStandIn [host] [port]
 */
public class MediaServerStandIn {

    private final ServerSocket serverSocket;
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** The token of each room that the backend handed out. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private volatile boolean stopped;

    public MediaServerStandIn(String host, int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host));
        Thread acceptor = new Thread(this::acceptLoop, "MediaServerStandIn");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static void main(String[] args) throws IOException {
        MediaServerStandIn server = new MediaServerStandIn(args.length > 0 ? args[0] : "127.0.0.1",
                args.length > 1 ? Integer.parseInt(args[1]) : 9443);
        System.out.println("Media server stand-in on port " + server.getPort());
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Lets peers with the token into the room, as the backend handed them out. */
    public void admit(String room, String token) {
        tokens.put(room, token);
    }

    public void stop() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ignore) {
        }
        for (Room room : rooms.values()) {
            for (Peer peer : room.peers()) peer.close();
        }
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(new Peer(socket)), "MediaPeer");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!stopped) e.printStackTrace();
            }
        }
    }

    private void serve(Peer peer) {
        Room room = null;
        try {
            GenericPacket auth = GenericPacket.readFrom(peer.in);
            if (auth.getType() != GenericPacket.Type.AUTH) {
                peer.close();
                return;
            }
            JSONObject json = new JSONObject(new String(auth.copyPayload(), StandardCharsets.UTF_8));
            String roomId = json.optString("room");
            if (!json.optString("token").equals(tokens.get(roomId))) {
                peer.send(end("UNSUPPORTED"));
                peer.close();
                return;
            }
            peer.userId = json.optLong("userId");
            peer.streamer = "STREAMER".equals(json.optString("role"));
            room = rooms.computeIfAbsent(roomId, k -> new Room());
            room.join(peer);
            while (true) {
                GenericPacket packet = GenericPacket.readFrom(peer.in);
                if (packet.getType() == GenericPacket.Type.END) {
                    if (peer.streamer) room.streamerEnded(peer);
                    break;
                }
                if (peer.streamer) room.relay(peer, packet);
            }
        } catch (Exception e) {
            // the peer went away
        } finally {
            if (room != null) room.leave(peer);
            peer.close();
        }
    }

    private static GenericPacket end(String reason) {
        return new GenericPacket(GenericPacket.Type.END, 0, 0, 0, reason.getBytes(StandardCharsets.UTF_8));
    }

    private static class Peer {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        long userId;
        boolean streamer;
        /** the streamer's own stream id to the room-wide one */
        final Map<Integer, Integer> streamIds = new HashMap<>();

        Peer(Socket socket) {
            this.socket = socket;
            DataInputStream i = null;
            DataOutputStream o = null;
            try {
                i = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                o = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            } catch (IOException ignore) {
            }
            in = i;
            out = o;
        }

        synchronized void send(GenericPacket packet) {
            try {
                packet.writeTo(out);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignore) {
            }
        }
    }

    private static class Room {
        private final List<Peer> peers = new ArrayList<>();
        private final Map<Integer, Long> streamUsers = new HashMap<>();
        private final Map<Integer, GenericPacket> configs = new HashMap<>();
        /** each video stream's packets since its last keyframe */
        private final Map<Integer, List<GenericPacket>> sinceKeyframe = new HashMap<>();
        private int nextStreamId = 1;

        synchronized List<Peer> peers() {
            return new ArrayList<>(peers);
        }

        synchronized void join(Peer peer) {
            peers.add(peer);
            if (peer.streamer) return;
            peer.send(header());
            for (GenericPacket config : configs.values()) peer.send(config);
            for (List<GenericPacket> gop : sinceKeyframe.values()) {
                for (GenericPacket packet : gop) peer.send(packet);
            }
        }

        synchronized void relay(Peer streamer, GenericPacket packet) throws IOException {
            GenericPacket relayed = packet;
            if (packet.getType() != GenericPacket.Type.USER_EVENT) {
                Integer roomStreamId = streamer.streamIds.get(packet.getStreamId());
                if (roomStreamId == null) {
                    roomStreamId = nextStreamId++;
                    streamer.streamIds.put(packet.getStreamId(), roomStreamId);
                    streamUsers.put(roomStreamId, streamer.userId);
                    sendToWatchers(header());
                }
                relayed = renumber(packet, roomStreamId);
                if (relayed.getType() == GenericPacket.Type.CONFIGURATION) {
                    configs.put(roomStreamId, relayed);
                } else if (relayed.getType() == GenericPacket.Type.VIDEO) {
                    List<GenericPacket> gop = sinceKeyframe.computeIfAbsent(roomStreamId, k -> new ArrayList<>());
                    if (relayed.isKeyframe()) gop.clear();
                    if (relayed.isKeyframe() || !gop.isEmpty()) gop.add(relayed);
                }
            }
            sendToWatchers(relayed);
        }

        synchronized void streamerEnded(Peer streamer) {
            removeStreams(streamer);
            sendToWatchers(end("END_OF_STREAM"));
        }

        synchronized void leave(Peer peer) {
            peers.remove(peer);
            if (peer.streamer && !peer.streamIds.isEmpty()) {
                removeStreams(peer);
                sendToWatchers(header());
            }
        }

        private void removeStreams(Peer streamer) {
            for (Integer id : streamer.streamIds.values()) {
                streamUsers.remove(id);
                configs.remove(id);
                sinceKeyframe.remove(id);
            }
            streamer.streamIds.clear();
        }

        private void sendToWatchers(GenericPacket packet) {
            for (Peer peer : peers) {
                if (!peer.streamer) peer.send(packet);
            }
        }

        private HeaderPacket header() {
            List<HeaderPacket.UserDescriptor> descriptors = new ArrayList<>();
            for (Map.Entry<Integer, Long> it : streamUsers.entrySet()) {
                descriptors.add(new HeaderPacket.UserDescriptor(it.getKey(), it.getValue()));
            }
            return HeaderPacket.create(descriptors);
        }

        /** The same packet on another stream id, through the frame format. */
        private static GenericPacket renumber(GenericPacket packet, int streamId) throws IOException {
            byte[] frame = packet.toBytes();
            java.nio.ByteBuffer.wrap(frame).putInt(5, streamId);
            return GenericPacket.parse(java.util.Arrays.copyOfRange(frame, 4, frame.length));
        }
    }
}
