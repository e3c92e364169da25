package drug.vokrug.gifts.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can construct the binding between the
 * concrete {@link GiftsListFragment} type and {@link AndroidInjector.Factory<GiftsListFragment>}.
 * It also tells Dagger that {@link GiftsListFragmentSubcomponent} is its subcomponent.
 */
@dagger.Module(subcomponents = GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent.class)
public abstract class GiftsListFragmentModule_GetFragment {
    /**
     * Private constructor, so the module is used only through its static shape and is never
     * instantiated.
     */
    private GiftsListFragmentModule_GetFragment() {}

    /**
     * Puts the subcomponent builder into the injector-factory map under GiftsListFragment's class,
     * so injecting that fragment goes through this subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(GiftsListFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(GiftsListFragmentSubcomponent.Builder builder);

    /**
     * Each injected GiftsListFragment gets its own subcomponent built from
     * GiftsListPresenterModule.
     */
    @Subcomponent(modules = GiftsListPresenterModule.class)
    public interface GiftsListFragmentSubcomponent extends AndroidInjector<GiftsListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GiftsListFragment> {}
    }
}
