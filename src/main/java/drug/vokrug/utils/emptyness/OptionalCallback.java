package drug.vokrug.utils.emptyness;

import android.graphics.Bitmap;

import drug.vokrug.imageloader.Callback;
import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * No-op callbacks, so subclasses override only the ones they need. Without a cached bitmap the
 * image is loaded.
 */
public class OptionalCallback<T> implements Callback {
    @Override
    public void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean fromCache) {
    }

    @Override
    public void onLoadFailed(ResourceRef ref) {
    }

    @Override
    public Bitmap getCachedBitmap(ResourceRef ref) {
        return null;
    }
}
