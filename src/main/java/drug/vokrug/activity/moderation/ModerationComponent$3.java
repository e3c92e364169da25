package drug.vokrug.activity.moderation;

import drug.vokrug.system.command.Command;

import java.util.List;

class ModerationComponent$3 implements Command.OnParseFinished {
	final ModerationComponent component;
	final int queueType;

	ModerationComponent$3(ModerationComponent component, int queueType) {
		this.component = component;
		this.queueType = queueType;
	}

	/**
	 * Tasks go into allTasks before being queued and announced, so listeners can resolve them with
	 * getTask. An empty parse leaves the queue unchanged.
	 */
	@Override
	public void onSuccess(long command, Object[] data) {
		List<Task> newTasks = component.parse(data);
		if (newTasks.isEmpty()) {
			component.publishResult(true, queueType, ModerationComponent.REASON_EMPTY_RESPONSE);
		} else {
			for (Task task : newTasks) {
				component.allTasks.put(task.subjectId, task);
			}
			component.getQueue(queueType).addAll(newTasks);
			component.publishResult(true, queueType, ModerationComponent.REASON_OK);
		}
	}

	@Override
	public void onTimeout() {
		component.publishResult(false, queueType, ModerationComponent.REASON_TIME_OUT);
	}

	@Override
	public void onError(long code) {
		component.publishResult(false, queueType, (int) code);
	}
}
