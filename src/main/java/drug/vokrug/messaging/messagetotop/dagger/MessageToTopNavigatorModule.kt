/*
 * Dagger module that binds MessageToTopNavigator as the implementation injected wherever
 * IMessageToTopNavigator is requested.
 */
package drug.vokrug.messaging.messagetotop.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.messaging.messagetotop.presentation.IMessageToTopNavigator
import drug.vokrug.messaging.messagetotop.presentation.MessageToTopNavigator

@Module
abstract class MessageToTopNavigatorModule {

    @Binds
    abstract fun provideNavigator(impl: MessageToTopNavigator): IMessageToTopNavigator
}
