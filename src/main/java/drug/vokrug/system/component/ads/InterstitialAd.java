/*
 * Base class for full-screen ads. getPreloadedAd hands a ReplayProcessor to loadAdInternal, which
 * subclasses override to emit a loaded ad; the default only completes, which gives an empty
 * stream. The show, click, no-ad and error hooks log statistics under the provider name, and
 * show() marks the ad as shown.
 */
package drug.vokrug.system.component.ads;

import drug.vokrug.ad.IInterstitialAd;
import drug.vokrug.config.Config;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.processors.ReplayProcessor;

import java.util.concurrent.TimeUnit;

public abstract class InterstitialAd implements IInterstitialAd {

    private boolean shown = false;

    public final Flowable<InterstitialAd> getPreloadedAd() {
        // Replay keeps an ad emitted before anyone subscribes, so a load that finishes inside
        // loadAdInternal is still delivered.
        ReplayProcessor<InterstitialAd> publisher = ReplayProcessor.create();
        loadAdInternal(publisher);
        return publisher
                .timeout(Config.COMMAND_TIMEOUT_KEY.getLong(), TimeUnit.MILLISECONDS)
                .onErrorResumeNext(Flowable.empty());
    }

    protected void loadAdInternal(ReplayProcessor<InterstitialAd> publisher) {
        publisher.onComplete();
    }

    protected abstract String getProvider();

    protected void onNoAd() {
        Statistics.systemAction("ad." + getProvider() + ".promo.onNoAd.fullscreen");
    }

    public void onClick() {
        Statistics.userAction("ad." + getProvider() + ".promo.onClick.fullscreen");
        UnifyStatistics.clientAdvertising("click", StringUtils.decapitalize(getProvider())
                , "Profile", "interstitial");
    }

    protected void onError(String errorCode) {
        // Each error is first counted as a no-ad event, and then its error code is recorded
        // separately.
        onNoAd();
        Statistics.registerFailure("user.action", "ad." + getProvider() + ".promo.error.fullscreen." + errorCode);
        UnifyStatistics.clientAdvertising("error_loading", StringUtils.decapitalize(getProvider())
                , "Profile", "interstitial");
    }

    public void release() {

    }

    public boolean isShown() {
        return shown;
    }

    public void show() {
        shown = true;
        Statistics.systemAction("ad." + getProvider() + ".promo.shown.fullscreen");
        UnifyStatistics.clientAdvertising("show", StringUtils.decapitalize(getProvider())
                , "Profile", "interstitial");
    }
}
