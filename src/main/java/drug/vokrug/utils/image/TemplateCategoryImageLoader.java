/*
 * Loads notice category images into views, using a resource key picked once from the screen
 * density. For example, extra-high density uses "noticesCategory4", and any density not listed
 * uses "noticesCategory1".
 */
package drug.vokrug.utils.image;

import android.widget.ImageView;

import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class TemplateCategoryImageLoader {
    final ImageLoader imageLoader;
    final DeviceInfo deviceInfo;
    private final String categoryKey;

    public TemplateCategoryImageLoader(ImageLoader imageLoader, DeviceInfo deviceInfo) {
        this.imageLoader = imageLoader;
        this.deviceInfo = deviceInfo;

        int noticesCategorySuffix;
        switch (deviceInfo.getScreenDensity()) {
            case MDPI:
                noticesCategorySuffix = 0x02;
                break;
            case HDPI:
                noticesCategorySuffix = 0x03;
                break;
            case XHDPI:
                noticesCategorySuffix = 0x04;
                break;
            case XXHDPI:
                noticesCategorySuffix = 0x06;
                break;
            default:
                noticesCategorySuffix = 0x01;
        }
        categoryKey = "noticesCategory" + noticesCategorySuffix;
    }

    public void loadImage(long categoryId, ImageView imageView) {
        ResourceRef ref = new ResourceRef(categoryKey, categoryId);
        // Each image is keyed by the density key and the category id, and 0 is passed where the
        // present loader passes a loading drawable.
        imageLoader.loadIntoView(ref, imageView, 0);
    }
}
