/*
 * Exposes the constructor's app name as the @Named("appName") String binding.
 */
package drug.vokrug.messaging.dagger

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class MessagingNetworkModule(
        private val appName: String,
) {
    @Provides
    @Named("appName")
    fun provideAppName(): String = appName
}
