package drug.vokrug.imageloader;

import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * Storage lifetime per ref. ImageLoader uses storage only when this is positive.
 */
public interface ImageLoader$TtlConfig {
    long getTtl(ResourceRef ref);
}
