package ru.mail.android.mytarget.nativeads.banners;

import ru.mail.android.mytarget.nativeads.models.ImageData;

/**
 * Stand-in for the older myTarget SDK's content of a loaded promo ad (see core.facades.b).
 */
public class NativePromoBanner {

    private String title;
    private String ctaText;
    private String description;
    private ImageData icon;
    private ImageData image;

    public String getTitle() {
        return title;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getDescription() {
        return description;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getImage() {
        return image;
    }
}
