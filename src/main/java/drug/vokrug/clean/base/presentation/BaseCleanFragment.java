/*
 * Binds a BaseCleanPresenter to a plain Fragment through a CleanPresenterBinder that receives
 * every lifecycle callback. Rising callbacks call super and then the binder; falling ones call the
 * binder and then super, so each composite is cleared before the fragment drops out of the state
 * it belongs to. The presenter is fetched in onCreate from a storage scoped to this fragment, so
 * it survives configuration changes while this object does not.
 */
package drug.vokrug.clean.base.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A fragment that shows a clean presenter; see {@link CleanPresenterBinder} for the lifecycle.
 */
public abstract class BaseCleanFragment<V extends CleanView, P extends BaseCleanPresenter<V>> extends Fragment implements CleanView {

    /**
     * Keeps the presenter and the per-state composites; created with the fragment, so each new
     * instance gets a fresh one.
     */
    private final CleanPresenterBinder<V, P> binder = new CleanPresenterBinder<>();

    /**
     * Builds the presenter when the storage holds none yet.
     */
    protected abstract P initPresenter();

    /**
     * The factory of the presenter storage; null builds it through initPresenter.
     */
    protected ViewModelProvider.Factory getPresenterStorageFactory() {
        return null;
    }

    public P getPresenter() {
        return binder.getPresenter();
    }

    @Override
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Subscriptions added here end in onDestroy.
     */
    public CompositeDisposable getOnCreateSubscription() {
        return binder.onCreateSubscription;
    }

    /**
     * Subscriptions added here end in onStop.
     */
    public CompositeDisposable getOnStartSubscription() {
        return binder.onStartSubscription;
    }

    /**
     * Subscriptions added here end in onPause.
     */
    public CompositeDisposable getOnResumeSubscription() {
        return binder.onResumeSubscription;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the storage factory at this point, so anything it depends on must be set by the
        // time onCreate runs.
        binder.onCreate(this, getPresenterStorageFactory(), this::initPresenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.onViewCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        binder.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binder.onResume();
    }

    @Override
    public void onPause() {
        binder.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binder.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The binder clears the presenter's view after its onDestroy, so the stored presenter
        // holds no reference to this fragment once it is gone.
        binder.onDestroy();
        super.onDestroy();
    }
}
