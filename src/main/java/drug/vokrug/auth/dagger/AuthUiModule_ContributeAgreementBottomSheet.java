/*
 * Registers AuthAgreementBottomSheet with dagger.android. Its subcomponent builder goes into the
 * injector-factory map keyed by the sheet's class, and each injection builds a fresh subcomponent
 * that includes the sheet's own view-model module.
 */
package drug.vokrug.auth.dagger;

import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule;
import com.lannetia.auth.presentation.AuthAgreementBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.class)
public abstract class AuthUiModule_ContributeAgreementBottomSheet {

    private AuthUiModule_ContributeAgreementBottomSheet() {}

    @Binds
    @IntoMap
    @ClassKey(AuthAgreementBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthAgreementBottomSheetSubcomponent.Builder builder);

    @Subcomponent(modules = { AcceptAgreementBSViewModelModule.class })
    public interface AuthAgreementBottomSheetSubcomponent extends AndroidInjector<AuthAgreementBottomSheet> {

        // AndroidInjector.Builder seeds the sheet instance before build, so modules in this
        // subcomponent can take the sheet itself as a dependency.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuthAgreementBottomSheet> { }
    }
}
