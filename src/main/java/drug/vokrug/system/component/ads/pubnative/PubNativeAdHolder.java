/*
 * Keeps a list of ads for each zone and hands them out one per call, taking unused ads first and
 * otherwise the one shown longest ago. Running low triggers a new request through RequestHandler,
 * which applies its own throttling and later calls addAds2 with the parsed ads. addAds2 drops ads
 * whose title is already in the zone and updates the filledPercent and lastAddTime values that
 * RequestHandler reads to pause requests. notifyAdShown sends an impression request on the shared
 * Volley queue, and destroy stops that queue.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.system.component.ads.IAdHolder;
import drug.vokrug.system.component.ads.pubnative.cfg.AdsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages pubnative ads.
 */
public class PubNativeAdHolder implements IAdHolder {

    private final AdsContext adsContext;
    private AdsConfig config;

    /**
     * When zones are disabled, every ad lives under key 0.
     */
    private final Map<Integer, List<Ad>> adsByZone = new HashMap<Integer, List<Ad>>();

    RequestQueue requestQueue;

    private PackageManager packageManager;

    private AdEventsListener listener;

    /**
     * Statistics
     */
    long lastAddTime;
    /**
     * Percentage (0 to 100) of the last non-empty batch that was dropped as duplicates; 8
     * duplicates out of 10 received gives 80.
     */
    float filledPercent;

    private RequestHandler requestHandler;

    public PubNativeAdHolder (Context context, AdsContext adsContext, AdsConfig config) {
        if (adsContext == null || config == null) throw new IllegalArgumentException("Bad initialize params");
        this.adsContext = adsContext;
        this.config = config;

        packageManager = context.getPackageManager();

        // The queue is started here and shared: RequestHandler adds ad requests to it and
        // notifyAdShown adds impression requests.
        requestQueue = VolleyUtils.createRequestQueue(context);
        requestQueue.start();

        requestHandler = new RequestHandler(config);

        // initial request
        if (!this.config.zones.zonesEnabled) {
            // With zones disabled, zone 0 is prefilled at once; with zones enabled, nothing is
            // requested until the first takeAd for a zone.
            requestAds(0);
        }
    }

    @Override
    public IAd pollAd(int zone) {
        return takeAd(zone);
    }

    public Ad takeAd(int zone) {
        if (!config.zones.zonesEnabled) {
            zone = 0; // don't support zones, so let's use default
        }
        ensureZone(zone);

        Ad ad = pickAd(zone);
        // The unused count is taken after pickAd has stamped its choice, so that ad already counts
        // as used. With adsLeftToRequest 2 and a zone holding 3 ads of which 1 is unused, picking
        // it leaves 0 and a request follows. RequestHandler may still decline to send it.
        if (ad == null || countUnusedAds(zone) <= config.requestStrategy.adsLeftToRequest) {
            requestAds(zone);
        }
        return ad;
    }

    /**
     * Return count of ads that was not used by passing to an ui.
     */
    private int countUnusedAds(int zone) {
        int count = 0;
        for (Ad ad : adsByZone.get(zone)) {
            if (ad.usedAt == null) ++count;
        }
        return count;
    }

    /**
     * Needed before any adsByZone.get, because the loops over the list would fail on a zone that
     * has no entry.
     */
    private void ensureZone(int zone) {
        if (!adsByZone.containsKey(zone)) {
            adsByZone.put(zone, new ArrayList<Ad>());
        }
    }

    private final Response.Listener<String> successListener = new PubNativeAdHolderSuccessListener(this);
    private final Response.ErrorListener errorListener = new PubNativeAdHolderErrorListener(this);


    /**
     * Returns the first ad in list order whose usedAt is null. Otherwise it returns the ad with
     * the smallest usedAt; with stamps 500, 300 and 900 it picks the second. The chosen ad is
     * restamped with the current time, so the next call rotates to another ad. It returns null
     * only for an empty zone.
     */
    private Ad pickAd(int zone) {
        long now = System.currentTimeMillis();

        Ad theAd = null;
        for (Ad ad : adsByZone.get(zone)) {
            // first - try find unused ad
            if (ad.usedAt == null) {
                ad.usedAt = now;
                return ad;
            }

            // further - find oldest ad
            if (theAd == null || ad.usedAt < theAd.usedAt) {
                theAd = ad;
            }
        }

        // update oldest ad usage time
        if (theAd != null) {
            theAd.usedAt = now;
        }

        return theAd;
    }

    private void requestAds(int zone) {
        requestHandler.requestZoneAds(this, zone);
    }

    /**
     * Each incoming ad is compared with the zone list as it grows, so duplicates inside the same
     * batch are caught as well. An ad with a null title never matches and is always added.
     */
    void addAds2 (int zone, List<Ad> ads) {
        ensureZone(zone);
        int requestedAds = ads.size();
        int ignoredAds = 0;
        List<Ad> zoneAds = adsByZone.get(zone);
        for (Ad ad : ads) {
            boolean shouldAdd = true;
            for (Ad existing : zoneAds) {
                if (existing.title == null || !existing.title.equals(ad.title)) continue;
                shouldAdd = false;
                Ad.logDebug("addAds() Ignore ad(duplicate): " + existing);
                break;
            }
            if (shouldAdd) {
                zoneAds.add(ad);
            } else {
                ignoredAds++;
            }
        }

        // An empty batch leaves filledPercent unchanged but still resets lastAddTime, which
        // restarts the sleep timeout in RequestHandler.
        if (requestedAds > 0) {
            filledPercent = (float) ignoredAds / (float) requestedAds;
            filledPercent *= 100;
        }
        lastAddTime = System.currentTimeMillis();

        Ad.logDebug("addAds() filledPercent = " + filledPercent);

        if (listener != null) {
            listener.newAds(requestedAds, ignoredAds);
        }
    }

    @Override
    public void destroy() {
        adsByZone.clear();
        requestQueue.stop();
        listener = null;
    }

    @Override
    public void notifyAdShown(IAd baseAd) {
        if (!(baseAd instanceof Ad)) {
            return;
        }
        Ad ad = (Ad) baseAd;
        Ad.logDebug("adShown() for ad " + ad);
        String url = ad.impressionUrl;
        // The installed flag is appended only when install tracking is enabled and the package
        // named by the ad's store id is found on the device.
        if (config.trackInstall && isPackageInstalled(ad.storeId)) {
            url += "&installed=1";
        }
        StringRequest request = new StringRequest(url, successListener, errorListener);
        requestQueue.add(request);
    }

    /**
     * Returns true if package with a given name is installed on the device.
     */
    private boolean isPackageInstalled(String packageName) {
        // A NameNotFoundException means the package is absent and becomes false.
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public AdsContext getAdsContext() {
        return adsContext;
    }

}
