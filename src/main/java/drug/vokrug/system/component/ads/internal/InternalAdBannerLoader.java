/*
 * Supplies banners for internal promotions. createBannerView inflates a layout, picks a config
 * item by weighted random choice and binds its title, text, icon and click behaviour. Nothing is
 * fetched, so loadBanner reports success at once. The refresh period, the main-thread scheduler
 * and the provider name are override values that the BannerLoader base reads.
 */
package drug.vokrug.system.component.ads.internal;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.IMainActivity;
import drug.vokrug.ad.BannerZone;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.random.WeighRandomChoice;
import drug.vokrug.system.component.ads.BannerConfig;
import drug.vokrug.system.component.ads.BannerLoader;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

class InternalAdBannerLoader extends BannerLoader<View> {

    private final WeighRandomChoice<InternalAdConfigItem> chooser;

    public InternalAdBannerLoader(BannerConfig bannerConfig, WeighRandomChoice<InternalAdConfigItem> chooser) {
        super(bannerConfig);
        this.chooser = chooser;
    }

    @Override
    public View createBannerView(final FragmentActivity activity, FrameLayout holder, final String zone) {
        View banner = LayoutInflater.from(activity).inflate(R.layout.internal_ad_banner, null);
        // Only the first element of the weighted random list is used; if the chooser returns
        // nothing, the bare inflated layout is returned with no text, icon or click handler.
        final List<InternalAdConfigItem> configItems = chooser.createRandomList();
        if (configItems.isEmpty()) {
            return banner;
        }
        TextView title = banner.findViewById(fr.im.R.id.title);
        TextView description = banner.findViewById(fr.im.R.id.description);
        final ImageView icon = banner.findViewById(fr.im.R.id.icon);
        final InternalAdConfigItem configItem = configItems.get(0);
        title.setText(configItem.title);
        description.setText(configItem.text);
        // Posting to the view delays the image request until the view is attached to a window,
        // which it may not be right after inflation.
        icon.post(() -> ImageHelperKt.showServerImage(icon, ImageType.LINK.getRef(configItem.iconId), ShapeProvider.ORIGINAL));
        banner.setOnClickListener((View v) -> {
            Log.d("BANNER", "click on " + v + " " + v.getContext());
            Components.getStatUseCases().reportEvent("user_banner_click", zone);
            final Context context = v.getContext();
            // Inside the main activity the link opens straight away. From any other
            // FragmentActivity the user must first confirm in a dialog. Any other context gets no
            // reaction beyond the log and stat event.
            if (context instanceof IMainActivity) {
                configItem.open(activity);
            } else if (context instanceof FragmentActivity) {
                new ConfirmDialog().setCaption(L10n.localize("internal_ad_banner_warning"))
                        .setPositiveText(L10n.localize("ok"))
                        .setNegativeText(L10n.localize("cancel"))
                        .setPositiveAction(() -> {configItem.open(context);})
                        .show((FragmentActivity) context, true, "banner_warning");
            }
        });
        return banner;
    }

    @Override
    public Flowable<View> loadBanner(FragmentActivity activity, View banner, @BannerZone String zone) {
        // Success is signalled synchronously because createBannerView has already bound the view
        // fully, and the same view is then emitted once.
        onSuccessLoading(activity, banner, null);
        return Flowable.just(banner);
    }

    @Override
    protected long getUpdatePeriod() {
        return 1000;
    }

    @Override
    protected Scheduler getScheduler() {
        // The base gets the Android main-thread scheduler, which matches the view work done in
        // createBannerView.
        return AndroidSchedulers.mainThread();
    }

    @Override
    protected String getProvider() {
        return "Internal";
    }
}
