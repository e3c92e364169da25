/*
 * Dagger module that binds the birthday repository and use-case interfaces, so any class injecting
 * IBirthdayRepository or IBirthdayUseCases receives BirthdayRepositoryImpl or
 * BirthdayUseCasesImpl.
 */
package drug.vokrug.profile.di

import dagger.Binds
import dagger.Module

import drug.vokrug.profile.IBirthdayUseCases
import drug.vokrug.profile.data.BirthdayRepositoryImpl
import drug.vokrug.profile.domain.birthday.BirthdayUseCasesImpl
import drug.vokrug.profile.domain.birthday.IBirthdayRepository

@Module
abstract class BirthdayModule {

    @Binds
    abstract fun provideBirthdayRepository(birthdayRepositoryImpl: BirthdayRepositoryImpl): IBirthdayRepository

    @Binds
    abstract fun provideBirthdayUseCases(birthdayUseCasesImpl: BirthdayUseCasesImpl): IBirthdayUseCases

}
