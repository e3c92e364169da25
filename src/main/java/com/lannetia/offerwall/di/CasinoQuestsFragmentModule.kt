/*
 * Dagger bindings for the casino quests fragment's injector: the IronSource offerwall repository
 * is exposed through its interface, and the fragment's host activity is supplied as a
 * FragmentActivity.
 */
package com.lannetia.offerwall.di

import androidx.fragment.app.FragmentActivity

import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository
import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment

import dagger.Module
import dagger.Provides

@Module
class CasinoQuestsFragmentModule {
    @Provides
    fun provideRepository(repository: IronSourceOfferwallRepository): IIronSourceOfferwallRepository {
        return repository
    }

    @Provides
    fun provideActivity(fragment: CasinoQuestsFragment): FragmentActivity {
        // requireActivity throws while the fragment is detached, so resolve this only while it is
        // attached.
        return fragment.requireActivity()
    }
}
