/*
 * A ViewModel holding one presenter: setting a non-null one calls its onPresenterCreated, and
 * onCleared calls onPresenterDestroy, so the presenter's own composite lasts as long as this
 * ViewModel.
 */
package drug.vokrug.clean.base.presentation;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * Keeps a presenter across configuration changes of its view.
 */
public class CleanPresenterStorage<V extends CleanView, P extends BaseCleanPresenter<V>> extends ViewModel {

    private P presenter;

    @Inject
    public CleanPresenterStorage() {
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Method injection lets Dagger hand in the presenter right after construction, which also
     * fires onPresenterCreated.
     */
    @Inject
    public void setPresenter(P presenter) {
        this.presenter = presenter;
        if (presenter != null) {
            presenter.onPresenterCreated();
        }
    }

    @Override
    protected void onCleared() {
        // Null when no presenter was ever set.
        if (presenter != null) {
            presenter.onPresenterDestroy();
        }
        super.onCleared();
    }
}
