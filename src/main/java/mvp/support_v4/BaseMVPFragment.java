/*
 * Binds a presenter, obtained from the application's presenter manager through the subclass
 * factory, to the fragment lifecycle. onCreate gets the presenter, onViewCreated attaches the
 * subclass view, onStart and onStop forward to the presenter, and onDestroyView detaches the view.
 * onDestroy releases the presenter only when the fragment is leaving for good. Two disposable
 * containers are renewed in onCreate and onStart and disposed in onDestroy and onStop, so
 * subclasses can tie subscriptions to those spans. The final lifecycle overrides call the Impl
 * hooks instead.
 */
package mvp.support_v4;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.crash.CrashCollector;

import io.reactivex.disposables.CompositeDisposable;

import mvp.MVPApplication;
import mvp.PresenterFactory;
import mvp.PresenterManager;
import mvp.ViewPresenter;

public abstract class BaseMVPFragment<PRESENTER extends ViewPresenter<VIEW>, VIEW> extends Fragment {
    private PresenterManager presenterManager;
    private PRESENTER presenter;

    protected CompositeDisposable onCreateSubscription = new CompositeDisposable();
    protected CompositeDisposable onStartSubscription = new CompositeDisposable();


    public BaseMVPFragment() {
        // setRetainInstance makes Fragment not to recreate itself on orientation change
        setRetainInstance(true);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A new container is needed because an RxJava CompositeDisposable disposed in the previous
        // onDestroy immediately disposes anything added later.
        onCreateSubscription = new CompositeDisposable();
        super.onCreate(savedInstanceState);

        try {
            presenterManager = MVPApplication.from(getContext()).getPresenterManager();
            PresenterFactory<PRESENTER, VIEW> factory = factory();
            // The bundle passed here is the kind filled by presenterManager.save in
            // onSaveInstanceState.
            presenter = presenterManager.getPresenter(factory, savedInstanceState);
        } catch (NullPointerException e) {
            CrashCollector.logException(e);
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        // It is renewed for the same reason as in onCreate, because onStop disposes the previous
        // container.
        onStartSubscription = new CompositeDisposable();
        super.onStart();
        if (presenter != null) {
            presenter.onRealStart();
        }
    }

    @CallSuper
    @Override
    public void onStop() {
        onStartSubscription.dispose();
        super.onStop();
        if (presenter != null) {
            presenter.onRealStop();
        }
    }

    /**
     * Do not override this method, implement onViewCreatedImpl instead!
     */
    @CallSuper
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Subclass view setup runs first, so getPresentedView can return a finished view when the
        // presenter receives it.
        onViewCreatedImpl(view, savedInstanceState);
        if (presenter != null) {
            presenter.setView(getPresentedView());
        }
    }

    protected void onViewCreatedImpl(@NonNull View v, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Do not override this method, implement onSaveInstanceStateImpl instead!
     */
    @CallSuper
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        onSaveInstanceStateImpl(outState);
        PresenterFactory factory = factory();
        presenterManager.save(outState, presenter, factory);
    }

    protected void onSaveInstanceStateImpl(@NonNull Bundle outState) {

    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The presenter can live on after the view, so it must drop the reference to the
            // destroyed view here.
            presenter.setView(null);
        }
        onViewDestroyedImpl();
    }

    protected void onViewDestroyedImpl() {

    }

    @Override
    @CallSuper
    public final void onDestroy() {
        onCreateSubscription.dispose();
        super.onDestroy();
        // The presenter is destroyed only when the activity is finishing or absent, or the
        // fragment is being removed. Otherwise it is left with the manager for a later onCreate.
        if (isActivityFinishing() || isRemoving()) {
            if (presenterManager != null && presenter != null) {
                presenterManager.destroy(presenter);
            }
        }
    }

    protected PRESENTER getPresenter() {
        return presenter;
    }

    protected abstract PresenterFactory<PRESENTER, VIEW> factory();

    protected abstract VIEW getPresentedView();

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    private boolean isActivityFinishing() {
        FragmentActivity activity = getLifecycleActivity();
        // A missing activity counts as finishing, so the presenter is released in that case.
        return activity == null || activity.isFinishing();
    }
}
