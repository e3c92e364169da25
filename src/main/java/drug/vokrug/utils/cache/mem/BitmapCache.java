/*
 * In-memory LRU cache of bitmaps keyed by ResourceRef. Each entry is weighed by its bitmap's byte
 * count, so maxSize is a byte budget.
 */
package drug.vokrug.utils.cache.mem;

import android.graphics.Bitmap;
import androidx.collection.LruCache;

import drug.vokrug.utils.cache.CacheUtils;

public class BitmapCache extends LruCache<ResourceRef, Bitmap> {
	public BitmapCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(ResourceRef key, Bitmap value) {
		return bitmapSize(key, value);
	}

	/**
	 * This is an overridable weighing hook; the key is not used here.
	 */
	protected int bitmapSize(ResourceRef key, Bitmap value) {
		return CacheUtils.getBitmapSize(value);
	}
}
