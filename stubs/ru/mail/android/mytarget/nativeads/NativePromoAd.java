package ru.mail.android.mytarget.nativeads;

import android.content.Context;

import ru.mail.android.mytarget.ads.CustomParams;
import ru.mail.android.mytarget.core.facades.b;
import ru.mail.android.mytarget.nativeads.banners.NativePromoBanner;

/**
 * Stand-in for the older myTarget SDK's native promo ad (see core.facades.b). There is no ad network
 * here, so a load always ends in onNoAd and no banner is ever loaded.
 */
public class NativePromoAd extends b {

    private final int slotId;
    private boolean autoLoadImages = true;
    private NativePromoAdListener listener;
    private NativePromoBanner banner;

    public NativePromoAd(int slotId, Context context, CustomParams customParams) {
        this.slotId = slotId;
    }

    public void setAutoLoadImages(boolean autoLoadImages) {
        this.autoLoadImages = autoLoadImages;
    }

    public void setListener(NativePromoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onNoAd("no ad network for slot " + slotId, this);
        }
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public interface NativePromoAdListener {
        void onLoad(b ad);

        void onNoAd(String reason, b ad);

        void onClick(b ad);
    }
}
