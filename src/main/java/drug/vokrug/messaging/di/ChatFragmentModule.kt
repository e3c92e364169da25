/*
 * Registers ChatFragment with dagger.android. The generated subcomponent installs the three listed
 * modules and binds the fragment being injected, which their providers take as a parameter.
 */
package drug.vokrug.messaging.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import drug.vokrug.messaging.chat.presentation.ChatFragment

@Module
abstract class ChatFragmentModule {

    @ContributesAndroidInjector(modules = [
        ChatBSActivityModule::class,
        ChatPresenterModule::class,
        ChatBSViewModelModule::class,
    ])
    abstract fun contributeChatFragment(): ChatFragment
}
