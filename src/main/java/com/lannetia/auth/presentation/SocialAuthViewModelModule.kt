/*
 * Dagger bindings for the social auth screen, each built from the injected SocialAuthFragment. The
 * view model is scoped to the fragment, the navigator bindings come from its activity, and the
 * statistics source is derived from the parent fragment's class.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModelProvider
import com.lannetia.auth.social.presentation.ISocialAuthViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.IIntentResultProvider
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class SocialAuthViewModelModule {

    @Provides
    fun provideSocialAuthViewModel(fragment : SocialAuthFragment,
                                   factory : DaggerViewModelFactory<SocialAuthViewModelImpl>) : ISocialAuthViewModel {
        // Returns the instance already in the fragment's store if there is one; otherwise the
        // factory builds it.
        return ViewModelProvider(fragment, factory).get(SocialAuthViewModelImpl::class.java)
    }

    @Provides
    fun provideCommandProvider(fragment : SocialAuthFragment) : INavigationCommandProvider {
        // Both navigator bindings fetch the same activity-scoped CommandNavigatorViewModel.
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandNavigator(fragment : SocialAuthFragment) : ICommandNavigator {
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideIntentResultProvider(fragment : SocialAuthFragment) : IIntentResultProvider {
        // The activity must implement IIntentResultProvider, or the cast throws.
        return fragment.requireActivity() as IIntentResultProvider
    }

    @Provides
    fun provideStatSource(fragment: SocialAuthFragment) : String {
        val className = fragment.requireParentFragment().javaClass.name
        // Keeps the simple class name: a.b.AuthFragmentReg gives AuthFragmentReg, which maps to
        // Registration. requireParentFragment throws if there is no parent.
        val statSource = className.substring(className.lastIndexOf(".") + 1, className.length)
        return when (statSource) {
            "AuthFragmentReg" -> "Registration"
            "AuthFragmentLogin" -> "Login"
            else -> "LandingScreen"
        }
    }
}
