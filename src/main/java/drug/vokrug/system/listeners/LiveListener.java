/*
 * Adds a live chat item, built from the first parameter and the tag in the second, to
 * WallMessagesStorage under that tag and plays the live-chat sound.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.SoundNotifications.NotificationType;
import drug.vokrug.crash.CrashCollector;

public class LiveListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {
		String tag = (String) parameters[1];
		// If building or storing the item fails, the error is logged and no sound plays.
		try {
			LiveChatItem item = new LiveChatItem(parameters[0], tag);
			WallMessagesStorage.getInstance().addLiveChatItem(tag, item);
			SoundNotifications.getInstance().play(NotificationType.LIVE_CHAT);
		} catch (Exception e) {
        	CrashCollector.logException(e);
		}
	}

}
