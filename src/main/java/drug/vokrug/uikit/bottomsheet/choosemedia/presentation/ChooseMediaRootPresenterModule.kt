/*
 * Provides the presenter's Bundle from the fragment's arguments, or an empty Bundle when none are
 * set.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class ChooseMediaRootPresenterModule {

    @Provides
    fun getBundle(fragment: ChooseMediaRootFragment): Bundle = fragment.arguments ?: Bundle()
}
