package zennonia.services;

import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import zennonia.streams.packets.GenericPacket;
import zennonia.utils.Logger;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.Utils;

/**
 * One peer's connection to the media server. It connects, sends the AUTH packet (the JSON given),
 * then hands every packet it reads to the listener on its own thread. A lost connection is retried
 * RECONNECT_ATTEMPTS times, RECONNECT_DELAY_MS apart, before the session ends with DISCONNECT. The
 * server ends a session with an END packet whose payload is the reason's name.
 */
public class StreamingSession {

    public enum EndReason {
        USER, DISCONNECT, SERVER, END_OF_STREAM, VIOLATION, NO_CODEC, NO_CAMERA, HARDWARE_ERROR,
        SLOW_NETWORK, UNSUPPORTED, EXCEPTION, UNKNOWN;

        public static EndReason from(String name) {
            for (EndReason it : values()) {
                if (it.name().equals(name)) return it;
            }
            return UNKNOWN;
        }
    }

    public interface Listener {
        void onSessionPacket(GenericPacket packet);
        void onSessionConnectionLost();
        void onSessionConnectionRestored();
        /** Not called for an end asked for with stop(). */
        void onSessionEnded(EndReason reason);
    }

    private static final Logger log = Logger.getLogger(StreamingSession.class);
    static final int CONNECT_TIMEOUT_MS = 5000;
    static final int RECONNECT_ATTEMPTS = 5;
    static final int RECONNECT_DELAY_MS = 1000;

    private final String host;
    private final int port;
    private final JSONObject auth;
    private final Listener listener;
    private StoppableThread thread;
    private volatile Socket socket;
    private volatile DataOutputStream out;
    private volatile boolean stopped;
    private boolean everConnected;
    private int failedAttempts;

    public StreamingSession(String host, int port, JSONObject auth, Listener listener) {
        this.host = host;
        this.port = port;
        this.auth = auth;
        this.listener = listener;
    }

    public synchronized void start() {
        if (thread != null) return;
        thread = new StoppableThread("StreamingSession", new StoppableRunnable() {
            @Override
            protected void loop() {
                if (!connectAndRead()) requestToStop();
            }
        }, (t, e) -> {
            log.error("Session thread failed", e);
            finish(EndReason.EXCEPTION);
        });
        thread.start();
    }

    public boolean isConnected() {
        return out != null;
    }

    /**
     * Drops the packet when not connected; a write error closes the socket, and the reader then
     * reconnects.
     */
    public void send(GenericPacket packet) {
        DataOutputStream stream = out;
        if (stream == null) return;
        try {
            synchronized (stream) {
                packet.writeTo(stream);
                stream.flush();
            }
        } catch (IOException e) {
            log.warn("Send failed: {}", e);
            closeSocket();
        }
    }

    /**
     * Tells the server the reason, closes the connection and ends the session without calling the
     * listener.
     */
    public void stop(EndReason reason) {
        if (stopped) return;
        send(new GenericPacket(GenericPacket.Type.END, 0, 0, 0, reason.name().getBytes(StandardCharsets.UTF_8)));
        stopped = true;
        StoppableThread t;
        synchronized (this) {
            t = thread;
        }
        if (t != null) t.requestToStop();
        closeSocket();
    }

    /**
     * One connection: returns true to be called again (after a lost connection), false when the
     * session is over.
     */
    private boolean connectAndRead() {
        try {
            Socket s = new Socket();
            socket = s;
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            s.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            send(new GenericPacket(GenericPacket.Type.AUTH, 0, 0, 0, auth.toString().getBytes(StandardCharsets.UTF_8)));
            if (stopped) return false;
            if (everConnected && failedAttempts > 0) listener.onSessionConnectionRestored();
            everConnected = true;
            failedAttempts = 0;
            while (!stopped) {
                GenericPacket packet = GenericPacket.readFrom(in);
                if (packet.getType() == GenericPacket.Type.END) {
                    finish(EndReason.from(new String(packet.copyPayload(), StandardCharsets.UTF_8)));
                    return false;
                }
                listener.onSessionPacket(packet);
            }
            return false;
        } catch (ProtocolException e) {
            log.error("Protocol error", e);
            finish(EndReason.EXCEPTION);
            return false;
        } catch (IOException e) {
            closeSocket();
            if (stopped) return false;
            log.warn("Connection to {}:{} failed: {}", host, port, e);
            if (everConnected && failedAttempts == 0) listener.onSessionConnectionLost();
            if (++failedAttempts > RECONNECT_ATTEMPTS) {
                finish(EndReason.DISCONNECT);
                return false;
            }
            Utils.sleep(RECONNECT_DELAY_MS);
            return !stopped;
        }
    }

    private void finish(EndReason reason) {
        closeSocket();
        if (stopped) return;
        stopped = true;
        listener.onSessionEnded(reason);
    }

    private void closeSocket() {
        out = null;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignore) {
            }
        }
    }
}
