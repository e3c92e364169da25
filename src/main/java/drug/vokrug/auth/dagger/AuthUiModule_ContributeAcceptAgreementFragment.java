/*
 * Lets dagger.android inject AcceptAgreementAuthFragment. The declared subcomponent's builder is
 * bound into the parent's map of injector factories under the fragment's class. An inject call
 * finds that entry, builds a new subcomponent around the fragment and fills its fields using
 * AcceptAgreementAuthFragmentViewModelModule.
 */
package drug.vokrug.auth.dagger;

import com.lannetia.auth.presentation.AcceptAgreementAuthFragment;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.class)
public abstract class AuthUiModule_ContributeAcceptAgreementFragment {

    private AuthUiModule_ContributeAcceptAgreementFragment() {}

    /**
     * A second contribution under the same class key would fail at build time as a duplicate map
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(AcceptAgreementAuthFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AcceptAgreementAuthFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = { AcceptAgreementAuthFragmentViewModelModule.class })
    public interface AcceptAgreementAuthFragmentSubcomponent extends AndroidInjector<AcceptAgreementAuthFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AcceptAgreementAuthFragment> { }
    }
}
