/*
 * Registers a factory in a Dagger multibinding map under the key BroadcastMainFragment.class, so
 * that a BroadcastMainFragment instance is injected through its own subcomponent. That
 * subcomponent installs BroadcastMainPresenterModule, so those presenter bindings are available
 * only inside it.
 */
package drug.vokrug.broadcast.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent.class)
public abstract class BroadcastMainFragmentModule_ContributeBroadcastMainFragment {
    /**
     * The private constructor keeps this abstract module from being instantiated, because Dagger
     * only reads its annotations.
     */
    private BroadcastMainFragmentModule_ContributeBroadcastMainFragment() {}

    @Binds
    @IntoMap
    @ClassKey(BroadcastMainFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BroadcastMainFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {
            BroadcastMainPresenterModule.class
    })
    public interface BroadcastMainFragmentSubcomponent extends AndroidInjector<BroadcastMainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BroadcastMainFragment> {
        }
    }
}
