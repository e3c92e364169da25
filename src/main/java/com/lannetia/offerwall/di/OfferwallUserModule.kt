/*
 * Binds the offerwall and casino quests implementations to their interfaces for the enclosing
 * user-level component. Callers inject the interfaces, and Dagger supplies the concrete classes
 * through their injectable constructors.
 */
package com.lannetia.offerwall.di

import com.lannetia.offerwall.data.OfferwallRepositoryImpl
import com.lannetia.offerwall.data.casino.CasinoQuestsRepository
import com.lannetia.offerwall.domain.IOfferwallRepository
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.domain.OfferwallUseCasesImpl
import com.lannetia.offerwall.domain.casino.CasinoQuestsUseCases
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository

import dagger.Binds
import dagger.Module

import drug.vokrug.billing.ICasinoQuestsUseCases

@Module
abstract class OfferwallUserModule {

    @Binds
    abstract fun provideRepository(repository: OfferwallRepositoryImpl): IOfferwallRepository

    @Binds
    abstract fun provideUseCases(useCases: OfferwallUseCasesImpl): IOfferwallUseCases

    @Binds
    abstract fun provideQuestsRepository(repo: CasinoQuestsRepository): ICasinoQuestsRepository

    /**
     * ICasinoQuestsUseCases is declared in drug.vokrug.billing, so that package reaches the casino
     * quests use cases through this binding.
     */
    @Binds
    abstract fun provideQuestsUseCases(useCases: CasinoQuestsUseCases): ICasinoQuestsUseCases

}
