/*
 * Registers an AndroidInjector factory for CasinoBigBanner in Dagger's multibinding map, keyed by
 * its class. dagger.android then injects that type through a subcomponent that installs
 * CasinoBigBannerViewModelModule. The subcomponent's builder is what gets bound as the factory,
 * and the private constructor stops the module from being instantiated.
 */
package drug.vokrug.uikit.widget.banner;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent.class)
public abstract class CasinoBigBannerModule_GetFragment {
    private CasinoBigBannerModule_GetFragment() {
    }

    @Binds
    @ClassKey(CasinoBigBanner.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CasinoBigBannerSubcomponent.Builder builder);

    @Subcomponent(modules = {CasinoBigBannerViewModelModule.class})
    public interface CasinoBigBannerSubcomponent extends AndroidInjector<CasinoBigBanner> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CasinoBigBanner> {

        }
    }
}
