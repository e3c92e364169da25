package drug.vokrug.utils.emptyness;

import android.graphics.Bitmap;

import drug.vokrug.imageloader.Callback;
import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * Hands every call on to the wrapped callback, when there is one; subclasses add to the calls
 * they override.
 */
public class CallBackDecorator implements Callback {
    private final Callback callback;

    public CallBackDecorator(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean fromCache) {
        if (callback != null) {
            callback.onBitmapLoaded(bitmap, ref, fromCache);
        }
    }

    @Override
    public void onLoadFailed(ResourceRef ref) {
        if (callback != null) {
            callback.onLoadFailed(ref);
        }
    }

    @Override
    public Bitmap getCachedBitmap(ResourceRef ref) {
        return callback != null ? callback.getCachedBitmap(ref) : null;
    }
}
