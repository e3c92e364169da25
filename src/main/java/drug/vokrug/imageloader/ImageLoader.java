/*
 * Loads bitmaps for resource refs into targets. It tries the memory cache first, then a bitmap the
 * target can reuse, and only then queues a download task. There is at most one listener per ref in
 * listeners, so targets that request a ref already in flight join the existing listener instead of
 * starting another task. The completion, failure, cancel and error handlers each remove that
 * listener. On success, the bitmap is cached and given only to targets whose key was last used to
 * request this same ref, which keyedRefs records.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.utils.ClientCoreUtils;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import timber.log.Timber;

public class ImageLoader {
    /**
     * The ref most recently requested for each target key. Weak keys keep the map from holding
     * targets in memory, and notifyTarget uses it to skip results for a ref the target no longer
     * wants.
     */
    private final WeakHashMap<Object, ResourceRef> keyedRefs = new WeakHashMap<>();
    private final ResourceQueueComponent queueComponent;
    private final BitmapCache memoryCache;
    final IBitmapStorage storage;
    private final TaskResultHandler resultHandler;
    private final TtlConfig ttlConfig;
    /**
     * The in-flight listener per ref; putIfAbsent in enqueueTask makes concurrent requests for one
     * ref share a single task.
     */
    private final ConcurrentMap<ResourceRef, ImageLoaderListener> listeners = new ConcurrentHashMap<>();

    public ImageLoader(String threadName, BitmapCache cache, IBitmapStorage storage, TtlConfig ttlConfig, ResourceQueueComponent queueComponent) {
        resultHandler = new TaskResultHandler();
        this.storage = storage;
        this.ttlConfig = ttlConfig;
        this.queueComponent = queueComponent;
        this.memoryCache = cache;
    }

    public ImageLoader(String threadName, BitmapCache cache, IBitmapStorage storage, long ttl, ResourceQueueComponent queueComponent) {
        // Every ref gets the same ttl.
        this(threadName, cache, storage, new ConstantTtlConfig(ttl), queueComponent);
    }

    public boolean loadWithCallback(ResourceRef ref, Callback callback) {
        return loadWithCallbackTarget(ref, callback, false);
    }

    public boolean loadWithCallbackTarget(ResourceRef ref, Callback callback, boolean strongRef) {
        return loadTarget(ref, new CallbackTarget(callback, strongRef));
    }

    public boolean loadIntoView(ResourceRef ref, ImageView imageView, int targetHashCode) {
        return loadTarget(ref, new ViewTarget(imageView, targetHashCode));
    }

    /**
     * Returns true when a bitmap was found in the cache or reused synchronously, and false when a
     * load was queued or joined. The key is recorded before the cache check so any later
     * asynchronous result for an earlier ref is ignored for this target.
     */
    public boolean loadTarget(ResourceRef ref, Target target) {
        Object targetTag = target.getTarget();
        if (targetTag != null) {
            keyedRefs.put(targetTag, ref);
        }

        Bitmap bitmap = (Bitmap) memoryCache.get(ref);
        if (bitmap != null) {
            target.applyBitmap(bitmap, ref, true);
            return true;
        } else {
            Bitmap reuseBitmap = null;
            try {
                reuseBitmap = target.reuseBitmap(ref);
            } catch (OutOfMemoryError e) {
                ClientCoreUtils.trimCaches();
            }

            if (reuseBitmap != null) {
                Timber.d("reuse");
                // The reused bitmap is stored in the memory cache under ref; this method does not
                // pass it to the target.
                memoryCache.put(ref, reuseBitmap);
                return true;
            }

            enqueueTask(ref, target);
        }

        return false;
    }

    public Bitmap getBitmap(ResourceRef ref) {
        return (Bitmap) memoryCache.get(ref);
    }

    private void enqueueTask(ResourceRef ref, Target target) {
        Object targetTag = target.getTarget();
        boolean isTargetNull = (targetTag == null);

        ImageLoaderListener listener = new ImageLoaderListener(ref, resultHandler, this);

        ImageLoaderListener existing = listeners.putIfAbsent(ref, listener);
        // A ref already loading gets no new task. A target with a key is added to the existing
        // listener after updateTask; a target without a key adds nothing.
        if (existing != null) {
            if (targetTag != null) {
                queueComponent.updateTask(existing.getTask());
                existing.addTarget(target);
            }
            return;
        }

        ResourceQueueTask task = new ResourceQueueTask(ref, listener, isTargetNull);
        listener.setTask(task);
        if (targetTag != null) {
            listener.addTarget(target);
        }

        if (storage != null) {
            long ttl = ttlConfig.getTtl(ref);
            // Storage is attached only if there is a storage and the ttl is positive; a
            // ConstantTtlConfig of 0 therefore loads without storage.
            if (ttl > 0) {
                task.setStorage(ttl, storage);
            }
        }

        task.setCondition(new ReportRequestCondition(this, ref));
        queueComponent.add(task);
    }

    private void removeListener(ResourceRef ref) {
        listeners.remove(ref);
    }

    public void onLoadFailed(ImageLoaderListener listener) {
        // Removing the listener first lets a new request for this ref start a fresh task. Every
        // target, main and extra, then gets onResourceReleased.
        removeListener(listener.ref);

        Target main = listener.getTarget();
        List<Target> targets = listener.getTargets();

        if (main != null) {
            main.onResourceReleased(listener.ref);
        }
        if (targets != null) {
            for (Target target : targets) {
                target.onResourceReleased(listener.ref);
            }
        }
    }

    /** A cancelled load is forgotten, so that a new request for its ref starts a fresh task. */
    public void onLoadCancelled(ImageLoaderListener listener) {
        removeListener(listener.ref);
    }

    public void onLoadComplete(ImageLoaderListener listener, Bitmap bitmap) {
        ResourceRef ref = listener.ref;
        removeListener(ref);

        // Caches before notifying, so a target that reloads inside applyBitmap finds the bitmap in
        // memory.
        memoryCache.put(ref, bitmap);

        Target main = listener.getTarget();
        List<Target> targets = listener.getTargets();
        if (main != null) {
            notifyTarget(ref, main, bitmap);
        }
        if (targets != null) {
            for (Target target : targets) {
                notifyTarget(ref, target, bitmap);
            }
        }
    }

    public void onLoadError(ImageLoaderListener listener) {
        // Unlike onLoadFailed, no target is notified here; only the listener is removed and caches
        // are trimmed.
        removeListener(listener.ref);
        ClientCoreUtils.trimCaches();
    }

    /**
     * Only a target whose key last requested this ref receives the bitmap. For example, a view
     * that asked for A and then B skips A's result. Targets with a null key are never notified.
     */
    void notifyTarget(ResourceRef ref, Target target, Bitmap bitmap) {
        Object targetTag = target.getTarget();
        if (targetTag != null) {
            ResourceRef lastRef = keyedRefs.get(targetTag);
            if (lastRef != null && lastRef.equals(ref)) {
                target.applyBitmap(bitmap, ref, false);
            }
        }
    }

    public void cancelLoad(ResourceRef ref) {
        // Runs a normal loadIntoView for ref with a null view and hash code 0; nothing here
        // removes the ref's listener or task.
        loadIntoView(ref, null, 0);
    }

    public void unregisterKey(Object targetTag) {
        // After removal, notifyTarget no longer delivers results to targets with this key.
        keyedRefs.remove(targetTag);
    }

    public void evictFromStorage(ResourceRef ref) {
        if (storage != null) {
            storage.remove(ref);
        }
    }

    /**
     * The condition attached to every queued task, tied to the ref being loaded.
     */
    static class ReportRequestCondition implements ResourceQueueTask.IConditionalRunnable {
        final ImageLoader loader;
        final ResourceRef ref;

        ReportRequestCondition(ImageLoader loader, ResourceRef ref) {
            this.loader = loader;
            this.ref = ref;
        }

        // Reports the request to statistics and always lets the task run
        @Override
        public boolean isSatisfied() {
            Statistics.openServerReaction(ref.folder, String.valueOf(ref.number));
            return true;
        }
    }

    /**
     * Returns the same ttl whatever the ref.
     */
    public static class ConstantTtlConfig implements TtlConfig {
        final long ttlMillis;

        public ConstantTtlConfig(long ttlMillis) {
            this.ttlMillis = ttlMillis;
        }

        @Override
        public long getTtl(ResourceRef objectId) {
            return ttlMillis;
        }
    }

    /**
     * Gives the storage lifetime for a ref; a value of 0 or less means the task gets no storage.
     */
    public interface TtlConfig {
        long getTtl(ResourceRef ref);
    }
}
