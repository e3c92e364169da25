/*
 * Runs FriendsRepositoryImpl over FriendsLocalDataSource and FriendsServerDataSourceImpl against a
 * StandInServer on loopback, after a real login through the client's command queue. signIn creates
 * three users, points ClientComponent at the server's port, reconnects and logs in as me. Each
 * test then calls the repository and reads the server's PeopleCommands state. Changes on the
 * server are polled with await, not asserted at once. close destroys the queue, the client and
 * then the server.
 */
package com.lannetia.friends.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.DgvgRemoteException;
import drug.vokrug.IServerDataParser;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.ClientState;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.CommandQueueComponent_Factory;
import drug.vokrug.server.data.ServerDataSource;
import drug.vokrug.server.data.StandInLink;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.command.NotificationDeleteCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AuthCommands;
import server.PeopleCommands;
import server.StandInServer;

/**
 * The friendship request rules of FriendsRepositoryImpl over its local and server data sources,
 * joined as the friends module joins them, against the backend stand-in: a request goes out once,
 * accepting an incoming request makes friends on both sides, and only requests that came in are
 * rejected on the server; a request's notification is deleted by its addressee alone.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestRulesTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and users.
     */
    private final StandInServer server = new StandInServer();
    private ClientComponent clientComponent;
    private CommandQueueComponent queue;
    private ServerDataSource source;
    private FriendsRepositoryImpl repository;
    private AuthCommands.User me;
    private AuthCommands.User bob;
    private AuthCommands.User eve;

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInLink.useClientConfig(app);
        // Port 0 lets the system choose a free port; getPort below reads the chosen one.
        server.start("127.0.0.1", 0);
        AuthCommands auth = AuthCommands.of(server);
        me = auth.newUser("79990000001", "secret1");
        bob = auth.newUser("79990000002", "secret2");
        eve = auth.newUser("79990000003", "secret3");
        ClientState state = new ClientState(app);
        state.setSupportConnection(true);
        clientComponent = new ClientComponent(app, state, () -> true, new byte[] {5, 0, 8}, (short) 293);
        // The queue is built from the client component, and the data source needs both, so this
        // order is required.
        queue = CommandQueueComponent_Factory.newCommandQueueComponent(clientComponent);
        source = new ServerDataSource(queue, clientComponent);
        // The address list must name the server's actual port before reconnect, or the client
        // would try other addresses.
        clientComponent.setDefaultAddressList(new ISocketAddress[] {new SocketAddress("127.0.0.1", server.getPort())});
        clientComponent.reconnect(true);
        // Login is command 2 with 0L and the phone paired with its hashed password; blockingGet
        // waits up to 10 seconds, and the first reply value must be true before any repository
        // call is made.
        Object[] login = source.request(2, new Object[] {0L, new String[] {me.phone, PhoneAuthCredentials.hashPassword(me.phone, me.password)}}, false)
                .timeout(10, TimeUnit.SECONDS).blockingGet();
        assertEquals(true, login[0]);
        // the parser and the clock serve the list commands, which these rules don't send
        repository = new FriendsRepositoryImpl(new FriendsLocalDataSource(() -> { }),
                new FriendsServerDataSourceImpl(source, unused(IServerDataParser.class), unused(IDateTimeUseCases.class)));
    }

    /**
     * The queue goes first and the server last, so the client is not left sending to a stopped
     * server.
     */
    @After
    public void close() throws Exception {
        queue.destroy();
        clientComponent.destroy();
        server.stop();
    }

    @Test
    public void requestsGoOutOnceAcceptingMakesFriendsAndOnlyIncomingRequestsAreRejected() throws Exception {
        PeopleCommands people = PeopleCommands.of(server);

        // The same request is made twice in a row; the server must end up holding eve once among
        // me's requests.
        repository.addOutgoingFriendshipRequest(eve.id);
        repository.addOutgoingFriendshipRequest(eve.id);
        await(() -> people.requestsFrom(me.id).contains(eve.id));
        assertTrue(repository.isFriendshipRequestSent(eve.id));

        // Bob's request is planted directly in the server's state, and the repository is told of
        // it as incoming, so both sides agree before it is accepted.
        people.requestsFrom(bob.id).add(me.id);
        repository.addIncomingFriendshipRequests(new HashSet<>(Arrays.asList(bob.id)), false);
        repository.addToFriends(bob.id);
        await(() -> people.friendsOf(bob.id).contains(me.id));
        await(() -> repository.isFriend(bob.id));
        // Accepting must also clear bob's pending request on the server.
        assertFalse(people.requestsFrom(bob.id).contains(me.id));

        people.requestsFrom(eve.id).add(me.id);
        repository.addIncomingFriendshipRequests(new HashSet<>(Arrays.asList(eve.id)), false);
        // 424242L has no request on either side, so only eve's incoming request has a server
        // counterpart.
        repository.removeFriendshipRequests(new HashSet<>(Arrays.asList(eve.id, 424242L)));
        await(() -> !people.requestsFrom(eve.id).contains(me.id));
        assertTrue(repository.getIncomingFriendshipRequests().isEmpty());
        // These exact counts, taken from server.received, cover every step of this test, so an
        // extra command of either code sent anywhere above fails here.
        assertEquals(2, count(15L));
        assertEquals(1, count(46L));
    }

    /** Two incoming requests accepted one right after the other both make friends; neither is lost. */
    @Test
    public void twoRequestsAcceptedInARowBothMakeFriends() throws Exception {
        PeopleCommands people = PeopleCommands.of(server);
        people.requestsFrom(bob.id).add(me.id);
        people.requestsFrom(eve.id).add(me.id);
        repository.addIncomingFriendshipRequests(new HashSet<>(Arrays.asList(bob.id, eve.id)), false);

        // The second accept is sent without waiting for the first, and the awaits below require
        // both to land on the server and in the local list.
        repository.addToFriends(bob.id);
        repository.addToFriends(eve.id);
        await(() -> people.friendsOf(bob.id).contains(me.id) && people.friendsOf(eve.id).contains(me.id));
        await(() -> repository.getFriendsIds().size() == 2);
        assertTrue(repository.isFriend(bob.id));
        assertTrue(repository.isFriend(eve.id));
    }

    /** The addressee deletes a request's notification as NotificationDeleteCommand sends it; one deleted already, or pushed to another user, is refused. */
    @Test
    public void theAddresseeAloneDeletesARequestsNotification() throws Exception {
        PeopleCommands people = PeopleCommands.of(server);
        // This creates a notification for me on the server, while the repository's request to eve
        // below creates one for eve.
        people.requestFriendship(bob.id, me.id);
        repository.addOutgoingFriendshipRequest(eve.id);
        await(() -> !people.notificationsOf(eve.id).isEmpty());
        // Each user has exactly one notification at this point, so the first id is that
        // notification.
        long mine = people.notificationsOf(me.id).iterator().next();
        long eves = people.notificationsOf(eve.id).iterator().next();

        // blockingGet throws if the server refuses, so this delete of my own notification must
        // succeed.
        source.request(112, new NotificationDeleteCommand(mine).getArguments(), false).timeout(10, TimeUnit.SECONDS).blockingGet();
        assertTrue(people.notificationsOf(me.id).isEmpty());
        // mine is already deleted and eves belongs to another user, so each delete must fail with
        // DgvgRemoteException.
        for (long refused : new long[] {mine, eves}) {
            source.request(112, new NotificationDeleteCommand(refused).getArguments(), false).test()
                    .awaitDone(10, TimeUnit.SECONDS).assertError(DgvgRemoteException.class);
        }
        // The refused delete must leave eve's notification in place.
        assertEquals(Collections.singleton(eves), people.notificationsOf(eve.id));
    }

    /**
     * Every method on the proxy returns null, which only works for interfaces these tests never
     * call.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null));
    }

    private long count(long command) {
        // The first element of each received entry is the command code as a boxed Long, so the
        // argument must be a long for equals to match.
        return server.received.stream().filter(c -> c[0].equals(command)).count();
    }

    /**
     * Polls every 20 ms; the condition is checked before the deadline, so it may succeed on the
     * last pass, and the test fails with "timed out" once 10 seconds have passed.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
