/*
 * Adapts a native ad from the Yandex mobile ads SDK to the app's IAd interface and pairs it with
 * the holder that produced it. Title, call-to-action and body text are read from the native ad's
 * assets on every call. Icon and banner URLs are reported as null, the banner size is an empty
 * array, and view registration and stopping do nothing.
 */
package drug.vokrug.system.component.ads.yandex;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeAd;

import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;

public class YandexAd implements IAd {

    private final NativeAd ad;
    private final YandexAdHolder holder;

    public YandexAd(YandexAdHolder holder, NativeAd ad) {
        this.ad = ad;
        this.holder = holder;
    }

    @Override
    public String getAdProvider() {
        // The same provider string is returned by YandexBannerLoader.getProvider.
        return "YandexMediation";
    }

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public AdHolder getHolder() {
        return holder;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getAppName() {
        return ad.getAdAssets().getTitle();
    }

    @Override
    public CharSequence getCallToActionTitle() {
        return ad.getAdAssets().getCallToAction();
    }

    @Override
    public CharSequence getAppDescription() {
        return ad.getAdAssets().getBody();
    }

    @Override
    public String getBannerUrl() {
        return null;
    }

    @Override
    public int[] getBannerSize() {
        // Returns an empty array rather than null, so callers get length zero instead of a null
        // reference.
        return new int[0];
    }

    @Override
    public boolean isAppodeal() {
        return false;
    }

    @Override
    public boolean isYandex() {
        return true;
    }

    /**
     * Returns the wrapped SDK object itself; registerView below does not bind it to any view.
     */
    public NativeAd getAd() {
        return ad;
    }

    @Override
    public void registerView(Context context, ViewGroup view, ImageView icon, TextView title, String key) {

    }

    @Override
    public void stopShowing() {

    }
}
