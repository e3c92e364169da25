/*
 * Dagger module that gives ChatsListFragment an Android injector with ChatListBSViewModelModule,
 * and binds ChatsListNavigatorImpl as IChatsListNavigator.
 */
package drug.vokrug.messaging.chatlist.presentation

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatsListFragmentModule {
    @ContributesAndroidInjector(modules = [ChatListBSViewModelModule::class])
    abstract fun contributeChatsListFragment(): ChatsListFragment

    @Binds
    internal abstract fun navigator(navigator: ChatsListNavigatorImpl): IChatsListNavigator
}
