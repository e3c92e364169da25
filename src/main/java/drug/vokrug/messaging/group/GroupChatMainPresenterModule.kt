/*
 * Provides the fragment's arguments Bundle to its injection graph, or a new empty Bundle when the
 * arguments are null.
 */
package drug.vokrug.messaging.group

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class GroupChatMainPresenterModule {
    @Provides
    fun getBundle(fragment: GroupChatMainFragment): Bundle = fragment.arguments ?: Bundle()
}
