/*
 * Provides BroadcastMainFragment's arguments as a Bundle, using an empty one when none were set.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class BroadcastMainPresenterModule {

    @Provides
    fun getBundle(fragment: BroadcastMainFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }
}
