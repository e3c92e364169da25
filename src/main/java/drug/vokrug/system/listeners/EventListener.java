package drug.vokrug.system.listeners;

import drug.vokrug.activity.mian.events.EventsSortTask;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.system.EventsStorage;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.SoundNotifications.NotificationType;

public class EventListener extends AbstractCommandListener {

	private final UsersRepository userStorage;

	public EventListener(UsersRepository userStorage) {
		this.userStorage = userStorage;
	}

	@Override
	public void handleCommand(Object[] parameters) {
		Event event = EventFactory.getEvent(parameters[0], userStorage);
		// Null events are skipped, with no sound, tab notification or resort.
		if (event != null) {
			EventsStorage.getInstance().addEvent(event, false);
	
			SoundNotifications.getInstance().play(NotificationType.EVENT);
			eventBus.post(new TabNotificationEvent());
			// Sorting is scheduled after the event is stored so it includes the new one.
			EventsSortTask.schedule();
		}
	}

}
