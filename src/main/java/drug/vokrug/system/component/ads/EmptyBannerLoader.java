/*
 * Placeholder loader built with no config. It creates no view and returns a null Flowable from
 * loadBanner, so callers must check for null, and it reports its provider as Nothing.
 */
package drug.vokrug.system.component.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ad.BannerZone;

import io.reactivex.Flowable;

public class EmptyBannerLoader extends BannerLoader {

    public EmptyBannerLoader() {
        super(null);
    }

    @Override
    public View createBannerView(FragmentActivity activity, FrameLayout muster, String placementId) {
        return null;
    }

    @Override
    protected String getProvider() {
        return "Nothing";
    }

    @Override
    public Flowable loadBanner(FragmentActivity activity, View bannerView, @BannerZone String placementId) {
        return null;
    }
}
