/*
 * Builds banner views from the com.my.target SDK for one ad slot, which is fixed at construction,
 * and reports its provider as "MyTarget" to the BannerLoader base. createBannerView makes and
 * initialises the SDK view, and destroyBanner lets the base clean up before the view is released.
 */
package drug.vokrug.system.component.ads.mytarget;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.my.target.ads.MyTargetView;

import drug.vokrug.ad.BannerZone;
import drug.vokrug.system.component.ads.BannerConfig;
import drug.vokrug.system.component.ads.BannerLoader;

import io.reactivex.Flowable;

class MyTargetBannerLoader extends BannerLoader<MyTargetView> {

    /**
     * Slot identifier given to every SDK view this loader initialises; it cannot change after
     * construction.
     */
    private final int slotId;

    public MyTargetBannerLoader(BannerConfig bannerConfig, int slotId) {
        super(bannerConfig);
        this.slotId = slotId;
    }

    @Override
    public MyTargetView createBannerView(final FragmentActivity activity, FrameLayout holder, final String zone) {
        MyTargetView banner = new MyTargetView(activity);
        // Binds the new view to the configured slot; the holder and zone arguments play no part in
        // building it.
        banner.init(slotId, 0, false);
        return banner;
    }

    @Override
    public Flowable<MyTargetView> loadBanner(final FragmentActivity activity, final MyTargetView banner, @BannerZone String zone) {
        return null;
    }

    @Override
    protected void destroyBanner(MyTargetView banner) {
        // Base cleanup runs first and the SDK view is released afterwards; a null banner skips
        // only the release step.
        super.destroyBanner(banner);
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    protected String getProvider() {
        return "MyTarget";
    }
}
