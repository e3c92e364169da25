/*
 * Keeps the catalogue of present categories and the present ids in each, plus a per-present flag
 * map. It loads present images through one ImageLoader, keyed by a density-chosen resource name
 * and the present id. Category ids arrive via setCategoryIds and each category's presents via
 * putCategoryPresents; once every listed category has a list, each put posts this object on the
 * event bus so listeners can read getCategories. The image methods differ only in whether they
 * target the full or the preview resource and whether they fill a view or a callback.
 */
package drug.vokrug.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import drug.vokrug.L10n;
import drug.vokrug.bus.IEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.PresentCategory;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;

import fr.im.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresentsProvider implements IEvent {

    private volatile ImageLoader imageLoader;
    private List<Long> categoryIds = new ArrayList<Long>();
    private Map<Long, List<Long>> categoryPresents = new HashMap<Long, List<Long>>();
    private Map<Long, Boolean> presentFlags = new HashMap<Long, Boolean>();
    /**
     * Copied from PresentDescription at construction, so both names stay fixed for this instance.
     */
    private String fullResourceName;
    private String previewResourceName;
    
    public PresentsProvider(BitmapCache bitmapCache, ResourceQueueComponent queue) {
        long ttl = Config.PRESENT_CACHE_TTL.asLong();
        BitmapStorage storage = ImageStorageComponent.get().getBitmapStorage();
        imageLoader = new ImageLoader("Presents", bitmapCache, storage, ttl, queue);
        
        fullResourceName = PresentDescription.fullSize.resourceName;
        previewResourceName = PresentDescription.previewSize.resourceName;    
    }

    public synchronized boolean areCategoriesLoaded() {
        // An empty id list counts as not loaded, while a category mapped to an empty list counts
        // as loaded; only a missing or null entry fails.
        if (categoryIds.isEmpty()) {
            return false;
        }
        for (Long id : categoryIds) {
            if (categoryPresents.get(id) == null) {
                return false;
            }
        }
        return true;
    }
    
    public List<PresentCategory> getCategories() {
        // Returns null until loaded; each name comes from a translation key built from the id,
        // e.g. id 7 uses "present.category.7".
        if (areCategoriesLoaded()) {
            List<PresentCategory> result = new ArrayList<PresentCategory>();
            
            for (Long id : categoryIds) {
                result.add(new PresentCategory(id, L10n.translate("present.category." + id)));
            }
            
            return result;
        } else {
            return null;
        }
    }

    public void setCategoryIds(List<Long> ids) {
        // Keeps the given list object itself rather than a copy.
        this.categoryIds = ids;
    }
    
    public void loadPreview(Long id, ImageView view) {
        ResourceRef loadRef = new ResourceRef(previewResourceName, id);
        imageLoader.loadIntoView(loadRef, view, R.drawable.loader_new);
    }
    
    public void loadFullImage(Long id, ImageView view) {
        ResourceRef loadRef = new ResourceRef(fullResourceName, id);
        boolean loaded = imageLoader.loadIntoView(loadRef, view, R.drawable.loader_new);
        // When loadIntoView reports false, a cached preview is shown doubled in size; at the
        // default density a 128-pixel preview becomes 256, the full size. Nothing changes when no
        // preview bitmap is available.
        if (!loaded) {
            loadRef = new ResourceRef(previewResourceName, id);
            Bitmap bitmap = imageLoader.getBitmap(loadRef);
            if (bitmap != null) {
                view.setImageBitmap(BitmapUtils.scale(bitmap, 2.0));
            }
        }
    }
    
    public void loadFullWithCallback(Long id, OptionalCallback callback) {
        ResourceRef loadRef = new ResourceRef(fullResourceName, id);
        imageLoader.loadWithCallback(loadRef, callback);
    }
    
    public void loadPreviewWithCallback(Long id, OptionalCallback callback) {
        ResourceRef loadRef = new ResourceRef(previewResourceName, id);
        imageLoader.loadWithCallback(loadRef, callback);
    }
    
    public boolean isFullCached(Long id) {
        ResourceRef loadRef = new ResourceRef(fullResourceName, id);
        Bitmap bitmap = imageLoader.getBitmap(loadRef);
        return bitmap != null;
    }
    
    public synchronized List<Long> getCategoryPresents(Long categoryId) {
        return categoryPresents.get(categoryId);
    }
    
    public synchronized void putCategoryPresents(Long categoryId, List<Long> presents) {
        categoryPresents.put(categoryId, presents);
        // Checked after every put, so the event fires again for each put made after the set is
        // complete.
        if (areCategoriesLoaded()) {
            EventBus.instance.post(this);
        }
    }
    
    /**
     * Returns null for a present that was never flagged.
     */
    public Boolean getPresentFlag(Long presentId) {
        return presentFlags.get(presentId);
    }
    
    public void setPresentFlag(Long presentId, boolean flag) {
        presentFlags.put(presentId, flag);
    }

    public boolean containsPresent(long id) {
        boolean containsPresent = false;
        // Categories without a present list are skipped, and the labeled break ends both loops at
        // the first match.
        outer: for (Long categoryId : categoryIds) {
            List<Long> categoryPresents = getCategoryPresents(categoryId);
            if (categoryPresents == null) {
                continue;
            }

            for (Long presentId : categoryPresents) {
                if (presentId != null && presentId.equals(id)) {
                    containsPresent = true;
                    break outer;
                }
            }
        }
        return containsPresent;
    }

    public static PresentsProvider getInstance() {
        return Components.getImageCacheComponent().getPresentsProvider();
    }
}
