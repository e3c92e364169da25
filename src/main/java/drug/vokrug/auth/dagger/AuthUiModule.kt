/*
 * Registers Dagger Android subcomponents for the authentication fragments and their bottom sheets,
 * so each of them can receive its dependencies through dagger.android injection. Each abstract
 * method annotated with @ContributesAndroidInjector makes dagger.android generate a subcomponent
 * and injector factory for the returned type. The modules listed in the annotation are installed
 * only in that type's subcomponent. That scoping matters because modules such as
 * AuthViewModelModule take the concrete fragment as a parameter, and only the subcomponent built
 * for that fragment can bind it. The injectors take effect only once this module is installed in a
 * parent component.
 */
package drug.vokrug.auth.dagger

import com.lannetia.auth.dagger.AuthLandingViewModelModule
import com.lannetia.auth.presentation.AcceptAgreementAuthFragment
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule
import com.lannetia.auth.presentation.AuthAgreementBottomSheet
import com.lannetia.auth.presentation.LandingAuthFragment
import com.lannetia.auth.presentation.SocialAuthFragment
import com.lannetia.auth.presentation.SocialAuthViewModelModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

import drug.vokrug.activity.auth.AuthFragmentChangePhone
import drug.vokrug.activity.auth.AuthFragmentCity
import drug.vokrug.activity.auth.AuthFragmentData
import drug.vokrug.activity.auth.AuthFragmentLogin
import drug.vokrug.activity.auth.AuthFragmentPassRecovery
import drug.vokrug.activity.auth.AuthFragmentPhoto
import drug.vokrug.activity.auth.AuthFragmentReg
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment

@Module
abstract class AuthUiModule {
    /**
     * The social auth screen installs SocialAuthViewModelModule, which is visible only inside this
     * fragment's subcomponent.
     */
    @ContributesAndroidInjector(modules = [
        SocialAuthViewModelModule::class
    ])
    abstract fun contributeSocialAuthFragment(): SocialAuthFragment

    /**
     * AuthViewModelModule is installed here, for SMS verification and for waiting for a new code.
     * Each of those subcomponents binds only its own fragment type, so of the module's three
     * providers only the one taking that fragment can be resolved there.
     */
    @ContributesAndroidInjector(modules = [
        AuthViewModelModule::class
    ])
    abstract fun getAuthFragmentIncomingCallPinVerification(): AuthFragmentIncomingCallPinVerification

    @ContributesAndroidInjector(modules = [
        AuthViewModelModule::class
    ])
    abstract fun getAuthFragmentWaitingForNewCode(): AuthFragmentWaitingForNewCode

    /**
     * Methods with no modules, like this one and those for login, registration, city, password
     * recovery and change phone, give their fragment only the bindings visible from the parent
     * component.
     */
    @ContributesAndroidInjector
    abstract fun getAuthFragmentIncomingCallPinVerificationInfo(): AuthFragmentIncomingCallPinVerificationInfo

    @ContributesAndroidInjector
    abstract fun getAuthFragmentLogin(): AuthFragmentLogin

    @ContributesAndroidInjector
    abstract fun getAuthRegistrationFragment(): AuthFragmentReg

    @ContributesAndroidInjector
    abstract fun getAuthFragmentCity(): AuthFragmentCity

    @ContributesAndroidInjector
    abstract fun getAuthFragmentPassRecovery(): AuthFragmentPassRecovery

    @ContributesAndroidInjector
    abstract fun getAuthFragmentChangePhone(): AuthFragmentChangePhone

    @ContributesAndroidInjector(modules = [
        AuthViewModelModule::class
    ])
    abstract fun getAuthFragmentSmsVerification(): AuthFragmentSmsVerification

    /**
     * AuthFragmentData and AuthFragmentPhoto each get their own navigator module, because the
     * ChooseImagesNavigator is built from the concrete fragment that hosts it.
     */
    @ContributesAndroidInjector(modules = [
        ChooseImagesNavigatorDataFragmentModule::class
    ])
    abstract fun contributeAuthFragmentData(): AuthFragmentData

    @ContributesAndroidInjector(modules = [
        ChooseImagesNavigatorPhotoFragmentModule::class
    ])
    abstract fun contributeAuthFragmentPhoto(): AuthFragmentPhoto

    /**
     * The landing, agreement fragment and agreement bottom sheet view model modules are each
     * confined to their own screen's subcomponent in the same way.
     */
    @ContributesAndroidInjector(modules = [
        AuthLandingViewModelModule::class
    ])
    abstract fun getAuthLandingFragment(): LandingAuthFragment

    @ContributesAndroidInjector
    abstract fun contributeChooseImagesBottomSheet(): ChooseImagesBottomSheetDialogFragment

    @ContributesAndroidInjector(modules = [
        AcceptAgreementAuthFragmentViewModelModule::class
    ])
    abstract fun contributeAcceptAgreementFragment(): AcceptAgreementAuthFragment

    @ContributesAndroidInjector(modules = [AcceptAgreementBSViewModelModule::class])
    abstract fun contributeAgreementBottomSheet(): AuthAgreementBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeStorageAccessBottomSheet(): StorageAccessBottomSheet
}
