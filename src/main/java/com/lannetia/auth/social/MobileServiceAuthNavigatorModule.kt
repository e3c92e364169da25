/*
 * Dagger module that binds GoogleAuthNavigator wherever an IMobileServiceAuthNavigator is
 * injected.
 */
package com.lannetia.auth.social

import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator
import dagger.Binds
import dagger.Module

@Module
abstract class MobileServiceAuthNavigatorModule {
    @Binds
    abstract fun provideGoogleAuthNavigator(navigator: GoogleAuthNavigator): IMobileServiceAuthNavigator

}
