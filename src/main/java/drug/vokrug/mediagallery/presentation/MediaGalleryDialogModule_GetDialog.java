/*
 * Registers MediaGalleryDialog with Dagger's Android injection. The module declares a subcomponent
 * for the dialog and binds that subcomponent's Builder into a map keyed by
 * MediaGalleryDialog.class, so an injector lookup for that class finds this builder.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MediaGalleryDialogModule_GetDialog.MediaGalleryDialogSubcomponent.class)
public abstract class MediaGalleryDialogModule_GetDialog {
    /**
     * The constructor is private, so the module is used only for its annotations and its abstract
     * binding and is never instantiated.
     */
    private MediaGalleryDialogModule_GetDialog() {}

    @Binds
    @IntoMap
    @ClassKey(MediaGalleryDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MediaGalleryDialogSubcomponent.Builder builder);

    @Subcomponent(modules = {
            MediaGalleryPresenterModule.class,
    })
    public interface MediaGalleryDialogSubcomponent extends AndroidInjector<MediaGalleryDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MediaGalleryDialog> {}
    }
}
