/*
 * Builds one bitmap store and one gallery store from a context, and schedules the bitmap store's
 * old-entry cleanup on the timer that a timer component supplies.
 */
package drug.vokrug.system.component;

import android.content.Context;

import java.util.TimerTask;

import javax.inject.Inject;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.cache.GalleryStorage;

public class ImageStorageComponent extends CoreComponent {
    /**
     * Besides the getter, the scheduled cleanup task reads this field.
     */
    final BitmapStorage bitmapStorage;
    private final GalleryStorage galleryStorage;

    /**
     * The network graph's form: the cleanup runs on the core graph's timer.
     */
    @Inject
    public ImageStorageComponent(Context ctx) {
        this(ctx, Components.getTimerComponent());
    }

    public ImageStorageComponent(Context context, TimerComponent timerComponent) {
        bitmapStorage = new BitmapStorage(context);
        galleryStorage = new GalleryStorage(context);

        // Periodically clean up the bitmap cache
        long clearPeriod = Config.NEW_SEARCH_CACHE_CLEAR_PERIOD.asLong();
        // The configured period is both the first delay and the repeat interval, so the first
        // cleanup runs one period after construction rather than at once.
        timerComponent.getTimer().schedule(new TimerTask() {
            @Override
            public void run() {
                bitmapStorage.deleteOldEntries();
            }
        }, clearPeriod, clearPeriod);
    }

    @Deprecated
    public static ImageStorageComponent get() {
        // Returns the instance held by the components registry, not a new one.
        return Components.getImageStorageComponent();
    }

    @Override
    public void destroy() {

    }

    public BitmapStorage getBitmapStorage() {
        return bitmapStorage;
    }

    public GalleryStorage getGalleryStorage() {
        return galleryStorage;
    }
}
