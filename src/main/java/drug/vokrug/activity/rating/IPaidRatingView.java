/*
 * Paged rating list view that also shows the current user's standing.
 */
package drug.vokrug.activity.rating;

import mvp.list.IListView;

interface IPaidRatingView extends
        IListView<PaidRatingItem> {

    void setCurrentUserRating(PaidRatingItem item);

    void showPaidActions();
}
