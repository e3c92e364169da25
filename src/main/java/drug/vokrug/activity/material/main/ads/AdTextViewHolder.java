/*
 * Fills a compact text ad row with title, description, an optional call-to-action and an icon
 * loaded through Picasso, then registers the row with the ad and reports the show. Unlike the big
 * card, call-to-action visibility depends only on whether its title is empty, for every ad type.
 * onStopUsing cancels the icon load and clears the icon so recycled rows show nothing stale.
 */
package drug.vokrug.activity.material.main.ads;

import android.content.Context;
import android.text.TextUtils;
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
import drug.vokrug.typeface.TypefaceCompat;

public class AdTextViewHolder extends AdsViewHolder {

    private TextView caption;
    private ImageView icon;
    private TextView cta;
    private TextView description;
    private final String zone;
    private final Picasso picasso;
    private final AdsComponent adsComponent;

    public AdTextViewHolder(ViewGroup parent, LayoutInflater inflater, String zone) {
        super(inflater.inflate(R.layout.list_item_text_ad_material, parent, false));
        this.zone = zone;
        // Title, icon and description ids come from fr.im.R rather than the app's R, so the
        // inflated layout must hold views with those ids.
        caption = itemView.findViewById(fr.im.R.id.title);
        icon = itemView.findViewById(fr.im.R.id.icon);
        cta = itemView.findViewById(R.id.cta);
        description = itemView.findViewById(fr.im.R.id.description);
        picasso = DVApplication.from(parent.getContext()).picasso;
        adsComponent = Components.getAdsComponent();

        TypefaceCompat.setRobotoMediumTypeface(cta);
        TypefaceCompat.setRobotoMediumTypeface(description);
        TypefaceCompat.setRobotoMediumTypeface(caption);
    }

    @Override
    public void bind(IAd ad) {
        super.bind(ad);
        caption.setText(ad.getAppName());
        description.setText(ad.getAppDescription());
        CharSequence callToActionTitle = ad.getCallToActionTitle();
        if (TextUtils.isEmpty(callToActionTitle)){
            cta.setVisibility(View.GONE);
        } else {
            cta.setVisibility(View.VISIBLE);
            cta.setText(callToActionTitle.toString().toUpperCase());
        }

        Context context = caption.getContext();
        // With no icon URL the icon stays empty, because super.bind already ran onStopUsing and
        // cleared it.
        if (ad.getIconUrl() != null) {
            picasso.load(ad.getIconUrl()).into(icon);
        }
        // The icon is passed where the big card passes its banner image.
        ad.registerView(context, (ViewGroup) itemView, icon, cta, zone);
        adsComponent.onAdShown(ad, zone);
    }

    @Override
    public void onStopUsing() {
        picasso.cancelRequest(icon);
        icon.setImageBitmap(null);
    }
}
