/*
 * Base holder for ad rows. It remembers the bound ad and stops it before another is bound or when
 * the row stops being used. It toggles the sponsored marker and close button depending on whether
 * the ad is internal. The close visibility chosen by the adapter is stored, so bind can restore it
 * for external ads after an internal ad hid the button.
 */
package drug.vokrug.activity.material.main.ads;

import android.view.View;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.ad.IAd;
import drug.vokrug.uikit.recycler.ViewHolder;

public abstract class AdsViewHolder extends ViewHolder<IAd> {

    /**
     * Either view may be missing from a given layout, so every use is null-checked.
     */
    private final View adClose;
    private TextView sponsored;
    private IAd ad;
    private int adsCloseVisibility;

    public AdsViewHolder(View view) {
        super(view);
        adClose = itemView.findViewById(R.id.close_ad);
        sponsored = itemView.findViewById(R.id.ad_marker);
    }

    public void setOnAdsCloseListener(View.OnTouchListener onAdsCloseListener) {
        if (adClose != null) {
            adClose.setOnTouchListener(onAdsCloseListener);
        }
    }

    public void setAdsCloseVisibility(int adsCloseVisibility) {
        this.adsCloseVisibility = adsCloseVisibility;
        if (adClose != null) {
            adClose.setVisibility(adsCloseVisibility);
        }
    }

    @Override
    public void bind(IAd ad) {
        // onStopUsing is overridable, so subclasses that override it run their own version here
        // before the new ad is stored.
        onStopUsing();
        this.ad = ad;
        if (sponsored != null) {
            // Internal ads show neither the sponsored marker nor the close button.
            if (ad.isInternal()) {
                sponsored.setVisibility(View.GONE);
            } else {
                sponsored.setVisibility(View.VISIBLE);
            }
        }
        if (adClose != null) {
            if (ad.isInternal()) {
                adClose.setVisibility(View.GONE);
            } else {
                adClose.setVisibility(adsCloseVisibility);
            }
        }
    }

    @Override
    public void onStopUsing() {
        if (ad != null) {
            ad.stopShowing();
            ad = null;
        }
    }
}
