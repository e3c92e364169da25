/*
 * Dagger bindings for the IronSource offerwall fragment's injector: the concrete repository is
 * exposed through its interface, and the host activity is supplied.
 */
package com.lannetia.offerwall.di

import androidx.fragment.app.FragmentActivity

import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment

import dagger.Module
import dagger.Provides

@Module
class OfferwallFragmentModule {
    @Provides
    fun provideRepository(
        repository: IronSourceOfferwallRepository
    ): IIronSourceOfferwallRepository {
        return repository
    }

    @Provides
    fun provideActivity(fragment: IronSourceOfferwallFragment): FragmentActivity {
        // requireActivity throws if the fragment is not attached, so this binding is only usable
        // while it is attached.
        return fragment.requireActivity()
    }
}
