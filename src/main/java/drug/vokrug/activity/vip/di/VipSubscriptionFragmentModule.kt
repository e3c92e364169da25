/*
 * Supplies the subscription fragment's dependencies: its view model from a fragment-owned
 * ViewModelProvider, its launch arguments with fallbacks, a scroll flag, and navigation objects
 * shared through the host activity.
 */
package drug.vokrug.activity.vip.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.activity.vip.data.VipSubscriptionArgs
import drug.vokrug.activity.vip.presentation.IVipSubscriptionFragmentViewModel
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragmentViewModelImpl
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

import javax.inject.Named

@Module
class VipSubscriptionFragmentModule {

    @Provides
    fun provideViewModelInterface(fragment: VipSubscriptionFragment, factory: DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>): IVipSubscriptionFragmentViewModel =
            ViewModelProvider(fragment, factory).get(VipSubscriptionFragmentViewModelImpl::class.java)

    /**
     * Example: a fragment opened without arguments, inside an activity whose intent holds args
     * under subscription_args, gets those intent args; with neither source present, every field
     * takes its default.
     */
    @Provides
    fun provideVipSubscriptionArgs(fragment: VipSubscriptionFragment): VipSubscriptionArgs {
        // Fragment arguments first, then the activity intent, then defaults
        return fragment.arguments?.getParcelable<VipSubscriptionArgs>("subscription_args")
            ?: fragment.requireActivity().intent?.getParcelableExtra<VipSubscriptionArgs>("subscription_args")
            ?: VipSubscriptionArgs()
    }

    @Provides
    @Named("create_scroll")
    fun provideCreateScrollArg(fragment: VipSubscriptionFragment): Boolean {
        // Reads only the fragment arguments and skips the intent fallback, so this can be false
        // even when the intent's args set createScrollView.
        return fragment.arguments?.getParcelable<VipSubscriptionArgs>("subscription_args")?.createScrollView ?: false
    }

    @Provides
    fun provideNavigationCommandProvider(fragment: VipSubscriptionFragment): INavigationCommandProvider {
        // The provider is owned by the activity, so every fragment in it gets the same
        // CommandNavigatorViewModel.
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandNavigator(fragment: VipSubscriptionFragment): ICommandNavigator {
        // Returns the same activity-owned instance as the provider above, so both interfaces refer
        // to one object.
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }
}
