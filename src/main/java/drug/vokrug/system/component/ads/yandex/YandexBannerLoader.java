/*
 * Loads Yandex SDK 320x50 banners into a view built for one ad unit id and throttles them by the
 * config's update period. createBannerView builds the view. loadBanner wraps a single load in a
 * Flowable and leaves emission to the base class's onSuccessLoading and onFailureLoading.
 * destroyBanner detaches the listener before destroying the view. lastTimeLoaded is an instance
 * field, so one successful load holds back reloads of every banner this loader serves until the
 * period has passed.
 */
package drug.vokrug.system.component.ads.yandex;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import drug.vokrug.R;
import drug.vokrug.ad.BannerZone;
import drug.vokrug.system.component.ads.BannerConfig;
import drug.vokrug.system.component.ads.BannerLoader;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

class YandexBannerLoader extends BannerLoader<BannerAdView> {

    /**
     * Time in ms of the last successful load, set only in onAdLoaded. Its starting value of zero
     * lets the first call pass the check for any period shorter than the current epoch time.
     */
    private long lastTimeLoaded = 0L;
    private final String blockId;

    public YandexBannerLoader(BannerConfig bannerConfig, String blockId) {
        super(bannerConfig);
        this.blockId = blockId;
    }

    @Override
    public BannerAdView createBannerView(FragmentActivity activity, FrameLayout bannerHolder, String key) {
        BannerAdView view = new BannerAdView(activity);
        view.setId(R.id.banner);
        view.setAdSize(AdSize.BANNER_320x50);
        view.setAdUnitId(blockId);
        return view;
    }

    @Override
    public Flowable<BannerAdView> loadBanner(FragmentActivity activity, BannerAdView banner, @BannerZone String key) {
        return Flowable.create(subscriber -> {
            // With updatePeriod 60000 and a load 30000 ms ago, the difference of 30000 is not
            // greater, so no request is made and the Flowable neither emits nor completes. Failed
            // loads leave lastTimeLoaded unchanged, so they do not start the wait.
            long now = System.currentTimeMillis();
            if (now - lastTimeLoaded > config.updatePeriod) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // Replaces any listener left by an earlier call on the same view, so only the
                // latest subscriber receives this banner's callbacks.
                banner.setBannerAdEventListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        lastTimeLoaded = System.currentTimeMillis();
                        onSuccessLoading(activity, banner, subscriber);
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {
                        onFailureLoading(adRequestError.getDescription(), banner, subscriber);
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onLeftApplication() {
                        // Leaving the app is what is counted as a click here; onAdClicked itself
                        // records nothing.
                        trackEvent(State.CLICK, key);
                    }

                    @Override
                    public void onReturnedToApplication() {
                    }

                    @Override
                    public void onImpression(ImpressionData impressionData) {
                        // The impression callback, not load success, records the banner as shown.
                        trackEvent(State.SUCCESSFULLY_SHOWN, key);
                    }
                });
                banner.loadAd(adRequest);
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    protected void destroyBanner(BannerAdView banner) {
        // Base class cleanup runs first; the null check guards only the SDK calls that follow it.
        super.destroyBanner(banner);
        if (banner != null) {
            banner.setBannerAdEventListener(null);
            banner.destroy();
        }
    }

    @Override
    protected String getProvider() {
        return "YandexMediation";
    }
}
