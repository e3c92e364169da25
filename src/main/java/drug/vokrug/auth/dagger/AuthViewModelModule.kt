/*
 * Supplies the verification and phone-change view models to fragments under their interface types.
 * Each provider asks a ViewModelProvider bound to the given fragment, using a
 * DaggerViewModelFactory for the concrete class. As a result, repeated injections into the same
 * fragment instance share one view model until that fragment's ViewModelStore is cleared.
 */
package drug.vokrug.auth.dagger

import androidx.lifecycle.ViewModelProvider

import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl
import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl
import com.lannetia.auth.presentation.ChangePhoneViewModelImpl
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel
import com.lannetia.auth.presentation.IChangePhoneViewModel

import dagger.Module
import dagger.Provides

import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class AuthViewModelModule {

    @Provides
    fun provideIncomingCallVerificationViewModel(
        fragment: AuthFragmentIncomingCallPinVerification,
        factory: DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>
    ): IAuthIncomingCallVerificationViewModel {
        // The lookup key is the implementation class, so the factory creates the view model on the
        // first call and later calls against the same fragment return the stored instance, exposed
        // through the interface.
        return ViewModelProvider(fragment, factory)
            .get(AuthIncomingCallVerificationViewModelImpl::class.java)
    }

    @Provides
    fun provideSmsVerificationViewModel(
        fragment: AuthFragmentSmsVerification,
        factory: DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>
    ): IAuthSmsVerificationViewModel {
        return ViewModelProvider(fragment, factory)
            .get(AuthSmsVerificationViewModelImpl::class.java)
    }

    @Provides
    fun provideChangePhoneViewModel(
        fragment: AuthFragmentWaitingForNewCode,
        factory: DaggerViewModelFactory<ChangePhoneViewModelImpl>
    ): IChangePhoneViewModel {
        // The change-phone view model is tied to AuthFragmentWaitingForNewCode, so its lifetime
        // follows that fragment's store.
        return ViewModelProvider(fragment, factory)
            .get(ChangePhoneViewModelImpl::class.java)
    }
}
