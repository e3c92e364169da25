/*
 * Runnable that has its NotificationState refresh notifications for every key of its chatStates
 * map, passing false.
 */
package drug.vokrug.utils.sticker;

class NotificationState$1 implements Runnable {
	final NotificationState state;

	NotificationState$1(NotificationState state) {
		this.state = state;
	}

	@Override
	public void run() {
		state.updateNotifications(state.chatStates, state.chatStates.keySet(), false);
	}
}
