/*
 * Supplies ChooseMediaViewerPresenter with the fragment's arguments, or an empty Bundle so that
 * its defaults apply.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class ChooseMediaViewerPresenterModule {
    @Provides
    fun getBundle(fragment: ChooseMediaViewerFragment): Bundle = fragment.arguments ?: Bundle()
}
