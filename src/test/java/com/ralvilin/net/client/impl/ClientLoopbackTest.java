/*
 * Exercises the client from DefaultClientFactory against a StandInServer on a loopback port.
 * connect starts the server, creates and connects the client, then blocks until connectors 0 and 1
 * both report state 2, failing after 10 seconds. Only after that do the tests register server
 * handlers, send commands or push. send turns each IResponseListener callback into a value in a
 * CompletableFuture, so a reply, an error code or a timeout can be compared directly.
 */
package com.ralvilin.net.client.impl;

import static org.junit.Assert.assertEquals;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * The client against the backend stand-in over loopback: the RC4 handshake and the error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientLoopbackTest {

    private final StandInServer server = new StandInServer();
    private IClient client;

    @Before
    public void connect() throws Exception {
        server.start("127.0.0.1", 0);
        // The logger discards every message and throwable.
        client = DefaultClientFactory.getInstance().create(new byte[] {5, 0, 8}, new DefaultConfig(null), null,
                (short) 293, new IExceptionLogger() {
                    @Override
                    public void log(Throwable e) {
                    }

                    @Override
                    public void log(String message) {
                    }
                }, null, new ISocketAddress[0]);
        client.connect(new SocketAddress("127.0.0.1", server.getPort()));
        long deadline = System.currentTimeMillis() + 10000;
        // Both connectors must reach state 2; checking only one would let a test start while the
        // other is still connecting.
        while (client.getConnectorState((byte) 0) != 2 || client.getConnectorState((byte) 1) != 2) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no handshake");
            }
            Thread.sleep(20);
        }
    }

    @After
    public void close() throws Exception {
        // The client is disposed before the server stops.
        client.dispose();
        server.stop();
    }

    /** Completes with the reply values, or with "error N" / "timeout". */
    private CompletableFuture<Object> send(long code, long timeout, Object... args) throws Exception {
        // Only the first callback completes the future; later completions are ignored.
        CompletableFuture<Object> result = new CompletableFuture<>();
        client.sendCommand(code, args, new IResponseListener() {
            @Override
            public void error(long errorCode) {
                result.complete("error " + errorCode);
            }

            @Override
            public void commandReceived(Long command, Object[] data) {
                // The reply array is wrapped in a list so assertEquals compares it by its
                // elements.
                result.complete(Arrays.asList(data));
            }

            @Override
            public void timeout() {
                result.complete("timeout");
            }
        }, timeout);
        return result;
    }

    @Test
    public void handshakeTurnsOnRc4AndCommandsGetTheirAnswer() throws Exception {
        // Connector 0's encryption must report cipher version 2 once the connection is up.
        assertEquals(2, ((DefaultClient) client).connectors[0].encryption.getCipherVersion());
        // The handler echoes its first argument and reports whether the session's token is
        // positive, so true shows the session holds a token.
        server.handle(42, (session, args) -> new Object[] {"hello " + args[0], session.token > 0});

        assertEquals(Arrays.asList("hello bob", true), send(42, 5000, "bob").get(5, TimeUnit.SECONDS));
        // The server records each command as its code, as a Long, followed by its arguments.
        assertEquals(Arrays.asList(42L, "bob"), Arrays.asList(server.received.get(0)));
    }

    @Test
    public void serverErrorsAndSilenceReachTheListener() throws Exception {
        // Each error code gets its own command, 50 plus the code, so code 4 is thrown by the
        // handler for command 54 and must reach the listener as "error 4".
        for (long code : new long[] {0, 1, 2, 4, 5}) {
            server.handle(50 + code, (session, args) -> {
                throw new StandInServer.CommandError(code);
            });
            assertEquals("error " + code, send(50 + code, 5000).get(5, TimeUnit.SECONDS));
        }
        // A handler returning null sends no reply, so the 300 ms timeout fires well inside the
        // five-second wait.
        server.handle(60, (session, args) -> null);
        assertEquals("timeout", send(60, 300).get(5, TimeUnit.SECONDS));
        // a command the server does not know is an internal error
        assertEquals("error 0", send(61, 5000).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void anUnknownFileIsAFinderError() throws Exception {
        CompletableFuture<Object> done = new CompletableFuture<>();
        client.getResource("photo3", "12", new IResourceListener() {
            @Override
            public void chunkReceived(long total, long index, Object data) {
                done.complete("chunk");
            }

            @Override
            public void error(long errorCode) {
                done.complete(errorCode);
            }

            @Override
            public void timeout() {
                done.complete("timeout");
            }
        });
        // error receives a long, which arrives boxed, so the expected value is 1L.
        assertEquals(1L, done.get(5, TimeUnit.SECONDS));
    }

    /** A push reaches every listener of its code, though a listener is added meanwhile (as a new subscription does on another thread). */
    @Test
    public void aListenerAddedDuringAPushTakesItFromNoOther() throws Exception {
        CompletableFuture<Object> second = new CompletableFuture<>();
        // This first listener adds another listener for code 70 while the push is being delivered.
        client.addCommandListener(70L, listener(data -> client.addCommandListener(70L, listener(ignored -> { }))));
        client.addCommandListener(70L, listener(data -> second.complete(data[0])));
        server.push(70, "moderators changed");
        // The listener registered second must still receive the push, despite the list changing
        // during delivery.
        assertEquals("moderators changed", second.get(5, TimeUnit.SECONDS));
    }

    private static ICommandListener listener(java.util.function.Consumer<Object[]> received) {
        return new ICommandListener() {
            @Override
            public void commandReceived(Long command, Object[] data) {
                received.accept(data);
            }

            @Override
            public void timeout() {
            }
        };
    }
}
