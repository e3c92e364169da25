package drug.vokrug.system;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.objects.DefaultDataDescriptorRxBasedImpl;
import drug.vokrug.objects.system.IDataDescriptorRxBased;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.system.component.UsersRepository;

import io.reactivex.Flowable;

/**
 * Badge data for the chats tab: the tab alert's text as every tab has it, and the unread count of
 * the chats list. The badge never animates.
 */
public class MessagesDescriptor implements IDataDescriptorRxBased {
	private final DefaultDataDescriptorRxBasedImpl tabAlert;

	public MessagesDescriptor(String tag, IConfigUseCases configUseCases, IPrefsUseCases prefsUseCases, UsersRepository usersRepository) {
		tabAlert = new DefaultDataDescriptorRxBasedImpl(tag, configUseCases, prefsUseCases, usersRepository);
	}

	@Override
	public void markAllNotificationsAsShown() {
		tabAlert.markAllNotificationsAsShown();
	}

	@Override
	public Flowable<String> getNotificationText() {
		return tabAlert.getNotificationText();
	}

	/** Without a signed-in user there is no count. */
	@Override
	public Flowable<Long> getNotificationCountChanges() {
		IChatsListUseCases chatsList = Components.getChatListUseCasesNullable();
		return chatsList == null ? null : chatsList.getChatsListUnreadCount();
	}

	@Override
	public void onCreate() {
		tabAlert.onCreate();
	}

	@Override
	public void onDestroy() {
		tabAlert.onDestroy();
	}
}
