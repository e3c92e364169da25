/*
 * Registers a factory in a Dagger multibinding map under the key BroadcastListFragment.class, so
 * that a BroadcastListFragment instance can be injected through its own subcomponent. That
 * subcomponent installs BroadcastListPresenterModule, so the presenter bindings are available only
 * inside it.
 */
package drug.vokrug.broadcast.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent.class)
public abstract class BroadcastListFragmentModule_ContributeBroadcastListFragment {
    /**
     * The private constructor keeps this abstract module from being instantiated, because Dagger
     * only reads its annotations.
     */
    private BroadcastListFragmentModule_ContributeBroadcastListFragment() {}

    @Binds
    @IntoMap
    @ClassKey(BroadcastListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BroadcastListFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {
            BroadcastListPresenterModule.class
    })
    public interface BroadcastListFragmentSubcomponent extends AndroidInjector<BroadcastListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BroadcastListFragment> {
        }
    }
}
