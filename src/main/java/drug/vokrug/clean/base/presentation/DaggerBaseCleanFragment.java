/*
 * A plain fragment that gets its presenter storage from an injected factory, injecting in onAttach
 * before super so that onCreate sees the factory.
 */
package drug.vokrug.clean.base.presentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Gets its presenter from Dagger: the injected factory builds the presenter storage with the
 * presenter already set.
 */
public abstract class DaggerBaseCleanFragment<V extends CleanView, P extends BaseCleanPresenter<V>> extends BaseCleanFragment<V, P> {

    private DaggerViewModelFactory<CleanPresenterStorage<V, P>> daggerViewModelFactory;

    public void setDaggerViewModelFactory(DaggerViewModelFactory<CleanPresenterStorage<V, P>> daggerViewModelFactory) {
        this.daggerViewModelFactory = daggerViewModelFactory;
    }

    public DaggerViewModelFactory<CleanPresenterStorage<V, P>> getDaggerViewModelFactory() {
        return daggerViewModelFactory;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected ViewModelProvider.Factory getPresenterStorageFactory() {
        // If this is null, the binder falls back to NewInstanceFactory and to the null
        // initPresenter below, and the fragment runs without a presenter.
        return daggerViewModelFactory;
    }

    @Override
    protected P initPresenter() {
        // Used only when the storage comes back empty.
        return null;
    }
}
