/*
 * Implements IAd with fixed values. Name, description and call to action return literal text.
 * There is no banner URL, no icon URL and no holder, and every provider check returns false.
 * registerView and the detach step called by stopShowing do no work, so an instance shows nothing
 * and keeps no state.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;

public class AdPubNativeSDK implements IAd {

    /**
     * A two-element size of 1200 and 627, held in one static array that getBannerSize returns to
     * every caller.
     */
    public static final int[] BANNER_SIZE = new int[] {1200, 627};

    @Override
    public int[] getBannerSize() {
        return BANNER_SIZE;
    }


    public AdPubNativeSDK() {
    }

    @Override
    public String getAppName() {
        return "stub";
    }

    @Override
    public CharSequence getCallToActionTitle() {
        return "stub";
    }

    @Override
    public String getBannerUrl() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public CharSequence getAppDescription() {
        return "stub";
    }

    @Override
    public void registerView(final Context ctx, final ViewGroup main, final ImageView icon, TextView cta, final String zone) {

    }

    @Override
    public void stopShowing() {
        detachBannerView();
    }

    private void detachBannerView() {

    }

    @Override
    public boolean isAppodeal() {
        return false;
    }

    @Override
    public boolean isYandex() {
        return false;
    }

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public AdHolder getHolder() {
        return null;
    }

    @Override
    public String getAdProvider() {
        return "PubNativeSDK.promo";
    }
}
