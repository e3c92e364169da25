package drug.vokrug.server.data;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.net.client.impl.DefaultClientFactory;
import com.ralvilin.net.client.impl.DefaultConfig;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.config.IConfigProvider;
import drug.vokrug.config.LocalConfig;
import drug.vokrug.system.auth.PhoneAuthCredentials;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import server.AuthCommands;
import server.StandInServer;

/**
 * Test helper: the app's client, command queue and ServerDataSource joined as the network module
 * joins them, connected to the backend stand-in over loopback and signed in as a phone user.
 */
public class StandInLink {
    public final StandInServer server = new StandInServer();
    public final ServerDataSource source;
    public final AuthCommands.User user;
    private final ClientComponent client;
    private final CommandQueueComponent queue;

    public StandInLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        useClientConfig(app);
        server.start("127.0.0.1", 0);
        ClientState state = new ClientState(app);
        state.setSupportConnection(true);
        // This login-state provider always answers true, unlike the one in SignInRulesTest.
        client = new ClientComponent(app, state, () -> true, new byte[] {5, 0, 8}, (short) 293);
        queue = new CommandQueueComponent(client);
        source = new ServerDataSource(queue, client);
        client.setDefaultAddressList(new ISocketAddress[] {new SocketAddress("127.0.0.1", server.getPort())});
        client.reconnect(true);
        long deadline = System.currentTimeMillis() + 10000;
        // The loop polls every 20 ms until the client is connected and its connector 1 reaches
        // state 2, failing after 10 seconds.
        while (!client.isConnected() || client.getClient().getConnectorState((byte) 1) != 2) {
            assertTrue("no handshake", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        user = AuthCommands.of(server).newUser("79161234567", "secret");
        String hash = PhoneAuthCredentials.hashPassword("79161234567", "secret");
        // The login sends command 2 with 5L and the phone, the hash of phone and password, and
        // "RU", the same shape secondPhone sends; it blocks for up to five seconds, so
        // construction fails if the login is not answered.
        source.request(2, new Object[] {5L, new String[] {"79161234567", hash, "RU"}}, true)
                .timeout(5, TimeUnit.SECONDS).blockingGet();
    }

    /**
     * Another phone of the phone user at [server]: the client (the project's own DefaultClient, storing nothing) connected
     * to it and signed in; its dispose() ends that session.
     */
    public static IClient secondPhone(StandInServer server, String phone, String password) throws Exception {
        // Storage that keeps nothing and returns null for every read, so each secondPhone client
        // starts with no saved state.
        IClientStorage nothing = new IClientStorage() {
            public ICollection getKeys(String name) { return new CollectionWrapper(); }
            public void set(String name, String key, String value) { }
            public String get(String name, String key) { return null; }
        };
        IExceptionLogger logger = new IExceptionLogger() {
            public void log(Throwable e) { e.printStackTrace(); }
            public void log(String message) { System.err.println(message); }
        };
        IClient client = DefaultClientFactory.getInstance().create(new byte[] {5, 0, 8}, new DefaultConfig(nothing), null, (short) 293,
                logger, null, new ISocketAddress[0]);
        client.connect(new SocketAddress("127.0.0.1", server.getPort()));
        // Unlike the constructor, this waits on connector 0 reaching state 2, again with a
        // 10-second limit.
        for (long deadline = System.currentTimeMillis() + 10000; client.getConnectorState((byte) 0) != 2; Thread.sleep(20)) {
            assertTrue("no handshake", System.currentTimeMillis() < deadline);
        }
        // The listener's three callbacks complete the future: a reply with its data, or an
        // AssertionError carrying the error code or the timeout.
        CompletableFuture<Object[]> answer = new CompletableFuture<>();
        client.sendCommand(2L, new Object[] {5L, new String[] {phone, PhoneAuthCredentials.hashPassword(phone, password), "RU"}}, new IResponseListener() {
            public void commandReceived(Long command, Object[] data) { answer.complete(data); }
            public void error(long code) { answer.completeExceptionally(new AssertionError("error " + code)); }
            public void timeout() { answer.completeExceptionally(new AssertionError("timeout")); }
        }, 10000);
        // The first element of the reply must be true; a false reply, or a wait longer than 10
        // seconds, fails the call before the client is returned.
        assertTrue("signed in", (Boolean) answer.get(10, TimeUnit.SECONDS)[0]);
        return client;
    }

    /** No config provider is written yet: the client's own config store stands behind Config. */
    public static void useClientConfig(Context context) {
        // Config values are read from the client's own DefaultConfig over ClientStorage on the
        // given context, so they are whatever that storage holds.
        DefaultConfig config = new DefaultConfig(new ClientStorage(context));
        IConfigProvider.Companion.setLocalConf(new LocalConfig(context));
        IConfigProvider.Companion.setInstance(new IConfigProvider() {
            @Override
            public String get(String key) {
                return config.getValue(key);
            }

            @Override
            public String getDefault(String key) {
                // No defaults exist, so a key that is missing from the storage yields null from
                // both get and getDefault.
                return null;
            }

            @Override
            public void addListener(String key, Listener listener) {
            }

            @Override
            public void addGlobalListener(Listener listener) {
            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public Object getDefaultConfig() {
                return config;
            }
        });
    }

    public void close() throws Exception {
        // The queue goes first and the server stops last, the same order as SignInRulesTest's
        // close.
        queue.destroy();
        client.destroy();
        server.stop();
    }
}
