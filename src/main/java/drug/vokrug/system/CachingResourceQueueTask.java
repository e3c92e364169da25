/*
 * Queue task for loading a resource that may be kept in a bitmap storage, together with a
 * time-to-live. When tasks are ordered, one whose resource already exists in storage goes ahead of
 * one whose resource does not.
 */
package drug.vokrug.system;

import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class CachingResourceQueueTask extends ResourceQueueTask<CompleteResourceListener> {
    private long ttl = 0;
    private IBitmapStorage storageCache;

    public CachingResourceQueueTask(ResourceRef resourceRef, CompleteResourceListener resourceListener, int priority, long ttl, IBitmapStorage cache) {
        super(priority, resourceRef, resourceListener);
        this.ttl = ttl;
        this.storageCache = cache;
    }

    public boolean isNeedCache() {
        return storageCache != null;
    }

    /**
     * Queries the storage on every call. A null storage counts as not cached.
     */
    public boolean isCached() {
        return storageCache != null && storageCache.exists2(getResource());
    }

    public long getTtl() {
        return ttl;
    }

    public IBitmapStorage getStorageCache() {
        return storageCache;
    }

    /**
     * A cached task compared with an uncached one returns -1, so it sorts first in ascending
     * order, and the reverse case returns 1. Equal cache states, or an other task that is not a
     * CachingResourceQueueTask, fall back to the parent's comparison.
     */
    @Override
    public int compareTo(Object another) {
        if (!(another instanceof CachingResourceQueueTask)) return super.compareTo(another);
        CachingResourceQueueTask cachingTask = (CachingResourceQueueTask) another;
        if (isCached() && !cachingTask.isCached()) {
            return -1;
        }
        if (!isCached() && cachingTask.isCached()){
            return 1;
        }
        return super.compareTo(another);
    }
}
