/*
 * Base class for banner providers. Subclasses create a view and load it into a Flowable, then
 * report the outcome through onSuccessLoading or onFailureLoading. Those methods update the
 * loading flags, keep the current view in banner and log statistics. A successful load also sets
 * lastUpdateTime, which isCashingPeriodOver compares with config.updatePeriod. destroy() clears
 * banner at once and detaches the old view on the UI thread.
 */
package drug.vokrug.system.component.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ThreadingUtils;
import drug.vokrug.ad.BannerZone;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public abstract class BannerLoader <VIEW extends View> {

    public static final String TAG = "BANNER";
    protected static final int SEC_MS = 1000;

    protected VIEW banner;
    private boolean loaded;

    private boolean processLoading;
    protected long lastUpdateTime;
    protected final BannerConfig config;

    public enum State {
        LOADING, CREATE,
        LOADED, ERROR_LOADING, CLICK, SUCCESSFULLY_SHOWN
    }

    public BannerLoader(BannerConfig config) {
        this.config = config;
    }

    @Deprecated
    public Flowable<? extends VIEW> getBanner(final FragmentActivity activity, @BannerZone String placementId) {
        return Flowable.empty();
    }

    public abstract VIEW createBannerView(FragmentActivity activity, FrameLayout muster, @BannerZone String placementId);
    public abstract Flowable<VIEW> loadBanner(final FragmentActivity activity, VIEW bannerView, @BannerZone String placementId);

    protected abstract String getProvider();

    protected boolean isCashingPeriodOver() {
        // A zero or negative period means the banner never expires. With a period of 60000, a last
        // load 61000 ms ago gives true, and 59000 ms ago gives false.
        return config.updatePeriod > 0 && System.currentTimeMillis() - lastUpdateTime > getUpdatePeriod();
    }

    protected long getUpdatePeriod() { return config.updatePeriod; }

    protected void releaseBanner(VIEW subBannerView) {
        // Expects the parent, if there is one, to be a FrameLayout; a parent of any other type
        // makes this cast throw ClassCastException.
        FrameLayout gp = (FrameLayout) subBannerView.getParent();
        if (gp != null) {
            gp.removeView(subBannerView);
        }
    }

    protected void trackEvent(State event, String extra) {
        // Lower-casing with an English locale keeps metric keys the same on every device language;
        // for example, CLICK becomes the key suffix click.
        String state = event.toString().toLowerCase(Locale.ENGLISH);
        Statistics.systemAction("banner.promo." + getProvider() + "." + state);

        UnifyStatistics.clientAdvertising(event.name().toLowerCase(Locale.ENGLISH), StringUtils.decapitalize(getProvider())
                , "MainScreen", "banner");
        // Only clicks are also reported to the stat use cases, and only they carry the extra
        // argument.
        if (event == State.CLICK) {
            Components.getStatUseCases().reportEvent("user_banner_click", extra);
        }
    }

    protected void onFailureLoading(String error, VIEW bannerView, FlowableEmitter<? super VIEW> subscribe) {
        loaded = false;
        processLoading = false;
        destroyBanner(bannerView);
        // Completes without signalling an error, so subscribers just see an empty stream when
        // loading fails.
        subscribe.onComplete();
        trackEvent(State.ERROR_LOADING, "");
        Statistics.registerFailure("system.action", "banner.promo." + getProvider() + ".onAdError." + error);
        // Clears the field only when the failed view is the current banner, so a newer banner
        // stays in place.
        if(banner == bannerView) {
            banner = null;
        }
    }

    protected Scheduler getScheduler() {
        return Schedulers.io();
    }

    public void destroy() {
        unsubscribeFromLifecycle();
        loaded = false;
        processLoading = false;
        if (banner != null) {
            // the field is cleared below before the UI thread task may run
            final VIEW bannerToDestroy = banner;
            ThreadingUtils.runOnUIThread(() -> {
                try {
                    destroyBanner(bannerToDestroy);
                } catch (Exception e) {
                    CrashCollector.logException(e);
                }
            });
        }
        banner = null;
    }

    protected void destroyBanner(VIEW bannerView) {
        unsubscribeFromLifecycle();
        if (bannerView != null) {
            releaseBanner(bannerView);
        }
    }

    private void unsubscribeFromLifecycle() {

    }

    protected void onSuccessLoading(FragmentActivity activity, VIEW bannerView, FlowableEmitter<? super VIEW> subscribe) {
        processLoading = false;
        if (bannerView!=null) {
            banner = bannerView;
            loaded = true;
            trackEvent(State.LOADED, "");
            if (subscribe != null) {
                // Emits the view and then completes, so a subscriber receives exactly one banner;
                // with a null emitter the banner is still recorded.
                subscribe.onNext(bannerView);
                subscribe.onComplete();
            }
            // Set only on success, so a failed load does not restart the caching period.
            lastUpdateTime = System.currentTimeMillis();
        } else {
            loaded = false;
        }
    }
}
