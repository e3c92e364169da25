/*
 * Adapts a Callback to the loader's Target type, forwarding loaded bitmaps, releases and reuse
 * requests to it. When strongReference is false, the callback is reached only through the
 * superclass's getTarget. Because of this, each forwarding method checks for null and does nothing
 * when no callback is returned.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;

import drug.vokrug.utils.cache.mem.ResourceRef;

public class CallbackTarget extends Target {
    private final Callback callback;

    @Override
    public Object getTarget() {
        return getCallback();
    }

    public CallbackTarget(Callback callback, boolean strongReference) {
        super(callback);
        // A direct reference is kept only when requested; otherwise getCallback falls back to the
        // superclass.
        this.callback = strongReference ? callback : null;
    }

    public Callback getCallback() {
        return callback != null ? callback : (Callback) super.getTarget();
    }

    @Override
    public void applyBitmap(Bitmap bitmap, ResourceRef ref, boolean immediately) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.onBitmapLoaded(bitmap, ref, immediately);
        }
    }

    /**
     * A released resource is reported to the callback as a failed load.
     */
    @Override
    public void onResourceReleased(ResourceRef ref) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.onLoadFailed(ref);
        }
    }

    @Override
    public Bitmap reuseBitmap(ResourceRef ref) {
        Callback callback = getCallback();
        return callback == null ? null : callback.getCachedBitmap(ref);
    }
}
