/*
 * Handles pushed new-comment messages with command 220. For a comment written by someone other
 * than the current user, it adds a notification, increments the cached event's comment counter and
 * tells watchers. Comments by the current user, and pushes that arrive with no current user, are
 * ignored.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;

public class NewEventCommentCommand extends CommandListener {
    public NewEventCommentCommand() {
        super(220);
    }

    public void unexpectedCommandReceived(Object[] data) {
        final EventComment comment = new EventComment(data[0]);
        UserInfo user = Components.getCurrentUser();
        if (user != null && !user.getId().equals(comment.getUid())) {
            NotificationsUserScopeUseCases notificationsUserScopeUseCases = Components.getNotificationsUseCases();
            UsersRepository userStorageComponent = Components.getUserStorageComponent();
            // The notification is skipped if either dependency is missing, but the counter and
            // watchers are still updated.
            if (notificationsUserScopeUseCases != null && userStorageComponent != null) {
                notificationsUserScopeUseCases.newContentPostComment(userStorageComponent.getUser(comment.getUid()), comment.getEventId(), comment.getText());
            }
            // The event may not be cached. In that case only the watchers are told about the
            // comment.
            Event event = EventsComponent.get().getEventByServerId(comment.getEventId());
            if (event != null) {
                event.incCommentsCounter();
            }
            EventsComponent.get().notifyWatchersEventCommentReceived(comment);
        }
    }
}
