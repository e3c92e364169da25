package server;

import com.ralvilin.net.Bits;
import com.ralvilin.net.encryption.IEncryption;
import com.ralvilin.net.encryption.impl.DefaultEncryptionFactory;
import com.ralvilin.net.serialization.ISerialization;
import com.ralvilin.net.serialization.impl.DefaultSerializationFactory;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ITransport;
import com.ralvilin.net.transport.ITransportListener;
import com.ralvilin.net.transport.impl.AcceptedConnection;

import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in (stubs/server): one client link. Its first packet is the raw
 * handshake request; the answer {token, resource addresses, cipher type, key} goes out plain, and
 * the primary link is RC4-ciphered from then on. Later packets are {code, request id, args...}.
 */
public class Session implements ITransportListener, IExceptionLogger {
    private static final SecureRandom random = new SecureRandom();

    final StandInServer server;
    final boolean primary;
    private final Socket socket;
    private final ITransport transport;
    private final IEncryption encryption = DefaultEncryptionFactory.getInstance().createEncryption();
    private final ISerialization serialization = DefaultSerializationFactory.getInstance().createSerialization();
    private final Object sending = new Object();
    volatile boolean connected;
    /** The session token that the handshake gave or resumed. */
    public int token;
    /** What feature handlers remember about this client, such as who signed in. */
    public final Map<String, Object> attributes = new ConcurrentHashMap<>();

    Session(StandInServer server, Socket socket, boolean primary) {
        this.server = server;
        this.socket = socket;
        this.primary = primary;
        // held until transport is set, since the first packet may arrive at once
        synchronized (this) {
            transport = AcceptedConnection.open(socket, this, this);
        }
    }

    @Override
    public synchronized void onReceive(byte[] data) {
        try {
            if (!connected) {
                handshake(data);
                return;
            }
            Object[] packet = serialization.unpack(encryption.decode(data));
            Long code = (Long) packet[0];
            Object[] args = Arrays.copyOfRange(packet, 2, packet.length);
            if (primary) {
                server.answer(this, code, (Long) packet[1], args);
            } else if (StandInServer.RESOURCE_REQUEST.equals(code)) {
                server.serveResource(this, (Long) packet[1], (String) args[0], (String) args[1]);
            } else {
                send(code, (Long) packet[1], null, args);
            }
        } catch (IOException | RuntimeException e) {
            log(e);
            close();
        }
    }

    /** Runs the task once the answer to the command in hand has gone out (a session takes one command at a time). */
    void afterAnswer(Runnable task) {
        new Thread(() -> {
            synchronized (this) {
                task.run();
            }
        }, "stand-in after answer").start();
    }

    /**
     * Request: protocol (2 bytes), encryption version (2), 10 (2), client type (2), app version (3),
     * session token (4). A token of 0 asks for a new one.
     */
    private void handshake(byte[] request) throws IOException {
        int session = (int) Bits.readNumber(request, 11, 15);
        token = session != 0 ? session : server.newToken();
        byte[] ip = socket.getLocalAddress().getAddress();
        byte[] resources = new byte[ip.length == 4 ? 6 : 0];
        if (ip.length == 4) {
            System.arraycopy(ip, 0, resources, 0, 4);
            Bits.write(resources, 4, server.getResourcePort(), 2);
        }
        byte[] key = new byte[primary ? 16 : 0];
        random.nextBytes(key);
        long cipher = primary ? 2 : 0;
        transport.send(serialization.pack(new Object[] {(long) token, resources, cipher, key}));
        encryption.initCipher((int) cipher, key);
        connected = true;
        Object[] country = server.clientCountry;
        if (primary && country != null) {
            send(0L, null, null, 7L, country[0], country[1], country[2]);
        }
        if (primary) {
            // the configuration, before any answer to the client's commands (its sign-in among them)
            for (Map.Entry<String, String> value : server.config.entrySet()) {
                send(0L, null, null, 2L, value.getKey(), value.getValue());
            }
        }
    }

    public void send(Long command, Long request, Long error, Object... values) {
        Object[] packet = new Object[values.length + 3];
        packet[0] = command;
        packet[1] = request;
        packet[2] = error;
        System.arraycopy(values, 0, packet, 3, values.length);
        try {
            // one packet at a time: the cipher's stream runs in the order the packets go out, whichever thread sends
            synchronized (sending) {
                transport.send(encryption.encode(serialization.pack(packet)));
            }
        } catch (IOException e) {
            log(e);
        }
    }

    void close() {
        try {
            transport.disconnect();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onDisconnected() {
        connected = false;
        server.sessions.remove(this);
        AuthCommands.of(server).signedOut((AuthCommands.User) attributes.get("user"));
    }

    @Override
    public void log(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void log(String message) {
        System.err.println(message);
    }
}
