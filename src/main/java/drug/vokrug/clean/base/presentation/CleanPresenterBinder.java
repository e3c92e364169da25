package drug.vokrug.clean.base.presentation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Drives a presenter from the lifecycle of the fragment that shows it, and holds the fragment's
 * own composites: onCreate's is cleared in onDestroy, onStart's in onStop, onResume's in onPause.
 */
final class CleanPresenterBinder<V extends CleanView, P extends BaseCleanPresenter<V>> {

    interface PresenterSource<P> {
        P initPresenter();
    }

    final CompositeDisposable onCreateSubscription = new CompositeDisposable();
    final CompositeDisposable onStartSubscription = new CompositeDisposable();
    final CompositeDisposable onResumeSubscription = new CompositeDisposable();

    private P presenter;

    P getPresenter() {
        return presenter;
    }

    /**
     * The presenter comes from the fragment's storage: the one stored before a configuration
     * change, else the factory's (Dagger) or, without one, initPresenter's.
     */
    @SuppressWarnings("unchecked")
    void onCreate(Fragment fragment, ViewModelProvider.Factory factory, PresenterSource<P> source) {
        ViewModelProvider provider = factory == null
                ? new ViewModelProvider(fragment, new ViewModelProvider.NewInstanceFactory())
                : new ViewModelProvider(fragment, factory);
        CleanPresenterStorage<V, P> storage = provider.get(CleanPresenterStorage.class);
        if (storage.getPresenter() == null) {
            storage.setPresenter(source.initPresenter());
        }
        presenter = storage.getPresenter();
        if (presenter != null) {
            presenter.setView((V) fragment);
            presenter.onCreate();
        }
    }

    void onViewCreated() {
        if (presenter != null) presenter.onViewCreated();
    }

    void onStart() {
        if (presenter != null) presenter.onStart();
    }

    void onResume() {
        if (presenter != null) presenter.onResume();
    }

    void onPause() {
        onResumeSubscription.clear();
        if (presenter != null) presenter.onPause();
    }

    void onStop() {
        onStartSubscription.clear();
        if (presenter != null) presenter.onStop();
    }

    void onDestroy() {
        onCreateSubscription.clear();
        if (presenter != null) {
            presenter.onDestroy();
            presenter.setView(null);
        }
    }
}
