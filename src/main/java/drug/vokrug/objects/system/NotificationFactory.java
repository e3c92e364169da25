/*
 * Turns a raw server payload into a notification object through one lazily created, shared
 * factory. Only type 0 yields a notification. Type 1 may first send a delete command and then,
 * like every other type, produces null.
 */
package drug.vokrug.objects.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.command.NotificationDeleteCommand;

public class NotificationFactory {
	private NotificationFactory() {
	}
	
	private static NotificationFactory instance;
	public synchronized static NotificationFactory getInstance() {
		if (instance == null) {
			instance = new NotificationFactory();
		}
		return instance;
	}
	
	public Notification createNotification(Object data) {
		// The payload is read in a fixed order: a Long array of id, type and an extra value, then
		// the peer's user data, a photo-only flag, and a fourth element that is skipped.
		ICollection c = (ICollection) data;
		Iterator it = c.iterator();
		Long[] indata = (Long[]) it.next();
		UserInfo peer = UserInfoFactory.getInstance().loadUserInfo(it.next());
		Boolean justPhoto = (Boolean)it.next();
		// пропуск неиспользуемого поля
		it.next();
		Long peerID = peer.getUserId();
		Long mID = indata[0];
		Notification n = null;
        switch ((int) indata[1].longValue()) {
        	case 0: 
        		n = new FriendshipRequestNotification(mID, indata[2], peerID, justPhoto);
        		break;
        	case 1:
        		// Whether the delete command goes out at once depends on this config flag, but the
        		// returned value is null either way.
        		if (Config.NOTIFICATION_DELETE_COMMAND_SEND_IMMEDIATELY.asBoolean()) {
        			new NotificationDeleteCommand(mID).send();
        		}
        		// fall through
        	default:
        		n = null;
        }
		return n;
	}
}
