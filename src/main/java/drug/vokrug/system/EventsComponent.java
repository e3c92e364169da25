package drug.vokrug.system;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.mian.events.mvp.EventListDataProvider;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.objects.system.events.PhotoUploadEvent;
import drug.vokrug.system.component.ads.AdsComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import mvp.list.ListDataProvider;

/**
 * The user's events feed: its data provider, and the watchers told of uploads, new events,
 * likes and comments that arrive from the server.
 */
@UserScope
public class EventsComponent implements IDestroyable {

    public interface FileUploadWatcher {
        void progressChanged(long contentId);
    }

    public interface NewEventWatcher {
        void newEvent(Event event);
    }

    public interface EventLikeWatcher {
        void eventLiked(Long eventServerId);
    }

    public interface EventCommentWatcher {
        void eventCommentReceived(EventComment eventComment);
    }

    private final EventListDataProvider dataProvider;
    private final List<FileUploadWatcher> fileUploadWatchers = new CopyOnWriteArrayList<>();
    private final List<NewEventWatcher> newEventWatchers = new CopyOnWriteArrayList<>();
    private final List<EventLikeWatcher> eventLikeWatchers = new CopyOnWriteArrayList<>();
    private final List<EventCommentWatcher> eventCommentWatchers = new CopyOnWriteArrayList<>();

    @Inject
    public EventsComponent(AdsComponent adsComponent) {
        dataProvider = new EventListDataProvider(ListDataProvider.initialState(), adsComponent);
    }

    public static EventsComponent get() {
        return Components.getEventsComponent();
    }

    public EventListDataProvider getDataProvider() {
        return dataProvider;
    }

    /**
     * The events loaded so far, without the ads between them.
     */
    public List<Event> getEvents() {
        List<Event> events = new ArrayList<>();
        for (ListWithAdsItem<Event> item : dataProvider.getData()) {
            if (!item.isAd() && item.data != null) {
                events.add(item.data);
            }
        }
        return events;
    }

    public Event getEventByServerId(Long serverId) {
        for (Event event : getEvents()) {
            if (serverId.equals(event.getServerId())) {
                return event;
            }
        }
        return null;
    }

    public PhotoUploadEvent getPhotoUploadEvent(long contentId) {
        for (Event event : getEvents()) {
            if (event instanceof PhotoUploadEvent && ((PhotoUploadEvent) event).getContentId() == contentId) {
                return (PhotoUploadEvent) event;
            }
        }
        return null;
    }

    /**
     * An event that came from the server outside the feed's pages: it happens, takes its place in
     * the feed by time, and the watchers are told.
     */
    public void addEvent(Event event) {
        event.onEventHappens();
        dataProvider.addNonqueryData(dataProvider.wrapDataList(Collections.singletonList(event)));
        for (NewEventWatcher watcher : newEventWatchers) {
            watcher.newEvent(event);
        }
    }

    public void notifyWatchersProgressChanged(long contentId) {
        for (FileUploadWatcher watcher : fileUploadWatchers) {
            watcher.progressChanged(contentId);
        }
    }

    public void notifyWatchersEventLiked(Long eventServerId) {
        for (EventLikeWatcher watcher : eventLikeWatchers) {
            watcher.eventLiked(eventServerId);
        }
    }

    public void notifyWatchersEventCommentReceived(EventComment comment) {
        for (EventCommentWatcher watcher : eventCommentWatchers) {
            watcher.eventCommentReceived(comment);
        }
    }

    public void addFileUploadWatcher(FileUploadWatcher watcher) {
        fileUploadWatchers.add(watcher);
    }

    public void removeFileUploadWatcher(FileUploadWatcher watcher) {
        fileUploadWatchers.remove(watcher);
    }

    public void addNewEventWatcher(NewEventWatcher watcher) {
        newEventWatchers.add(watcher);
    }

    public void removeNewEventWatcher(NewEventWatcher watcher) {
        newEventWatchers.remove(watcher);
    }

    public void addEventLikeWatcher(EventLikeWatcher watcher) {
        eventLikeWatchers.add(watcher);
    }

    public void removeEventLikeWatcher(EventLikeWatcher watcher) {
        eventLikeWatchers.remove(watcher);
    }

    public void addEventCommentWatcher(EventCommentWatcher watcher) {
        eventCommentWatchers.add(watcher);
    }

    public void removeEventCommentWatcher(EventCommentWatcher watcher) {
        eventCommentWatchers.remove(watcher);
    }

    @Override
    public void destroy() {
        dataProvider.reset();
        fileUploadWatchers.clear();
        newEventWatchers.clear();
        eventLikeWatchers.clear();
        eventCommentWatchers.clear();
    }
}
