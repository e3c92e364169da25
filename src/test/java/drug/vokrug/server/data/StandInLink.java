package drug.vokrug.server.data;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.ralvilin.net.client.impl.DefaultConfig;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.config.IConfigProvider;
import drug.vokrug.config.LocalConfig;
import drug.vokrug.system.auth.PhoneAuthCredentials;

import org.robolectric.RuntimeEnvironment;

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
        client = new ClientComponent(app, state, () -> true, new byte[] {5, 0, 8}, (short) 293);
        queue = new CommandQueueComponent(client);
        source = new ServerDataSource(queue, client);
        client.setDefaultAddressList(new ISocketAddress[] {new SocketAddress("127.0.0.1", server.getPort())});
        client.reconnect(true);
        long deadline = System.currentTimeMillis() + 10000;
        while (!client.isConnected() || client.getClient().getConnectorState((byte) 1) != 2) {
            assertTrue("no handshake", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        user = AuthCommands.of(server).newUser("79161234567", "secret");
        String hash = PhoneAuthCredentials.hashPassword("79161234567", "secret");
        source.request(2, new Object[] {5L, new String[] {"79161234567", hash, "RU"}}, true)
                .timeout(5, TimeUnit.SECONDS).blockingGet();
    }

    /** No config provider is written yet: the client's own config store stands behind Config. */
    public static void useClientConfig(Context context) {
        DefaultConfig config = new DefaultConfig(new ClientStorage(context));
        IConfigProvider.Companion.setLocalConf(new LocalConfig(context));
        IConfigProvider.Companion.setInstance(new IConfigProvider() {
            @Override
            public String get(String key) {
                return config.getValue(key);
            }

            @Override
            public String getDefault(String key) {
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
        queue.destroy();
        client.destroy();
        server.stop();
    }
}
