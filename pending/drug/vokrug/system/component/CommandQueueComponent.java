/*
 * Holds outgoing commands in a priority queue drained by a single background thread started in the
 * constructor. The sender runs only while canSendCommands is true. stateChanged recomputes that
 * flag on every core state change and wakes the thread through lock. destroy unregisters the
 * listener and interrupts the thread, which ends its loop.
 */
package drug.vokrug.system.component;

import com.ralvilin.net.client.IResponseListener;

import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.command.Command;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class CommandQueueComponent extends CoreComponent implements IStateListener {

	/**
	 * Ids of commands that the queue sends ahead of the others
	 */
	final static List<Long> AUTH_COMMANDS = Arrays.asList(2L, 13L, 81L, 60L, 3L);

	/**
	 * The executor treats these as priority too.
	 */
	final static List<Long> ANONYMOUS_COMMANDS = Arrays.asList(115L, 1L, 38L);

	/**
	 * Initial capacity only, since a PriorityBlockingQueue grows past it.
	 */
	private static final int QUEUE_SIZE = 1000;

	private final IClientCore core;

	final ClientComponent client;

	final PriorityBlockingQueue<CommandQueueComponent$CommandExecutor> queue = new PriorityBlockingQueue<>(QUEUE_SIZE);

	final AtomicBoolean canSendCommands = new AtomicBoolean();

	final Object lock = new Object();

	private final Thread senderThread;

	public CommandQueueComponent(IClientCore core, ClientComponent client) {
		this.core = core;
		this.client = client;

		// Seeded from core readiness alone; later updates also require the client state.
		this.canSendCommands.set(core.isReady());

		core.addStateListener(this);

		// start a new command sender thread
		senderThread = new Thread(new CommandQueueComponent$1(this), "Commands queue");
		senderThread.start();
	}

	@Override
	public void destroy() {
		core.removeStateListener(this);
		senderThread.interrupt();
	}

	public void add(Command command, IResponseListener listener, long timeout) {
		queue.add(new CommandQueueComponent$CommandExecutor(this, command, listener, timeout));
	}

	@Override
	public void stateChanged(IClientCore.CoreState state) {
		IClientCore core = ClientCore.getInstance();
		boolean coreReady = core.isReady();
		// Sending is enabled only when the core is ready and the client state query returns 2. The
		// flag is set before notifyAll, so a woken thread sees the new value.
		boolean clientReady = core.getClient2().a((byte) 0) == 2;
		boolean canSend = coreReady & clientReady;
		this.canSendCommands.set(canSend);
		synchronized (lock) {
			lock.notifyAll();
		}
	}

}
