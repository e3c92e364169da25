/*
 * Gives the presenter the fragment's arguments, or an empty Bundle when the fragment has none.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ChooseMediaAlbumsPresenterModule {

    @Provides fun getBundle(fragment: ChooseMediaAlbumsFragment): Bundle =
            fragment.arguments ?: Bundle()
}
