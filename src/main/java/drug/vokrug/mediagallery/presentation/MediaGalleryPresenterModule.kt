/*
 * Dagger module that takes the presenter's provider info from the dialog and creates a new
 * navigator.
 */
package drug.vokrug.mediagallery.presentation

import dagger.Module
import dagger.Provides

@Module
class MediaGalleryPresenterModule {
    @Provides
    fun getMediaProvider(dialog: MediaGalleryDialog): MediaProviderInfo = dialog.provider!!
    @Provides
    fun navigator() = MediaGalleryNavigator()
}
