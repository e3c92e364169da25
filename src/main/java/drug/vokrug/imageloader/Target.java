package drug.vokrug.imageloader;

import android.graphics.Bitmap;

import drug.vokrug.utils.cache.mem.ResourceRef;

import java.lang.ref.WeakReference;

/**
 * Holds the target through a weak reference, so a pending load does not keep a View alive. Callers
 * must expect getTarget to return null once the target is collected.
 */
public abstract class Target<T> {

    private WeakReference<T> referent;

    protected Target(T target) {
        referent = new WeakReference<T>(target);
    }

    /**
     * возвращает целевой объект загрузчика, того, для которого загружается картинка (View или кто-то еще)
     * или null, если он уже не нужен
     */
    public T getTarget() {
        return referent.get();
    }

    /**
     * задействует загруженный битмап с целью
     */
    public abstract void applyBitmap(Bitmap bitmap, ResourceRef resourceRef, boolean cached);

    /**
     * возвращает битмап, уже связанный с целью для этого ресурса
     * @return битмап или null
     */
    public abstract Bitmap reuseBitmap(ResourceRef resourceRef);

    /**
     * сигнализирует цели о том, что картинка, ранее назначеная к отображению (см. applyBitmap) перестала быть актуальной
     * и ее применение должно быть отменено
     */
    public abstract void onResourceReleased(ResourceRef resourceRef);
}
