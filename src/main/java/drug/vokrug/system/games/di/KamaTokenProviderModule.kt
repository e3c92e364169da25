/*
 * Dagger module providing the named kamaToken string from the last stored auth, or an empty string
 * when there is none.
 */
package drug.vokrug.system.games.di

import dagger.Module
import dagger.Provides

import drug.vokrug.system.auth.AuthStorage

import javax.inject.Named

@Module
class KamaTokenProviderModule {

    @Provides
    @Named("kamaToken")
    fun provideToken(authStorage: AuthStorage): String {
        return authStorage.lastAuth?.kamaToken ?: ""
    }
}
