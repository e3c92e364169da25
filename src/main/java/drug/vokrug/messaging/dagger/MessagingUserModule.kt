/*
 * Binds the constructor's frim flag as @Named("frim") and includes MessagingNetworkModule's
 * appName binding.
 */
package drug.vokrug.messaging.dagger

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(includes = [MessagingNetworkModule::class])
class MessagingUserModule(
        private val frim: Boolean,
) {
    @Provides
    @Named("frim")
    fun provideFrim() = frim
}
