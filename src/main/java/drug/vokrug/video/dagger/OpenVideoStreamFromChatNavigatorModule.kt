/*
 * Binds IOpenStreamFromChatNavigator to OpenVideoStreamFromChatNavigatorImpl, so every injection
 * of the interface gets that class.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator
import drug.vokrug.video.presentation.navigation.OpenVideoStreamFromChatNavigatorImpl

@Module
abstract class OpenVideoStreamFromChatNavigatorModule {

    @Binds
    abstract fun provideOpenVideoStreamFromChatNavigator(navigator: OpenVideoStreamFromChatNavigatorImpl): IOpenStreamFromChatNavigator
}
