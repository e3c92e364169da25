/*
 * Presenter for the event list. It reuses ListPresenter with the given data provider and overrides
 * its two visibility checks so that, whatever the data, the empty view is never shown and the
 * recycler always is.
 */
package drug.vokrug.activity.mian.events.mvp;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.objects.system.Event;

import java.util.List;

import mvp.list.IListView;
import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

public class EventListPresenter extends ListPresenter<IListView<ListWithAdsItem<Event>>, ListWithAdsItem<Event>> {

    public EventListPresenter(ListDataProvider<ListWithAdsItem<Event>> provider) {
        super(provider);
    }

    @Override
    protected boolean showEmptyView(List<ListWithAdsItem<Event>> data) {
        return false;
    }

    @Override
    protected boolean showRecycler(List<ListWithAdsItem<Event>> data) {
        return true;
    }
}
