/*
 * Supplies the VideoFragment's arguments as the presenter's bundle, or an empty Bundle if there
 * are none.
 */
package drug.vokrug.utils.dialog.videodialog

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class VideoFragmentPresenterModule {

    @Provides
    fun getFragmentBundle(fragment: VideoFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

}
