/*
 * Dagger module that supplies ModalActionsViewModel from the activity hosting ChatsListFragment,
 * so anything using that activity's ViewModelProvider gets the same instance.
 */
package drug.vokrug.messaging.chatlist.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

@Module
class ChatListBSViewModelModule {

    @Provides
    fun bsViewModelChat(chatFragment: ChatsListFragment): ModalActionsViewModel {
        // requireActivity throws if the fragment is not attached to an activity when this is
        // provided.
        return ViewModelProvider(chatFragment.requireActivity()).get(ModalActionsViewModel::class.java)
    }
}
