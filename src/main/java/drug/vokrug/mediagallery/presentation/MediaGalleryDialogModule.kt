/*
 * Has Dagger create an Android injector for MediaGalleryDialog that uses the bindings from
 * MediaGalleryPresenterModule.
 */
package drug.vokrug.mediagallery.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MediaGalleryDialogModule {
    @ContributesAndroidInjector(modules = [MediaGalleryPresenterModule::class])
    abstract fun getDialog() : MediaGalleryDialog
}
