/*
 * A queue entry pairing a command with its response listener and timeout. It is marked priority
 * when its command id appears in AUTH_COMMANDS or ANONYMOUS_COMMANDS. compareTo ranks priority
 * entries first, so they leave the queue ahead of the rest.
 */
package drug.vokrug.system.component;

import com.ralvilin.net.client.IResponseListener;

import drug.vokrug.system.command.Command;

import java.io.IOException;

class CommandQueueComponent$CommandExecutor implements Comparable
{
	final CommandQueueComponent queueComponent;
	private final Command command;
	private final IResponseListener listener;
	private final long timeout;
	private final boolean priority;

	@Override
	public int compareTo(Object another) {
		return comparePriority((CommandQueueComponent$CommandExecutor) another);
	}

	CommandQueueComponent$CommandExecutor(CommandQueueComponent queueComponent, Command command, IResponseListener listener, long timeout) {
		this.queueComponent = queueComponent;
		this.command=command;
		this.listener=listener;
		this.timeout=timeout;
		long id = command.getCommandId();

		boolean bAuth = CommandQueueComponent.AUTH_COMMANDS.contains(Long.valueOf(id));
		boolean bAnon = CommandQueueComponent.ANONYMOUS_COMMANDS.contains(Long.valueOf(id));
		priority = (bAuth || bAnon);
	}

	/**
	 * Returns false without sending while sending is disabled, so the sender loop re-queues the
	 * entry. An IOException from the client propagates to that loop.
	 */
	boolean send() throws IOException {
		if (!queueComponent.canSendCommands.get()) {
			return false;
		}
		queueComponent.client.getClient().a(Long.valueOf(command.getCommandId()), command.getArguments(), listener, timeout);
		return true;
	}

	public int comparePriority(CommandQueueComponent$CommandExecutor another) {
		// Priority against non-priority gives -1, the reverse gives 1, and equal flags give 0, so
		// the queue sets no order among commands of the same class.
		return another.priority == priority ? 0 : priority ? -1 : 1;
	}

	final boolean isPriority() {
		return priority;
	}

	@Override
	public String toString() {
		return command.getClass().getSimpleName();
	}
}
