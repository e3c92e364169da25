/*
 * Dagger module that supplies MessageToTopRepositoryImpl as IMessageToTopRepository and pulls in
 * ChatsDbModule's bindings for this graph.
 */
package drug.vokrug.messaging.messagetotop.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.messaging.dagger.ChatsDbModule
import drug.vokrug.messaging.messagetotop.data.MessageToTopRepositoryImpl
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository

@Module(includes = [ChatsDbModule::class])
class MessageToTopRepositoryModule {

    /**
     * Returns the injected instance unchanged, so the class's own scope decides how it is shared.
     */
    @Provides
    fun provideRepository(impl: MessageToTopRepositoryImpl): IMessageToTopRepository = impl
}
