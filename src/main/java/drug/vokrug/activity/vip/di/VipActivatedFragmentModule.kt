/*
 * Supplies the activated-VIP fragment's view model interface, taken from a ViewModelProvider owned
 * by the fragment and built by the Dagger factory, so the instance lives as long as that
 * fragment's ViewModel scope.
 */
package drug.vokrug.activity.vip.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.activity.vip.presentation.IVipActivatedViewModel
import drug.vokrug.activity.vip.presentation.VipActivatedFragment
import drug.vokrug.activity.vip.presentation.VipActivatedViewModelImpl
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VipActivatedFragmentModule {

    @Provides
    fun provideViewModelInterface(fragment: VipActivatedFragment, factory: DaggerViewModelFactory<VipActivatedViewModelImpl>): IVipActivatedViewModel =
        ViewModelProvider(fragment, factory).get(VipActivatedViewModelImpl::class.java)
}
