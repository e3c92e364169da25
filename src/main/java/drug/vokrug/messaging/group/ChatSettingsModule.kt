/*
 * Supplies the participant row layout id as an unqualified Int, and the fragment's arguments or,
 * when it has none, an empty Bundle.
 */
package drug.vokrug.messaging.group

import android.os.Bundle

import dagger.Module
import dagger.Provides

import drug.vokrug.messaging.R

@Module
class ChatSettingsModule {

    @Provides
    fun getLayoutId(): Int = R.layout.chat_participant_list_item

    @Provides
    fun getFragmentBundle(fragment: ChatSettingsFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }
}
