/*
 * Shows a Yandex native ad inside the SDK's NativeBannerView template, coloured from the current
 * theme's attributes. bind does work only for ads reporting isYandex: it reports the show,
 * attaches the underlying native ad and starts its image loading. Both close-button hooks are
 * overridden as no-ops, so the adapter's close settings have no effect on these rows.
 */
package drug.vokrug.activity.material.main.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.nativeads.template.NativeBannerView;
import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance;

import drug.vokrug.R;
import drug.vokrug.ad.IAd;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.yandex.YandexAd;

import static drug.vokrug.ContextUtilsKt.getAttrColor;

public class AdYandexViewHolder extends AdsViewHolder {

    private final boolean banner;
    private final String zone;

    public AdYandexViewHolder(ViewGroup parent, LayoutInflater viewFactory, String zone, boolean banner) {
        // The view is built in a static helper because it must exist before the superclass
        // constructor runs.
        super(createView(parent, viewFactory, banner));
        this.banner = banner;
        this.zone = zone;
    }

    private static View createView(ViewGroup parent, LayoutInflater viewFactory, boolean banner) {
        NativeBannerView bannerView = new NativeBannerView(parent.getContext());
        // The template spans the full parent width, and its height wraps its content.
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // One theme text colour is used for title, body and button text. The banner border uses
        // the background colour, so it blends into the card.
        int textColor = getAttrColor(parent.getContext(), R.attr.themeOnSurfaceHigh);
        bannerView.applyAppearance(new NativeTemplateAppearance.Builder()
                .withBannerAppearance(new BannerAppearance.Builder()
                        .setBackgroundColor(getAttrColor(parent.getContext(), R.attr.themeBackground))
                        .setBorderColor(getAttrColor(parent.getContext(), R.attr.themeBackground))
                        .build())
                .withTitleAppearance(new TextAppearance.Builder()
                        .setTextColor(textColor)
                        .build())
                .withBodyAppearance(new TextAppearance.Builder()
                        .setTextColor(textColor)
                        .build())
                .withCallToActionAppearance(new ButtonAppearance.Builder()
                        .setTextAppearance(new TextAppearance.Builder()
                                .setTextColor(textColor)
                                .build())
                        .setNormalColor(getAttrColor(parent.getContext(), R.attr.themeBackground))
                        .setBorderColor(getAttrColor(parent.getContext(), R.attr.themeAccentGold))
                        .setPressedColor(getAttrColor(parent.getContext(), R.attr.themeAccentGold))
                        .build())
                .build());
        return bannerView;
    }

    @Override
    public void bind(IAd ad) {
        super.bind(ad);
        // Ads not reporting isYandex get only the base bind and leave the template untouched.
        if (ad.isYandex()) {
            // The cast assumes every ad reporting isYandex is a YandexAd.
            YandexAd yandexAd = (YandexAd) ad;
            AdsComponent adsComponent = Components.getAdsComponent();
            // The ads component is looked up on each bind and null-checked here, while the other
            // holders read it once in their constructors.
            if (adsComponent != null) {
                adsComponent.onAdShown(ad, zone);
            }
            ((NativeBannerView) itemView).setAd(yandexAd.getAd());
            // Images are requested after the ad is attached to the template view.
            yandexAd.getAd().loadImages();
        }
    }

    @Override
    public void setOnAdsCloseListener(View.OnTouchListener onAdsCloseListener) {

    }

    @Override
    public void setAdsCloseVisibility(int adsCloseVisibility) {

    }
}
