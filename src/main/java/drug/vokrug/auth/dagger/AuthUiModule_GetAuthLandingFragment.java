/*
 * Adds LandingAuthFragment to the injector-factory map. The mapped builder creates a subcomponent
 * carrying AuthLandingViewModelModule for each injected instance.
 */
package drug.vokrug.auth.dagger;

import com.lannetia.auth.dagger.AuthLandingViewModelModule;
import com.lannetia.auth.presentation.LandingAuthFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.class)
public abstract class AuthUiModule_GetAuthLandingFragment {

    private AuthUiModule_GetAuthLandingFragment() {}

    @Binds
    @IntoMap
    @ClassKey(LandingAuthFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LandingAuthFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = { AuthLandingViewModelModule.class })
    public interface LandingAuthFragmentSubcomponent extends AndroidInjector<LandingAuthFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LandingAuthFragment> { }
    }
}
