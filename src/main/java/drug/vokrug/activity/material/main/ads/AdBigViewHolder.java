/*
 * Fills a large ad card for one ad. It shows or hides the caption and call-to-action depending on
 * the ad type and its config. It sizes the banner to the screen width while keeping the banner's
 * aspect ratio, loads it with Picasso, then registers the card with the ad and reports the show to
 * the ads component. onStopUsing cancels any pending banner load and clears the image, so a
 * recycled card never keeps the previous ad's picture.
 */
package drug.vokrug.activity.material.main.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import drug.vokrug.R;
import drug.vokrug.ad.IAd;
import drug.vokrug.app.DVApplication;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.internal.InternalAd;
import drug.vokrug.typeface.TypefaceCompat;

public class AdBigViewHolder extends AdsViewHolder {

    private TextView caption;
    private ImageView banner;
    private TextView cta;
    private final String zone;
    private final Picasso picasso;
    private final AdsComponent adsComponent;

    public AdBigViewHolder(ViewGroup parent, LayoutInflater inflater, String zone) {
        super(inflater.inflate(R.layout.view_event_ad, parent, false));
        this.zone = zone;
        caption = itemView.findViewById(R.id.caption);
        banner = itemView.findViewById(R.id.banner);
        cta = itemView.findViewById(R.id.cta);
        picasso = DVApplication.from(parent.getContext()).picasso;
        adsComponent = Components.getAdsComponent();

        TypefaceCompat.setRobotoMediumTypeface(cta);
    }

    @Override
    public void bind(IAd ad) {
        // super.bind calls onStopUsing, which runs this class's override, so a pending banner load
        // is cancelled and the image cleared before the new ad's data is applied.
        super.bind(ad);
        caption.setText(ad.getAppName());

        CharSequence callToActionTitle = ad.getCallToActionTitle();
        // Internal ads can hide both caption and call-to-action through their config flag. Every
        // other ad always shows the caption and shows the call-to-action only when its title is
        // non-empty.
        if (ad instanceof InternalAd) {
            boolean needCtaAndTitle = ((InternalAd) ad).getConfig().needCtaAndTitle;
            if (needCtaAndTitle) {
                caption.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(callToActionTitle)){
                    cta.setVisibility(View.GONE);
                } else {
                    cta.setVisibility(View.VISIBLE);
                    cta.setText(callToActionTitle.toString().toUpperCase());
                }
            } else {
                cta.setVisibility(View.GONE);
                caption.setVisibility(View.GONE);
            }
        } else {
            caption.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(callToActionTitle)){
                cta.setVisibility(View.GONE);
            } else {
                cta.setVisibility(View.VISIBLE);
                cta.setText(callToActionTitle.toString().toUpperCase());
            }
        }

        int[] bannerSize = ad.getBannerSize();

        Context context = caption.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // The layout height is scaled so the banner fills the full screen width. Example: a
        // 600x300 banner on a 1080px-wide screen gives coff 0.5556 and h = 300 / 0.5556 = 540.
        float coff = (float) bannerSize[0] / (float) screenWidth;
        int h = (int) ((float) bannerSize[1] / coff);

        banner.getLayoutParams().height = h;

        // w is the shorter screen side, so the decode size does not depend on orientation.
        // Example: 1080x1920 with a 600x300 banner gives w 1080 and resized_h 540; since 1080 >
        // 600 the image loads unresized, and only banners at least w wide are scaled to w x
        // resized_h.
        int w = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int resized_h = (int) (w / ((float) bannerSize[0] / (float) bannerSize[1]));
        if (ad.getBannerUrl() != null) {
            if (w > bannerSize[0]) {
                picasso.load(ad.getBannerUrl()).into(banner);
            } else {
                picasso.load(ad.getBannerUrl()).resize(w, resized_h).into(banner);
            }
        }
        // Registration comes after the views are filled, handing the ad the whole card, the banner
        // and the call-to-action view together with the zone.
        ad.registerView(context, (ViewGroup) itemView, banner, cta, zone);
        adsComponent.onAdShown(ad, zone);
    }

    @Override
    public void onStopUsing() {
        picasso.cancelRequest(banner);
        banner.setImageBitmap(null);
    }

}
