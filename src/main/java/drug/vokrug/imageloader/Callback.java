/*
 * Receives a bitmap load's outcome, and supplies an already cached bitmap when asked.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;

import drug.vokrug.utils.cache.mem.ResourceRef;

public interface Callback {
    void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean fromCache);

    void onLoadFailed(ResourceRef ref);

    Bitmap getCachedBitmap(ResourceRef ref);
}
