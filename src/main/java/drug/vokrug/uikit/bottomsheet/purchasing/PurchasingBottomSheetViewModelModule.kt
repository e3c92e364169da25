/*
 * Supplies the purchase sheet's view model and its inputs. Each input is read from the fragment's
 * argument bundle, with a fixed fallback when arguments or keys are missing.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.domain.ResourcesProviderImpl
import drug.vokrug.uikit.IResourcesProvider
import javax.inject.Named

@Module
class PurchasingBottomSheetViewModelModule {

    @Provides
    fun provideBottomSheetType(fragment: PurchasingBottomSheet): PurchasingBottomSheet.Type {
        // Bundle.getInt returns 0 for a missing key, so missing arguments pick ordinal 0. An
        // ordinal with no matching entry falls back to GETTING_REWARDED_ACTION.
        val types = PurchasingBottomSheet.Type.values()
        val typeIndex = fragment.arguments?.getInt("drug.vokrug.uikit.bottomsheet.TYPE") ?: 0
        return types.find {
            it.ordinal == typeIndex
        } ?: PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION
    }


    @Provides
    fun providePaidServiceType(fragment: PurchasingBottomSheet): PaidServiceTypes {
        // The service type travels as its ordinal, so reordering PaidServiceTypes changes which
        // service an existing index means; unknown indexes become VOTE.
        val types = PaidServiceTypes.values()
        val typeIndex = fragment.arguments?.getInt("drug.vokrug.uikit.bottomsheet.PAID_SERVICE_TYPE") ?: 0
        return types.find {
            it.ordinal == typeIndex
        } ?: PaidServiceTypes.VOTE
    }

    @Provides
    fun providePrice(fragment: PurchasingBottomSheet): Long {
        return fragment.arguments?.getLong("drug.vokrug.uikit.bottomsheet.PRICE") ?: 0
    }

    @Provides
    fun provideStatSource(fragment: PurchasingBottomSheet): String {
        // A null bundle or missing key yields "MegaChat", which is passed on as the stat source
        // for preloading rewarded actions.
        return fragment.arguments?.getString("drug.vokrug.uikit.bottomsheet.STAT_SOURCE") ?: "MegaChat"
    }

    @Provides
    fun provideViewModel(
        fragment: PurchasingBottomSheet,
        factory: DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>
    ): IPurchasingBottomSheetViewModel {
        // The view model is scoped to the fragment, so the same instance is returned while the
        // fragment's ViewModelStore lives, and the factory is used only to create it.
        return ViewModelProviders
            .of(fragment, factory)
            .get(PurchasingBottomSheetViewModelImpl::class.java)
    }

    /**
     * The name matches the qualifier on the view model's constructor; requireContext throws if the
     * fragment is not attached.
     */
    @Named("purchasingBS")
    @Provides
    fun provideResourcesProvider(fragment: PurchasingBottomSheet): IResourcesProvider {
        return ResourcesProviderImpl(fragment.requireContext())
    }
}
