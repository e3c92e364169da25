/*
 * Binds OnboardingServerDataSourceImpl as the implementation Dagger injects wherever
 * IOnboardingServerDataSource is requested.
 */
package com.lannetia.onboarding.di

import com.lannetia.onboarding.data.IOnboardingServerDataSource
import com.lannetia.onboarding.data.OnboardingServerDataSourceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class OnboardingNetworkModule {

    @Binds
    abstract fun bindsServerDataSource(serverDataSource: OnboardingServerDataSourceImpl): IOnboardingServerDataSource
}
