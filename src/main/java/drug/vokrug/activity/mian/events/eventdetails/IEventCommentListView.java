/*
 * A list view of event comments that is also told whether more comments remain.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import drug.vokrug.objects.system.EventComment;

import mvp.list.IListView;

public interface IEventCommentListView extends IListView<EventComment> {

    void update(boolean hasMore);

}
