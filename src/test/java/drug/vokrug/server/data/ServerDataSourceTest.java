package drug.vokrug.server.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.IMap;

import drug.vokrug.DgvgRemoteException;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Triple;
import server.StandInServer;

/**
 * The app's ClientComponent, CommandQueueComponent and ServerDataSource, joined as the network
 * module joins them, against the backend stand-in over loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerDataSourceTest {

    private final StandInServer server = new StandInServer();
    /**
     * Starts false; the client component reads it through loggedIn::get, so setting it later
     * changes what the queue sends without rebuilding anything.
     */
    private final AtomicBoolean loggedIn = new AtomicBoolean();
    private ClientComponent clientComponent;
    private CommandQueueComponent queue;
    private ServerDataSource source;

    @Before
    public void connect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInLink.useClientConfig(app);
        // Port 0 asks for any free port; the address list below reads the real one back from the
        // server.
        server.start("127.0.0.1", 0);
        ClientState state = new ClientState(app);
        state.setSupportConnection(true);
        clientComponent = new ClientComponent(app, state, loggedIn::get, new byte[] {5, 0, 8}, (short) 293);
        queue = new CommandQueueComponent(clientComponent);
        source = new ServerDataSource(queue, clientComponent);
        clientComponent.setDefaultAddressList(new ISocketAddress[] {new SocketAddress("127.0.0.1", server.getPort())});
        clientComponent.reconnect(true);
        // Waits up to ten seconds for both the connection and the connector state that marks the
        // handshake as done, failing the test otherwise.
        long deadline = System.currentTimeMillis() + 10000;
        while (!clientComponent.isConnected() || clientComponent.getClient().getConnectorState((byte) 1) != 2) {
            assertTrue("no handshake", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    @After
    public void close() throws Exception {
        // Shut down in reverse order of construction: queue, then client, then server.
        queue.destroy();
        clientComponent.destroy();
        server.stop();
    }

    @Test
    public void requestsPushesAndFilesGoThroughTheAppsClient() throws Exception {
        loggedIn.set(true);
        server.handle(42, (session, args) -> new Object[] {"hello " + args[0]});
        Object[] answer = source.request(42, new Object[] {"bob"}, false).timeout(5, TimeUnit.SECONDS).blockingGet();
        assertEquals(Arrays.asList("hello bob"), Arrays.asList(answer));

        TestObserver<Object> pushes = source.listen(77).map(data -> Arrays.asList(data)).cast(Object.class)
                .toObservable().test();
        server.push(77, "news");
        pushes.awaitCount(1);
        pushes.assertValue(Arrays.asList("news"));

        // One chunk plus 10 bytes, so the fetch takes two chunks and the second is partial.
        byte[] file = new byte[StandInServer.CHUNK + 10];
        Arrays.fill(file, (byte) 7);
        server.putFile("photo3", null, file);
        ByteArrayOutputStream fetched = new ByteArrayOutputStream();
        // Each Triple's third element holds one chunk's bytes; joining them in emission order must
        // rebuild the file.
        for (Triple<Long, Long, Object> chunk : source.requestResource("photo3", "12").timeout(5, TimeUnit.SECONDS).blockingIterable()) {
            fetched.write((byte[]) chunk.getThird());
        }
        assertArrayEquals(file, fetched.toByteArray());

        server.handle(43, (session, args) -> {
            // A handler that throws a command error makes the request fail with
            // DgvgRemoteException instead of returning data.
            throw new StandInServer.CommandError(4);
        });
        source.request(43, new Object[0], false).test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(DgvgRemoteException.class);
    }

    @Test
    public void aCancelledListenLeavesNoListenerOnTheClient() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Three subscribe-and-cancel rounds would leave three listeners on code 78 if
            // cancelling did not remove them.
            source.listen(78).test().cancel();
        }
        // The listener map is private, so reflection reads it; a missing entry for the code counts
        // as zero listeners.
        Field listeners = clientComponent.getClient().getClass().getDeclaredField("commandListeners");
        listeners.setAccessible(true);
        ICollection forCode = (ICollection) ((IMap) listeners.get(clientComponent.getClient())).get(78L);
        assertEquals(0, forCode == null ? 0 : forCode.size());
    }

    @Test
    public void theQueueHoldsNonAnonymousCommandsUntilLogin() throws Exception {
        server.handle(44, (session, args) -> new Object[] {args[0]});
        // Sent while logged out and not anonymous, so the queue holds it, while the anonymous
        // request after it goes straight through.
        TestObserver<Object[]> userCommand = source.request(44, new Object[] {"user"}, false).test();
        Object[] anonymous = source.request(44, new Object[] {"anonymous"}, true).timeout(5, TimeUnit.SECONDS).blockingGet();
        assertEquals("anonymous", anonymous[0]);
        // Gives a held command time to reach the server if the queue did send it; only the
        // anonymous one may be counted.
        Thread.sleep(300);
        assertEquals(1, received(44));
        userCommand.assertNoValues();

        loggedIn.set(true);
        userCommand.awaitDone(5, TimeUnit.SECONDS).assertValue(data -> "user".equals(data[0]));
        assertEquals(2, received(44));
    }

    private long received(long code) {
        // Each received command is an array whose first element is its code; the long parameter is
        // boxed to Long for the equals comparison.
        return server.received.stream().filter(command -> command[0].equals(code)).count();
    }
}
