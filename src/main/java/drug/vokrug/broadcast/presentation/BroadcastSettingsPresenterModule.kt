/*
 * Dagger module that supplies the presenter's Bundle from the fragment's arguments;
 * requireArguments throws when none are set.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class BroadcastSettingsPresenterModule {

    @Provides
    fun getBundle(fragment: BroadcastSettingsFragment): Bundle {
        return fragment.requireArguments()
    }
}
