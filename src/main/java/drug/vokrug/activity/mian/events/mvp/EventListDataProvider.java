/*
 * Pages the events feed from the server and merges it with ads. query finds the oldest server time
 * among the loaded real events and requests the next chunk older than it. parse turns the raw
 * reply into events, dropping unsupported ones and filtering friendship events. addData inserts
 * each new event into a copy of the list by descending server time, then adds ads again. The chunk
 * size and the friendship config come from remote config.
 */
package drug.vokrug.activity.mian.events.mvp;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.material.main.search.AdListDataProvider;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.mian.events.EventsChunkSizeConfig;
import drug.vokrug.activity.mian.events.EventsListDataUtils;
import drug.vokrug.activity.mian.events.FriendshipEventABTestConfig;
import drug.vokrug.activity.mian.events.FriendshipEventConfig;
import drug.vokrug.config.Config;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.objects.system.events.UnsupportedEvent;
import drug.vokrug.system.command.EventListCommand;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.config.AdsConfig;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.DuplicateFilter;
import mvp.list.FilteredChunk;
import mvp.list.ListState;

public class EventListDataProvider extends AdListDataProvider<Event> {

    private final IConfigUseCases configUseCases = Components.getConfigUseCases();
    private final FriendshipEventConfig friendshipEventConfig;
    private final boolean carouselEnabled;
    private final long eventIntervalMs;

    public EventListDataProvider(ListState<ListWithAdsItem<Event>> data, AdsComponent adsComponent) {
        super(new DuplicateFilter<>(), data, adsComponent, "events");

        AdsConfig adsConfig = adsComponent.getAdsConfig();
        // Without an ads config, the base class's first-ad index and ad period are kept.
        if (adsConfig != null) {
            setFirstAdIndex(adsConfig.getEventsFirstIndex());
            setAdPeriod(adsConfig.getEventsFrequency());
        }
        friendshipEventConfig = getFriendshipConfig();
        carouselEnabled = false;
        eventIntervalMs = friendshipEventConfig.getEventsIntervalMs();
    }

    @Override
    protected Flowable<Chunk<ListWithAdsItem<Event>>> query(List<ListWithAdsItem<Event>> currentData, final int filteredItemsCount) {
        // Long.MAX_VALUE marks that no usable event was found, and it becomes a null offset so the
        // first page is requested. For example, loaded events with server times 500 and 300 give
        // offset 300.
        long offsetId = Long.MAX_VALUE;

        for (ListWithAdsItem<Event> event : currentData) {
            if (!event.isAd()) {
                Event ev = (Event) event.data;
                // Ads, null data and events with negative ids are skipped, so they never move the
                // paging offset.
                if (ev != null && ev.getId() >= 0 && ev.getServerTime() < offsetId) {
                    offsetId = ev.getServerTime();
                }
            }
        }

        EventListCommand command = new EventListCommand(getMinChunkSize(), offsetId == Long.MAX_VALUE ? null : offsetId);

        // The command runs on the io scheduler, and parsing and chunk wrapping follow on the same
        // chain.
        return RxUtils.observableFrom(command)
                .map(this::parse)
                .compose(wrapChunkTransformer())
                .subscribeOn(Schedulers.io());
    }

    private Chunk<Event> parse(Object[] dataArray) {
        // The reply is read as two slots. Index 1 holds the event collections, and index 0 holds a
        // Boolean array whose index 1 is the has-more flag.
        ICollection[] dataChunk = (ICollection[]) dataArray[1];
        List<Event> data = new ArrayList<>();
        for (ICollection collection : dataChunk) {
            Event event = EventFactory.getEvent(collection, Components.getUserStorageComponent());
            // Events the factory returns as null, and UnsupportedEvent instances, are dropped. The
            // rest are marked as shown for the user.
            if (event != null && !(event instanceof UnsupportedEvent)) {
                event.setShownForUser(true);
                data.add(event);
            }
        }
        Boolean[] booleans = (Boolean[]) dataArray[0];
        boolean hasMore = booleans[1];
        List<Event> resultData = carouselEnabled ?
            EventsListDataUtils.Companion.filterMultiFriendship(data, eventIntervalMs) :
            EventsListDataUtils.Companion.filterDeletedFriendships(data);
        return new Chunk<>(hasMore, resultData);
    }

    private FriendshipEventConfig getFriendshipConfig() {
        FriendshipEventABTestConfig config = configUseCases.getJson(Config.FRIENDSHIP_EVENTS_CAROUSEL, FriendshipEventABTestConfig.class);
        // With no stored JSON, a fresh default config is used. With the experiment disabled, its
        // declared default is used. Only when it is enabled is the A/B variant picked by the
        // current user id.
        FriendshipEventConfig defaultConfig = (config != null ? config.getDefault() : new FriendshipEventConfig());
        if (config == null) {
            return defaultConfig;
        } else if (!config.getEnabled()) {
            return defaultConfig;
        } else {
            return (FriendshipEventConfig) Config.FRIENDSHIP_EVENTS_CAROUSEL.parseABConfig(FriendshipEventConfig.class)
                    .getConfig(Components.getUserUseCases().getCurrentUserId());
        }
    }

    @Override
    protected void addData(FilteredChunk<ListWithAdsItem<Event>> dataChunk) {
        // The merge works on a copy that is swapped in at the end, so the current list is not
        // changed while merging.
        List<ListWithAdsItem<Event>> newData = new ArrayList<>(data);
        List<ListWithAdsItem<Event>> l = dataChunk.chunk.ts;
        for (ListWithAdsItem<Event> item : l) {
            insertItemWithOrder(item, newData);
        }
        addAds(newData);
        data = newData;
    }

    private void insertItemWithOrder(ListWithAdsItem<Event> item, List<ListWithAdsItem<Event>> newList) {
        // contains relies on the item's equals, so an item already in the list is not added twice.
        if (newList.contains(item)) {
            return;
        }
        Long serverTime = item.data.getServerTime();
        int position = newList.size();
        // The loop stops at the first item with an older server time and inserts before it, which
        // keeps the list newest first. Items with an equal time land after the existing ones. For
        // example, times 900, 500, 300 and a new 600 give position 1, and a new 100 goes to the
        // end.
        for (int i = 0; i < newList.size() && position == newList.size(); i++) {
            ListWithAdsItem<Event> currentItem = newList.get(i);
            // Items with null data, such as ads, are passed over, so a new event can land after an
            // ad.
            if (currentItem.data != null && currentItem.data.getServerTime() < serverTime) {
                position = i;
            }
        }
        newList.add(position, item);
    }

    /**
     * Marks every loaded event as shown for the user; ad items are skipped.
     */
    public void markAllAsSwown() {
        for (ListWithAdsItem<Event> item : data) {
            if (!item.isAd()) {
                ((Event)item.data).setShownForUser(true);
            }
        }
    }

    @Override
    protected int getMinChunkSize() {
        // Without an events chunk-size config the base class size is used; otherwise the
        // configured value is cast to int.
        EventsChunkSizeConfig config = configUseCases.getJson(Config.EVENTS_CHUNK_SIZE, EventsChunkSizeConfig.class);
        if (config == null) {
            return super.getMinChunkSize();
        } else {
            return (int) config.getChunkSize();
        }
    }
}
