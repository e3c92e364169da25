/*
 * Adapts one internal promotion config entry to the IAd interface so native ad slots can show it.
 * The text getters read straight from the config item. registerView loads the icon asynchronously,
 * logs a show event and attaches one shared click handler that logs the click and opens the item's
 * link. The single icon subscription is held in a field, so a later registerView or stopShowing
 * cancels it and a stale image cannot land in a reused view.
 */
package drug.vokrug.system.component.ads.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.imageloader.IImageLoader;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class InternalAd implements IAd {

    private final InternalAdHolder holder;
    private final InternalAdConfigItem configItem;

    private final int[] bannerSize;

    /**
     * Starts out already disposed, so the first registerView can dispose it without a null check.
     */
    private Disposable iconDisposable = Disposables.disposed();

    public InternalAd(InternalAdHolder holder, InternalAdConfigItem item, int[] bannerSize) {
        this.holder = holder;
        this.configItem = item;
        this.bannerSize = bannerSize;
    }

    @Override
    public String getAppName() {
        return configItem.title;
    }

    @Override
    public CharSequence getCallToActionTitle() {
        return configItem.callToAction;
    }

    @Override
    public int[] getBannerSize() {
        return bannerSize;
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
        return configItem.text;
    }

    @Override
    public void registerView(final Context ctx, ViewGroup main, final ImageView icon, TextView cta, final String zone) {
        // Shows a placeholder drawable while the real icon loads; an OutOfMemoryError while
        // decoding it is logged, and the icon keeps whatever it showed before instead of the app
        // crashing.
        try {
            icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.loader_dark));
        } catch (OutOfMemoryError e) {
            CrashCollector.logException(e);
        }
        ImageReference ref = ImageType.LINK.getRef(configItem.iconId);
        // Cancels any earlier icon load for this ad before starting a new one, so repeated
        // registration never leaves two loads competing to set the same ImageView.
        iconDisposable.dispose();
        // The bitmap is delivered on the UI thread because ImageView may only be changed there;
        // load errors go to RxUtilsKt.LOG_THROWABLE instead of being thrown.
        iconDisposable = IImageLoader.Companion.getInstance().getImage(ref.getType(), ref.getId(), ShapeProvider.ORIGINAL)
                .observeOn(UIScheduler.uiThread())
                .subscribe(pair -> icon.setImageBitmap(pair.getFirst()), RxUtilsKt.LOG_THROWABLE);
        // The event key is built as ad.Internal.promo.shown.<zone>.<iconId>; for example, zone
        // "chat" with icon 42 gives ad.Internal.promo.shown.chat.42.
        Statistics.systemAction("ad." + getAdProvider() + ".shown." + zone + "." + configItem.iconId);
        UnifyStatistics.clientAdvertising("show", "internal", zone, "native");
        // One listener serves the container, the icon and the call-to-action view, so a tap on any
        // of them logs the same click events and opens the same link.
        View.OnClickListener onClick = (View v) -> {
            String message = "ad." + getAdProvider() + ".onClick." + zone;
            Statistics.userAction(message);
            Statistics.systemAction(message + "." + configItem.iconId);
            UnifyStatistics.clientAdvertising("click", "internal", zone, "native");
            configItem.open(ctx);
        };
        main.setOnClickListener(onClick);
        icon.setOnClickListener(onClick);
        cta.setOnClickListener(onClick);
    }

    @Override
    public String getAdProvider() {
        return "Internal.promo";
    }

    @Override
    public AdHolder getHolder() {
        return holder;
    }

    @Override
    public void stopShowing() {
        // Only the icon load is cancelled; the click listeners set by registerView stay attached
        // to the views.
        iconDisposable.dispose();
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
        return true;
    }

    public final InternalAdConfigItem getConfig() {
        return configItem;
    }
}
