package drug.vokrug.imageloader;

import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * Gives every ref the same storage lifetime. A value of 0 or less turns storage off.
 */
public class ImageLoader$ConstantTtlConfig implements ImageLoader$TtlConfig {
    final long ttlMillis;

    public ImageLoader$ConstantTtlConfig(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    @Override
    public long getTtl(ResourceRef objectId) {
        return ttlMillis;
    }
}
