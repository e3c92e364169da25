/*
 * Handles server pushes with command id 183 that report a user liking or unliking an event. For
 * marks from another user, it adjusts the cached event's like counter and notifies watchers. If
 * the event is not cached, it fetches the event with GetEventByIdCommand, adds it without touching
 * its counter and notifies watchers. Likes on content posts then add a notification, first
 * fetching the liking user's small info when storage lacks that user. All follow-up requests
 * ignore timeouts and server errors.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.objects.system.events.UnsupportedEvent;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;

import java.util.Iterator;

public class GetEventLikeCommand extends CommandListener {
    /**
     * Passed to EventFactory when an event has to be fetched and built.
     */
    private final UsersRepository userStorage;

    public GetEventLikeCommand(UsersRepository userStorage) {
        super(183);
        this.userStorage = userStorage;
    }

    public void unexpectedCommandReceived(Object[] data) {
        // The first element is a Long array of event id, liking user id and mark, in that order.
        Long[] eventParams = (Long[]) data[0];
        Long eventId = eventParams[0];
        final Long likeUserId = eventParams[1];
        final Long mark = eventParams[2];
        // Marks made by the current user are ignored completely.
        if (!Components.getUserStorageComponent().isCurrentUser(likeUserId.longValue())) {
            Event foundEvent = null;
            Iterator<Event> iterator = EventsComponent.get().getEvents().iterator();
            // Linear search of the cached events by server id. Events without a server id are
            // skipped, and the loop stops at the first match.
            while (true) {
                if (iterator.hasNext()) {
                    Event event = iterator.next();
                    if (event.getServerId() != null && event.getServerId().equals(eventId)) {
                        // Any mark other than MARK_LIKE decrements the counter.
                        if (mark.equals(Event.MARK_LIKE)) {
                            event.incLikesCounter();
                        } else {
                            event.decLikesCounter();
                        }
                        updateLikeState(event);
                        foundEvent = event;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The fetch is asynchronous, so the notification step runs inside its callback. The
            // return keeps updateNotification from running here with a null event.
            if (foundEvent == null) {
                new GetEventByIdCommand(eventId).send(new Command.OnParseFinished() {
                    public void onParseFinished(long cid, Object[] data) {
                        Event event = EventFactory.getEvent(data[0], GetEventLikeCommand.this.userStorage);
                        // Null or unsupported events are dropped without any further step.
                        if (event != null && !(event instanceof UnsupportedEvent)) {
                            EventsComponent.get().addEvent(event);
                            GetEventLikeCommand.this.updateLikeState(event);
                            GetEventLikeCommand.this.updateNotification(event, likeUserId, mark);
                        }
                    }

                    public void timeout() {
                    }

                    public void serverError(long code) {
                    }
                });
                return;
            }
            updateNotification(foundEvent, likeUserId, mark);
        }
    }

    private void updateNotification(Event event, Long likeUserId, Long mark) {
        // Only likes on content posts produce a notification. Unlikes and other event kinds only
        // update counters and watchers.
        if (mark.equals(Event.MARK_LIKE) && (event instanceof ContentPostEvent)) {
            tryAddNotification(event, likeUserId);
        }
    }

    private void tryAddNotification(final Event event, final Long likeUserId) {
        if (Components.getUserStorageComponent().hasUser(likeUserId)) {
            addNotification(event, likeUserId);
        } else {
            new UserSmallInfoCommand(likeUserId).send(new Command.OnParseFinished() {
                public void onParseFinished(long cid, Object[] data) {
                    // data[1] holds user records. Each one is registered through UserInfoFactory,
                    // and addNotification runs once per record, so a reply with no records adds no
                    // notification.
                    for (ICollection element : (ICollection[]) data[1]) {
                        UserInfoFactory.getInstance().getUser(element);
                        GetEventLikeCommand.this.addNotification(event, likeUserId);
                    }
                }

                public void timeout() {
                }

                public void serverError(long code) {
                }
            });
        }
    }

    private void addNotification(Event event, Long likeUserId) {
        if (event instanceof ContentPostEvent) {
            ContentPostEvent cpEvent = (ContentPostEvent) event;
            // TEXT and IMAGE posts both get the same photo-like notification, and other content
            // types add nothing. The notification is also skipped when either dependency is null.
            switch (cpEvent.getContentType()) {
                case TEXT:
                case IMAGE:
                    NotificationsUserScopeUseCases notificationsUserScopeUseCases = Components.getNotificationsUseCases();
                    UsersRepository userStorageComponent = Components.getUserStorageComponent();
                    if (notificationsUserScopeUseCases != null && userStorageComponent != null) {
                        notificationsUserScopeUseCases.newContentPostPhotoLike(userStorageComponent.getUser(likeUserId), event.getServerId());
                    }
                    return;
                default:
                    return;
            }
        }
    }

    private void updateLikeState(Event event) {
        EventsComponent.get().notifyWatchersEventLiked(event.getServerId());
    }
}
