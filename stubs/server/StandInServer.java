package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the app's backend (stubs/server), which can't be had. It speaks the app's protocol
 * through the project's own classes: 2-byte framed packets (DefaultTransport), the 15-byte
 * handshake, the cipher (DefaultEncryption, RC4 on the primary link) and ASN1PERSerialization.
 * The primary port takes commands; a second port, announced in the handshake, serves files in
 * chunks. Everything is kept in memory. Feature parts add the commands their jobs send with
 * {@link #handle}; command 0 (system: the ping and the like) answers its own values.
 *
 * By hand: java -cp target/classes server.StandInServer [host] [port] [dataDir] [media server port]
 * (with the last, the media server stand-in starts beside it and admits the streams it hands out).
 */
public class StandInServer {

    public interface CommandHandler {
        /**
         * Returns the values of the answer, or null to answer nothing; a CommandError answers its
         * error code (0 internal, 1 not found, 2 format, 4 permission denied, 5 does not exist).
         */
        Object[] handle(Session session, Object[] args) throws CommandError;
    }

    public static class CommandError extends Exception {
        public final long code;

        public CommandError(long code) {
            super("error " + code);
            this.code = code;
        }
    }

    /** Bytes per chunk of a file on the resource port. */
    public static final int CHUNK = 1024;
    static final Long RESOURCE_REQUEST = 1L;

    private final Map<Long, CommandHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Object[]> resources = new ConcurrentHashMap<>();
    private final AtomicInteger tokens = new AtomicInteger();
    final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** The country the backend locates each new session in (its region code, phone prefix, phone length), told by system message 7; none when null. */
    public volatile Object[] clientCountry;
    /** The server configuration, by key: each value goes to a client as it connects (system message 2: key, value). */
    public final Map<String, String> config = new ConcurrentHashMap<>();
    /** Every command the primary port received, in order: {code, args...}. */
    public final List<Object[]> received = new CopyOnWriteArrayList<>();
    /** Feature state, by name. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private ServerSocket primary;
    private ServerSocket resource;

    public StandInServer() {
        // system commands: the ping is echoed; subtype 14 asks for the symbol white list, of which none is kept
        handle(0, (session, args) -> args.length > 0 && Long.valueOf(14).equals(args[0])
                ? new Object[] {14L, new Long[0], new Long[0], new Long[0]} : args);
        AuthCommands.register(this);
        BadgesCommands.register(this);
        MessagingCommands.register(this);
        MoneyCommands.register(this);
        ContentCommands.register(this);
        EventsCommands.register(this);
        MainCommands.register(this);
        PeopleCommands.register(this);
        VideoCommands.register(this);
    }

    /** A number field of the JSON configuration value under key, or the fallback where the value has none. */
    long configNumber(String key, String field, long fallback) {
        java.util.regex.Matcher value = java.util.regex.Pattern.compile("\"" + field + "\"\\s*:\\s*(\\d+)")
                .matcher(config.getOrDefault(key, ""));
        return value.find() ? Long.parseLong(value.group(1)) : fallback;
    }

    public StandInServer handle(long code, CommandHandler handler) {
        handlers.put(code, handler);
        return this;
    }

    /**
     * Serves data for type and id; a null id serves it for every id of the type.
     */
    public void putFile(String type, String id, byte[] data) {
        Object[] chunks = new Object[Math.max(1, (data.length + CHUNK - 1) / CHUNK)];
        for (int i = 0; i < chunks.length; i++) {
            chunks[i] = Arrays.copyOfRange(data, i * CHUNK, Math.min(data.length, (i + 1) * CHUNK));
        }
        resources.put(id == null ? type : type + "/" + id, chunks);
    }

    /**
     * A localization pack is one chunk: {version, the gzipped key=value text}.
     */
    public void putL10nPack(String name, long version, String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        ICollection chunk = new CollectionWrapper();
        chunk.add(version);
        chunk.add(out.toByteArray());
        resources.put(name, new Object[] {chunk});
    }

    /**
     * The configuration values of a key=value file (dataDir/config.properties).
     */
    public void loadConfig(File file) throws IOException {
        Properties values = new Properties();
        try (java.io.Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            values.load(in);
        }
        for (String key : values.stringPropertyNames()) {
            config.put(key, values.getProperty(key));
        }
    }

    /**
     * Sets a configuration value and sends it to every connected client at once.
     */
    public void setConfig(String key, String value) {
        config.put(key, value);
        push(0, 2L, key, value);
    }

    /**
     * dataDir/config.properties is the configuration; dataDir/l10n/NAME.properties are packs NAME
     * of version 1; dataDir/resources/TYPE/ID.ext are files, where ID "_" serves every id.
     */
    public void load(File dataDir) throws IOException {
        File config = new File(dataDir, "config.properties");
        if (config.exists()) {
            loadConfig(config);
        }
        File[] packs = new File(dataDir, "l10n").listFiles();
        for (File pack : packs == null ? new File[0] : packs) {
            putL10nPack(pack.getName().replace(".properties", ""), 1, new String(Files.readAllBytes(pack.toPath()), StandardCharsets.UTF_8));
        }
        File[] types = new File(dataDir, "resources").listFiles();
        for (File type : types == null ? new File[0] : types) {
            for (File file : type.listFiles()) {
                String id = file.getName().replaceAll("\\..*", "");
                putFile(type.getName(), id.equals("_") ? null : id, Files.readAllBytes(file.toPath()));
            }
        }
    }

    /**
     * Port 0 takes a free one; the resource port is always a free one.
     */
    public void start(String host, int port) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        primary = new ServerSocket(port, 50, address);
        resource = new ServerSocket(0, 50, address);
        accept(primary, true);
        accept(resource, false);
    }

    public int getPort() {
        return primary.getLocalPort();
    }

    int getResourcePort() {
        return resource.getLocalPort();
    }

    int newToken() {
        return tokens.incrementAndGet();
    }

    private void accept(ServerSocket server, boolean isPrimary) {
        new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    socket.setTcpNoDelay(true);
                    sessions.add(new Session(this, socket, isPrimary));
                } catch (IOException closed) {
                    // stop() closed the port
                }
            }
        }, "stand-in accept " + server.getLocalPort()).start();
    }

    /**
     * Sends a command that nobody asked for to every connected primary session.
     */
    public void push(long command, Object... values) {
        for (Session session : sessions) {
            if (session.primary && session.connected) {
                session.send(command, null, null, values);
            }
        }
    }

    public void stop() throws IOException {
        primary.close();
        resource.close();
        for (Session session : sessions) {
            session.close();
        }
    }

    void answer(Session session, Long code, Long request, Object[] args) {
        Object[] command = new Object[args.length + 1];
        command[0] = code;
        System.arraycopy(args, 0, command, 1, args.length);
        received.add(command);
        CommandHandler handler = handlers.get(code);
        try {
            if (handler == null) {
                throw new CommandError(0);
            }
            Object[] values = handler.handle(session, args);
            if (values != null) {
                session.send(code, request, null, values);
            }
        } catch (CommandError e) {
            session.send(code, request, e.code);
        }
    }

    /**
     * Every chunk answers the request: {total, index from 1, data}. An unknown file answers error 1.
     */
    void serveResource(Session session, Long request, String type, String id) {
        Object[] chunks = resources.getOrDefault(type + "/" + id, resources.get(type));
        if (chunks == null) {
            session.send(RESOURCE_REQUEST, request, 1L);
            return;
        }
        for (int i = 0; i < chunks.length; i++) {
            session.send(RESOURCE_REQUEST, request, null, (long) chunks.length, (long) (i + 1), chunks[i]);
        }
    }

    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 9080;
        StandInServer server = new StandInServer();
        server.load(new File(args.length > 2 ? args[2] : "stubs/server/data"));
        server.start(host, port);
        System.out.println("Backend stand-in listening on " + host + ":" + server.getPort());
        if (args.length > 3) {
            mediaserver.MediaServerStandIn media = new mediaserver.MediaServerStandIn(host, Integer.parseInt(args[3]));
            VideoCommands.of(server).issued = media::admit;
            System.out.println("Media server stand-in on port " + media.getPort());
        }
    }
}
