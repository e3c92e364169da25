package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares `DrawerHeaderFragmentSubcomponent` as a subcomponent of the component that installs this module.
 */
@dagger.Module(subcomponents = DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent.class)
public abstract class DrawerHeaderFragmentModule_GetFragment {

    /**
     * The private constructor keeps this abstract module from being instantiated. Dagger reads
     * only its annotations and the abstract binding method, so no code here runs during injection.
     */
    private DrawerHeaderFragmentModule_GetFragment() {}

    /**
     * Subcomponent that injects `DrawerHeaderFragment`; `DrawerHeaderViewModelModule` is part of it.
     */
    @Subcomponent(modules = DrawerHeaderViewModelModule.class)
    public interface DrawerHeaderFragmentSubcomponent extends AndroidInjector<DrawerHeaderFragment> {

        /**
         * Builder of `DrawerHeaderFragmentSubcomponent`.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DrawerHeaderFragment> {}
    }

    /**
     * Puts the subcomponent builder into the injector factory map under the `DrawerHeaderFragment` key.
     */
    @Binds
    @IntoMap
    @ClassKey(DrawerHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrawerHeaderFragmentSubcomponent.Builder builder);
}
