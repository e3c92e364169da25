/*
 * Supplies Dagger bindings for the agreement bottom sheet, wired like the fragment module with a
 * fragment-scoped view model and a shared activity-level navigator. It also provides the auth type
 * and a statistics source string, both read from the sheet's navigation arguments.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class AcceptAgreementBSViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: AuthAgreementBottomSheet,
        factory: DaggerViewModelFactory<AuthAgreementBSViewModel>
    ): IAuthAgreementBSViewModel {
        return ViewModelProviders.of(fragment, factory).get(AuthAgreementBSViewModel::class.java)
    }

    @Provides
    fun provideCommandProvider(fragment: AuthAgreementBottomSheet) =
        ViewModelProviders.of(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java) as INavigationCommandProvider

    @Provides
    fun provideCommandNavigator(fragment: AuthAgreementBottomSheet) =
        ViewModelProviders.of(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java) as ICommandNavigator

    @Provides
    fun authType(fragment: AuthAgreementBottomSheet): AuthType {
        // When the sheet has no arguments bundle, the auth type falls back to GOOGLE; otherwise
        // fromBundle reads it from the arguments.
        return fragment.arguments?.let { bundle ->
            AuthAgreementBottomSheetArgs.fromBundle(bundle).type
        } ?: AuthType.GOOGLE
    }

    @Provides
    fun authStatSource(fragment: AuthAgreementBottomSheet): String {
        // Same fallback pattern: a missing arguments bundle yields "LandingScreen" as the source
        // string.
        return fragment.arguments?.let { bundle ->
            AuthAgreementBottomSheetArgs.fromBundle(bundle).source
        } ?: "LandingScreen"
    }
}
