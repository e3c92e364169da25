/*
 * Presents the comment list of one event. It always keeps the recycler visible and never shows an
 * empty view, an empty-state loader or a footer loader, even for an empty list. After each state
 * update it tells the view whether the data provider has more comments.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import drug.vokrug.objects.system.EventComment;

import java.util.List;

import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

class EventCommentListPresenter extends ListPresenter<IEventCommentListView, EventComment> {

    EventCommentListPresenter(ListDataProvider<EventComment> dataProvider) {
        super(dataProvider);
    }

    @Override
    protected boolean showEmptyView(List<EventComment> list) {
        return false;
    }

    @Override
    protected boolean showEmptyLoader(List<EventComment> list) {
        return false;
    }

    @Override
    protected boolean showFooterLoader(List<EventComment> list) {
        return false;
    }

    @Override
    protected boolean showRecycler(List<EventComment> list) {
        return true;
    }

    /**
     * Reaching the end of the list starts no load from this presenter; the view only learns
     * through update whether more comments remain.
     */
    @Override
    public void onCloseToEnd() {

    }

    @Override
    protected void updateViewState() {
        super.updateViewState();
        // The view is null while detached, and then the extra update is skipped.
        if (view != null) {
            view.update(dataProvider.hasMore());
        }
    }
}
