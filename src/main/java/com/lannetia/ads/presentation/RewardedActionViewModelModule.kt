/*
 * A Dagger module that builds the loading screen's inputs from the fragment's arguments bundle. It
 * reads the paid service type by ordinal and the stat source string, and it gets the view model
 * through a ViewModelProvider keyed to the fragment.
 */
package com.lannetia.ads.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class RewardedActionViewModelModule {

    @Provides
    fun providePaidServiceType(fragment: RewardedActionLoadingFragment): PaidServiceTypes {
        // If the key is missing, getInt returns 0, which picks the first enum constant. Any
        // ordinal with no matching constant falls back to VOTE.
        return PaidServiceTypes.values()
            .firstOrNull { it.ordinal == fragment.requireArguments().getInt("paidServiceType", 0) }
            ?: PaidServiceTypes.VOTE
    }

    @Provides
    fun provideStatSource(fragment: RewardedActionLoadingFragment): String {
        // requireArguments throws when the fragment has no arguments. If the key is missing, the
        // source is an empty string.
        return fragment.requireArguments().getString("statSource", "")
    }

    @Provides
    fun provideViewModel(
        fragmentRewarded: RewardedActionLoadingFragment,
        factory: DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>
    ): IRewardedActionLoadingViewModel {
        // Keying the provider to the fragment returns the existing instance on repeated
        // injections, so init runs only once.
        return ViewModelProvider(fragmentRewarded, factory)[RewardedActionLoadingViewModelImpl::class.java]
    }
}
