/*
 * Queues outgoing commands and sends them to the client from a single background thread while the
 * connection is up. Each command is wrapped in an executor, and anonymous executors are ordered
 * ahead of the rest. The canSendCommands flag is shared by the sender thread and
 * connectionChanged: while it is false the thread waits on lock, and connectionChanged sets it and
 * wakes the thread. An executor that was not sent is put back into the queue. This happens when
 * the user is not logged in and the command is not anonymous, when the link drops, or on an
 * IOException. destroy interrupts the thread, which ends its loop.
 */
package drug.vokrug.server.data;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IResponseListener;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.IDestroyable;

import java.io.IOException;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class CommandQueueComponent implements ClientComponent.ConnectionListener, IDestroyable {

    /**
     * Only the initial capacity: PriorityBlockingQueue grows without bound, so add never blocks or
     * rejects for lack of room.
     */
    private static final int QUEUE_SIZE = 1000;
    private final PriorityBlockingQueue<IExecutor> queue =
            new PriorityBlockingQueue<>(QUEUE_SIZE);
    /**
     * Atomic so the sender thread sees changes made by the connection callback without holding
     * lock.
     */
    private final AtomicBoolean canSendCommands = new AtomicBoolean();
    private final Object lock = new Object();
    private final Thread senderThread;

    @Inject
    CommandQueueComponent(final ClientComponent clientComponent) {
        // connector 0 in state 2 means the connection is up
        canSendCommands.set(clientComponent.getClient().getConnectorState((byte) 0) == 2);
        // The initial state is read before registering, so a later connectionChanged call
        // overwrites it.
        clientComponent.addConnectionListener(this);
        senderThread = new Thread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            while (true) {
                try {
                    if (canSendCommands.get()) {
                        // take blocks until an executor is present, so the connection may have
                        // dropped by the time it returns; hence the second check below.
                        IExecutor executor = queue.take();
                        try {
                            boolean result = false;
                            try {
                                if ((clientComponent.loginStateProvider.loggedIn() || executor.isAnonymous()) && canSendCommands.get()) {
                                    result = executor.execute(clientComponent.getClient());
                                }
                            } catch (IOException e) {
                                // The executor counts as unsent and is requeued.
                                CrashCollector.logException(e);
                            }
                            if (!result) {
                                // Because the queue orders by priority, a requeued executor goes
                                // back in priority order rather than at the tail.
                                queue.add(executor);
                            }
                        } catch (Throwable throwable) {
                            // Requeued before rethrowing so the command is kept. The rethrown
                            // error escapes the loop and ends the sender thread.
                            queue.add(executor);
                            throw throwable;
                        }
                    } else {
                        synchronized (lock) {
                            // Read again under the lock: a connection that came up since the
                            // check above has already notified, and nothing would wake this wait.
                            if (!canSendCommands.get()) {
                                lock.wait();
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // take and wait both throw this when destroy interrupts the thread.
                    break;
                }
            }
        }, "Commands queue");
        senderThread.start();
    }

    @Override
    public void destroy() {
        senderThread.interrupt();
    }

    public void add(Command command, IResponseListener listener, long timeout) {
        add(new CommandExecutor(command, listener, timeout));
    }

    public void add(IExecutor executor) {
        queue.add(executor);
    }

    @Override
    public void connectionChanged(boolean connected) {
        // Set before notifying, so the woken thread reads the new value.
        canSendCommands.set(connected);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private class CommandExecutor extends IExecutor {

        private final Command command;
        private final IResponseListener listener;
        private final long timeout;
        private final boolean anonymous;

        private CommandExecutor(Command command, IResponseListener listener, long timeout) {
            this.command = command;
            this.listener = listener;
            this.timeout = timeout;
            // Captured once so compareTo gives the same answer for as long as the executor sits in
            // the queue.
            this.anonymous = command.isAnonymous();
        }

        @Override
        public boolean execute(IClient client) throws IOException {
            // Returning false makes the sender requeue the command instead of dropping it.
            if (!canSendCommands.get()) return false;
            client.sendCommand(command.getCode(), command.getParams(), listener, timeout);
            return true;
        }

        @Override
        public boolean isAnonymous() {
            return anonymous;
        }

        @Override
        public String toString() {
            return command.getClass().getSimpleName();
        }
    }

    public abstract static class IExecutor implements Comparable<IExecutor> {
        abstract boolean execute(IClient client) throws IOException;

        abstract boolean isAnonymous();

        // anonymous executors go first
        @Override
        public int compareTo(IExecutor another) {
            // Example: anonymous A and non-anonymous B give A.compareTo(B) == -1, so take returns
            // A first. Two executors of the same kind compare equal, and their order is
            // unspecified.
            if (another.isAnonymous() == isAnonymous()) {
                return 0;
            } else if (isAnonymous()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

}
