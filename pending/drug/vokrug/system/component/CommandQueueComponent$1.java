/*
 * Body of the command sender thread. It lowers its own priority and sleeps on the queue lock while
 * sending is disabled. Otherwise it takes the head command, sends it when the core is aborted or
 * the command is priority, and puts any unsent command back. An interrupt ends the loop.
 */
package drug.vokrug.system.component;

import android.os.Process;

import drug.vokrug.system.ClientCore;

import java.io.IOException;

class CommandQueueComponent$1 implements Runnable {
	final CommandQueueComponent queueComponent;

	CommandQueueComponent$1(CommandQueueComponent queueComponent)
	{
		this.queueComponent = queueComponent;
	}

	public void run()
	{
		Process.setThreadPriority(10);
		while (true) {
			boolean sent;
			try {
				if (!queueComponent.canSendCommands.get()) {
					// wait for a state change
					synchronized (queueComponent.lock) {
						// Rechecked under the lock so that a notify sent between the first check
						// and wait is not missed.
						if (!queueComponent.canSendCommands.get()) {
							queueComponent.lock.wait();
						}
					}
				} else {
					sent = false;
					CommandQueueComponent$CommandExecutor commandExecutor = queueComponent.queue.take();
					try {
						if (ClientCore.getInstance().isAborted() || commandExecutor.isPriority()) {
							sent = commandExecutor.send();
						}
					} catch (IOException e) {
						// not sent; the command goes back to the queue below
					} finally {
						if (!sent) {
							queueComponent.queue.add(commandExecutor);
						}
					}
				}
			} catch (InterruptedException e) {
				break;
			}
		}
	}
}
