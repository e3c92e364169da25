/*
 * Binds the onboarding repository and use-case interfaces to their implementations for Dagger, so
 * OnboardingUseCasesImpl receives an OnboardingRepositoryImpl through its injected
 * IOnboardingRepository parameter.
 */
package com.lannetia.onboarding.di

import com.lannetia.onboarding.data.OnboardingRepositoryImpl
import com.lannetia.onboarding.domain.IOnboardingRepository
import com.lannetia.onboarding.domain.OnboardingUseCasesImpl

import dagger.Binds
import dagger.Module

import drug.vokrug.onboarding.IOnboardingUseCases

@Module
abstract class OnboardingUserModule {

    @Binds
    abstract fun bindsRepository(repository: OnboardingRepositoryImpl): IOnboardingRepository

    @Binds
    abstract fun bindUseCases(useCases: OnboardingUseCasesImpl): IOnboardingUseCases
}
