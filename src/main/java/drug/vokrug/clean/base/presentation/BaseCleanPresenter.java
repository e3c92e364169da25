package drug.vokrug.clean.base.presentation;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter that outlives its view (it is kept in a {@link CleanPresenterStorage}). The view
 * drives the callbacks; each composite is cleared when its span ends: the presenter's own in
 * onPresenterDestroy, the view's in onDestroy, onStop and onPause.
 */
public abstract class BaseCleanPresenter<V extends CleanView> {

    private V view;

    private final CompositeDisposable onCreatePresenterSubscription = new CompositeDisposable();
    private final CompositeDisposable onCreateViewSubscription = new CompositeDisposable();
    private final CompositeDisposable onStartViewSubscription = new CompositeDisposable();
    private final CompositeDisposable onResumeViewSubscription = new CompositeDisposable();
    /** State the presenter keeps for its next view, such as typed input. */
    private final Bundle stateBundle = new Bundle();

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    public Bundle getStateBundle() {
        return stateBundle;
    }

    public CompositeDisposable getOnCreatePresenterSubscription() {
        return onCreatePresenterSubscription;
    }

    public CompositeDisposable getOnCreateViewSubscription() {
        return onCreateViewSubscription;
    }

    public CompositeDisposable getOnStartViewSubscription() {
        return onStartViewSubscription;
    }

    public CompositeDisposable getOnResumeViewSubscription() {
        return onResumeViewSubscription;
    }

    /**
     * Once, when the presenter is stored.
     */
    public void onPresenterCreated() {
    }

    public void onCreate() {
    }

    public void onViewCreated() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
        onResumeViewSubscription.clear();
    }

    public void onStop() {
        onStartViewSubscription.clear();
    }

    public void onDestroy() {
        onCreateViewSubscription.clear();
    }

    /**
     * Once, when the storage is cleared for good.
     */
    public void onPresenterDestroy() {
        onCreatePresenterSubscription.clear();
    }
}
