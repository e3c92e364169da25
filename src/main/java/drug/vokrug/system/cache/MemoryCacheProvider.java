package drug.vokrug.system.cache;

import drug.vokrug.utils.cache.mem.BitmapCache;

/**
 * The two memory caches of the image loaders, sized in bytes from the heap limit: avatars get a
 * sixteenth of it, all other images (stickers, presents, badges, templates) an eighth.
 */
public class MemoryCacheProvider {
	private final BitmapCache avatarCache;
	private final BitmapCache imageCache;

	public MemoryCacheProvider(long maxHeapBytes) {
		avatarCache = new BitmapCache((int) Math.min(Integer.MAX_VALUE, maxHeapBytes / 16));
		imageCache = new BitmapCache((int) Math.min(Integer.MAX_VALUE, maxHeapBytes / 8));
	}

	public BitmapCache getAvatarCache() {
		return avatarCache;
	}

	public BitmapCache getImageCache() {
		return imageCache;
	}

	/** Drops every cached bitmap. */
	public void trim() {
		avatarCache.evictAll();
		imageCache.evictAll();
	}
}
