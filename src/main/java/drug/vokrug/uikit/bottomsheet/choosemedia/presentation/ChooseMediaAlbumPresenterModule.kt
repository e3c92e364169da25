/*
 * Gives the presenter the album fragment's arguments, or an empty Bundle when it has none.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class ChooseMediaAlbumPresenterModule {

    @Provides
    fun getBundle(fragment: ChooseMediaAlbumFragment): Bundle = fragment.arguments ?: Bundle()
}
