/*
 * Provides the ModalActionsViewModel from the activity's ViewModelStore rather than the
 * fragment's. Every request made within the same activity therefore gets one shared instance,
 * which outlives the fragment.
 */
package drug.vokrug.messaging.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import dagger.Module
import dagger.Provides

import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

@Module
class ChatBSViewModelModule {
    @Provides
    fun bsViewModelChat(chatFragment: ChatFragment): ModalActionsViewModel {
        return ViewModelProvider(chatFragment.requireActivity() as ViewModelStoreOwner)[ModalActionsViewModel::class.java]
    }
}
