/*
 * Wires SocialAuthFragment into dagger.android injection. The fragment's class keys an entry in
 * the injector-factory map, and its value is the builder of a subcomponent carrying
 * SocialAuthViewModelModule.
 */
package drug.vokrug.auth.dagger;

import com.lannetia.auth.presentation.SocialAuthFragment;
import com.lannetia.auth.presentation.SocialAuthViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.class)
public abstract class AuthUiModule_ContributeSocialAuthFragment {

    private AuthUiModule_ContributeSocialAuthFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SocialAuthFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SocialAuthFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = { SocialAuthViewModelModule.class })
    public interface SocialAuthFragmentSubcomponent extends AndroidInjector<SocialAuthFragment> {

        // The inherited create method seeds the fragment and then builds, so the view-model module
        // can depend on the fragment instance.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SocialAuthFragment> { }
    }
}
