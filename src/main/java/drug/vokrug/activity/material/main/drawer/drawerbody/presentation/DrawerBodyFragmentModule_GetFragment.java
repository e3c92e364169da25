/*
 * Plugs DrawerBodyFragment into Dagger's Android injection: a subcomponent that installs
 * DrawerBodyViewModelModule is declared, and its builder is bound into the AndroidInjector factory
 * map under the DrawerBodyFragment class key.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent.class)
public abstract class DrawerBodyFragmentModule_GetFragment {
    private DrawerBodyFragmentModule_GetFragment() {}

    @ClassKey(DrawerBodyFragment.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DrawerBodyFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {  DrawerBodyViewModelModule.class })
    public interface DrawerBodyFragmentSubcomponent extends AndroidInjector<DrawerBodyFragment> {
        
        // The map binding above hands out this builder, and the base AndroidInjector.Builder
        // receives the fragment instance before the subcomponent is built.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DrawerBodyFragment> {
            }
        }
    }
