/*
 * Handles a server notice that a stream started: given at least two data elements, it resolves the
 * user from the second and passes that user and the stream id from the first to the notification
 * use cases.
 */
package drug.vokrug.system.video.commands;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;

public class NewStreamNotificationCommandListener implements ICommandListener {

    /**
     * Object [] data = {streamId, uid};
     * streamId - ID стрима;
     * uid - UID юзера, начавшего трансляцию
     */
    @Override
    public void commandReceived(final Long cid, final Object[] data) {
        if (data.length >= 2) {
            NotificationsUserScopeUseCases nuc = Components.getNotificationsUseCases();
            // When no notification use cases are available the event is dropped.
            if (nuc == null) {
                return;
            }
            Long streamId = (Long) data[0];
            nuc.newStream(UserInfoFactory.getInstance().getUser(data[1]), streamId);
        }
    }

    @Override
    public void timeout() {

    }
}
