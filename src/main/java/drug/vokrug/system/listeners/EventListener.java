package drug.vokrug.system.listeners;

import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.objects.system.events.UnsupportedEvent;
import drug.vokrug.system.EventsComponent;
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
		// Null events are skipped, with no sound or tab notification.
		if (event != null) {
			// The feed that shows (the old EventsStorage is no component the program creates).
			if (!(event instanceof UnsupportedEvent)) {
				EventsComponent.get().addEvent(event);
			}
	
			SoundNotifications.getInstance().play(NotificationType.EVENT);
			eventBus.post(new TabNotificationEvent());
		}
	}

}
