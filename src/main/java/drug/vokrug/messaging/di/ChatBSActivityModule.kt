/*
 * Supplies the FragmentActivity hosting the injected ChatFragment. requireActivity throws if the
 * fragment is not attached when this is requested.
 */
package drug.vokrug.messaging.di

import androidx.fragment.app.FragmentActivity

import dagger.Module
import dagger.Provides

import drug.vokrug.messaging.chat.presentation.ChatFragment

@Module
class ChatBSActivityModule {
    @Provides
    fun getActivity(chatFragment: ChatFragment): FragmentActivity {
        return chatFragment.requireActivity()
    }
}
