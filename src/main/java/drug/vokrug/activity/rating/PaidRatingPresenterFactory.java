/*
 * Builds the paid rating presenter. It restores the list state from a saved bundle when one exists
 * and starts from the initial state otherwise. The period type comes from the constructor and is
 * never written to the bundle. save stores the presenter's list state as a string under the same
 * key.
 */
package drug.vokrug.activity.rating;

import android.os.Bundle;

import drug.vokrug.activity.material.main.ListPresenterStateSerialization;

import mvp.PresenterFactory;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

class PaidRatingPresenterFactory implements PresenterFactory<PaidRatingPresenter, IPaidRatingView> {
    private static final String STATE = "state";

    private final Long type;

    public PaidRatingPresenterFactory(Long type) {
        this.type = type;
    }

    @Override
    public PaidRatingPresenter create(Bundle savedState) {
        ListState<PaidRatingItem> state = savedState == null
                ? ListDataProvider.initialState()
                : ListPresenterStateSerialization.deserializeState(savedState.getString(STATE));

        PaidRatingDataProvider dataProvider = new PaidRatingDataProvider(state, type);
        return new PaidRatingPresenter(dataProvider);
    }

    @Override
    public void save(PaidRatingPresenter presenter, Bundle toSave) {
        toSave.putString(STATE, ListPresenterStateSerialization.serializeState(presenter.getState()));
    }
}
