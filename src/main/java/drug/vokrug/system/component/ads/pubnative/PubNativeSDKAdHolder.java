/*
 * Ad holder registered under the name PubNativeSDK. It answers every availability query from a
 * flag that starts false, whatever the zone or ignoreFrequency, and no code in this class sets
 * that flag. loadAd leaves its emitter untouched and destroy does nothing, so adShown is the only
 * method that records anything.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;

import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.component.ads.config.AdsConfig;

import io.reactivex.FlowableEmitter;

public class PubNativeSDKAdHolder extends AdHolder {

    public static final String NAME = "PubNativeSDK";
    private final Context context;
    private final AdsConfig adsConfig;

    private boolean isAvailable = false;

    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";

    public PubNativeSDKAdHolder(Context context, AdsContext adsContext, AdsConfig adsConfig) {
        super();
        this.context = context;
        this.adsConfig = adsConfig;
    }

    @Override
    public Boolean isAvailable(String zone, boolean ignoreFrequency) {
        return isAvailable;
    }

    @Override
    public void loadAd(FlowableEmitter<? super IAd> emitter, String zone) {
    }

    @Override
    public void adShown(IAd ad, String zone) {
        // For zone "feed" this records ad.PubNativeSDK.adShown.feed; the ad argument does not
        // change the key.
        Statistics.systemAction("ad." + NAME + ".adShown." + zone);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void destroy() {

    }
}
