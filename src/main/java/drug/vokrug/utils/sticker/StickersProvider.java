/*
 * Owns the sticker catalogue and loads sticker and cover images through an ImageLoader backed by
 * the bitmap cache. Categories arrive through setCategories, then each category's sticker ids
 * through setStickers. setStickers creates Sticker objects that carry ratings read from the
 * database at construction. Image keys come from the density descriptor: large for full images
 * with cached medium or small fallbacks, medium for previews, and a per-category cover key.
 */
package drug.vokrug.utils.sticker;

import android.graphics.Bitmap;
import android.widget.ImageView;

import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.db.StickersDB;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.BitmapUtils;
import drug.vokrug.utils.smile.IRated;
import drug.vokrug.utils.sticker.StickersImageDescriptor.StickerType;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StickersProvider {

    public static StickersProvider getInstance() {
        return Components.getImageCacheComponent().getStickersProvider();
    }

    private LinkedHashMap<Long, StickerCategory> categoriesById = new LinkedHashMap<Long, StickerCategory>();
    private final Map<Long, Sticker> stickersById = new LinkedHashMap<Long, Sticker>();
    /**
     * Loaded once in the constructor; stickers created later by setStickers take their starting
     * rating from here.
     */
    private final Map<Long, Integer> ratings;
    private final StickersImageDescriptor descriptor;
    private final ImageLoader imageLoader;

    public StickersProvider(IClientCore clientCore, BitmapCache bitmapCache, ResourceQueueComponent rqc) {
        ratings = StickersDB.getStickerRatings();
        imageLoader = new ImageLoader("Stickers", bitmapCache, ImageStorageComponent.get().getBitmapStorage(), Config.STICKER_CACHE_TTL.asLong(), rqc);
        descriptor = StickersImageDescriptor.getInstance();
    }

    /**
     * Keeps insertion order and drops only expired categories; inactive ones stay in the list, and
     * the keyboard shows them greyed out.
     */
    public List<StickerCategory> getVisibleCategories() {
        List<StickerCategory> categories = new ArrayList<StickerCategory>();
        for (StickerCategory category : categoriesById.values()) {
            if (category.isExpired()) {
                continue;
            }
            categories.add(category);
        }
        return categories;
    }

    /**
     * Returns only stickers used at least once, sorted by IRated.comparator. The list is new each
     * call, so callers may add to it, as the keyboard does.
     */
    public List<Sticker> getRatedStickers() {
        List<Sticker> stickers = new ArrayList<Sticker>();
        for (Sticker sticker : stickersById.values()) {
            if (sticker.getUseCount() <= 0) {
                continue;
            }
            stickers.add(sticker);
        }
        Collections.sort(stickers, IRated.comparator);
        return stickers;
    }

    /**
     * Replaces the whole category map; stickers registered by earlier setStickers calls stay in
     * stickersById.
     */
    public void setCategories(ArrayList<StickerCategory> categories) {
        LinkedHashMap<Long, StickerCategory> map = new LinkedHashMap<Long, StickerCategory>();
        for (StickerCategory c : categories) {
            map.put(c.getCategoryId(), c);
        }
        this.categoriesById = map;
    }

    /**
     * An unknown category id is logged to the crash collector and otherwise ignored, so
     * setCategories must come first. A repeated sticker id overwrites its earlier entry in
     * stickersById but appears twice in the category's list.
     */
    public void setStickers(long categoryId, Long[] stickerIds) {
        StickerCategory category = categoriesById.get(categoryId);
        if (category == null) {
            CrashCollector.logThrowable(new RuntimeException("setting stickers for unknown category"));
        } else {
            ArrayList<Sticker> stickers = new ArrayList<Sticker>();
            for (Long id : stickerIds) {
                Sticker sticker = new Sticker(id, categoryId);
                Integer integer = ratings.get(id);
                if (integer != null) {
                    sticker.setRating(integer);

                }
                stickersById.put(id, sticker);
                stickers.add(sticker);
            }
            category.setStickers(stickers);
        }
    }

    public Sticker getSticker(Long id) {
        return stickersById.get(id);
    }

    public StickerCategory getCategory(long categoryId) {
        return categoriesById.get(categoryId);
    }

    public void loadBitmap(long stickerId, Callback callback) {
        ResourceRef resourceRef = new ResourceRef(descriptor.largeType.key, stickerId);
        // When the loader reports false, falls back to a cached medium bitmap, then a cached small
        // one, each scaled toward large size. If neither is cached, the callback is not called
        // here.
        if (!imageLoader.loadWithCallbackTarget(resourceRef, callback, true)) {
            // try again with a smaller one
            Bitmap bitmap = getCachedBitmap(descriptor.mediumType, stickerId);
            if (bitmap != null) {
                callback.onBitmapLoaded(bitmap, new ResourceRef(descriptor.mediumType.key, stickerId), true);
            } else {
                bitmap = getCachedBitmap(descriptor.smallType, stickerId);
                if (bitmap != null) {
                    callback.onBitmapLoaded(bitmap, new ResourceRef(descriptor.smallType.key, stickerId), true);
                }
            }
        }
    }

    public void loadStickerImage(long stickerId, ImageView imageView) {
        ResourceRef resourceRef = new ResourceRef(descriptor.largeType.key, stickerId);
        if (!imageLoader.loadIntoView(resourceRef, imageView, R.drawable.loader_new)) {
            // try again with a smaller one
            if (!showCachedBitmap(descriptor.mediumType, stickerId, imageView)) {
                showCachedBitmap(descriptor.smallType, stickerId, imageView);
            }
        }
    }

    boolean showCachedBitmap(StickerType stickerType, long stickerId, ImageView imageView) {
        Bitmap bitmap = getCachedBitmap(stickerType, stickerId);
        if (bitmap == null) {
            return false;
        }
        imageView.setImageBitmap(bitmap);
        return true;

    }

    private Bitmap getCachedBitmap(StickerType stickerType, long stickerId) {
        Bitmap bitmap = imageLoader.getBitmap(new ResourceRef(stickerType.key, stickerId));
        if (bitmap == null) {
            return null;
        }
        // The scale factor uses integer division. On XHDPI, large 384 over medium 128 gives 3, but
        // over small 80 gives 4, so the result is 320 pixels rather than 384.
        return BitmapUtils.scale(bitmap, descriptor.largeType.pixelSize / stickerType.pixelSize);
    }

    public void loadStickerPreview(long stickerId, ImageView imageView) {
        loadSticker(stickerId, imageView, false);
    }

    /**
     * Both branches use the medium key; big only adds the extra short 1 to the reference.
     */
    public void loadSticker(long stickerId, ImageView imageView, boolean big) {
        ResourceRef resourceRef;
        if (big) {
            resourceRef = new ResourceRef(descriptor.mediumType.key, stickerId, (short) 1);
        } else {
            resourceRef = new ResourceRef(descriptor.mediumType.key, stickerId);
        }
        imageLoader.loadIntoView(resourceRef, imageView, R.drawable.loader_new);
    }

    public void loadCategoryCover(StickerCategory category, ImageView imageView) {
        ResourceRef resourceRef = buildCoverRef(category);
        imageLoader.loadIntoView(resourceRef, imageView, 0);
    }

    /**
     * Uses key B for grouped categories and C otherwise, replaced by F when the category is
     * unavailable or active. refreshActive also updates the category's flag. An active category on
     * XHDPI thus gets "coverF6".
     */
    public ResourceRef buildCoverRef(StickerCategory category) {
        long categoryId = category.getCategoryId();
        String key = category.getGroupId() > 0 ? "B" : "C";
        if (!category.isAvailable() || category.refreshActive()) {
            key = "F";
        }
        String coverKey = String.format("cover%s%s", key, descriptor.densityCode);
        return new ResourceRef(coverKey, categoryId);
    }

    /**
     * Medium pixel size, which the keyboard uses for row column counts and grid widths.
     */
    public int getStickerSize() {
        return descriptor.mediumType.pixelSize;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public StickersImageDescriptor getDescriptor() {
        return descriptor;
    }

}
