/*
 * Turns a holder's request for more ads into a throttled GET request for native ads from the ad
 * server, tagged with device and user parameters from AdsContext. Each zone has its own
 * last-request time. A request is sent only when the time limit has passed, the configured count
 * is nonzero, and the holder is not in a full pause. The JSON reply comes back through
 * RequestHandlerSuccessListener to handleResponse, which parses it into Ad objects and passes them
 * to the holder's addAds2.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import drug.vokrug.system.component.ads.pubnative.cfg.AdsConfig;
import drug.vokrug.crash.CrashCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RequestHandler {

    private final AdsConfig config;
    private Map<Integer, Long> lastRequestTimes = new HashMap<Integer, Long>();

    public RequestHandler(AdsConfig config) {
        this.config = config;
    }

    private Uri buildRequestUri(PubNativeAdHolder holder, int zone) {
        AdsConfig config = this.config;
        AdsContext context = holder.getAdsContext();
        Uri.Builder builder = Uri.parse("https://api.pubnative.net/api/partner/v2/promotions/").buildUpon();
        builder.appendPath("native");

        // Uses the global requestCount unless zones are enabled and the zone has its own entry,
        // looked up by the zone number as a string: for zone 3 with {"3": 5}, ad_count is 5.
        String count = String.valueOf(config.requestStrategy.requestCount);
        if (config.zones.zonesEnabled) {
            Integer zoneCount = config.zones.zonesRequestCounts.get(String.valueOf(zone));
            if (zoneCount != null) {
                count = String.valueOf(zoneCount);
            }
        }

        Log.e("Ads", "request for zone "+zone+", with count "+count);

        builder.appendQueryParameter("app_token", context.appToken);
        builder.appendQueryParameter("bundle_id", context.bundleId);
        builder.appendQueryParameter("os", context.osName);
        builder.appendQueryParameter("os_version", context.osVersion);
        builder.appendQueryParameter("device_model", context.deviceModel);
        builder.appendQueryParameter("locale", context.locale);
        builder.appendQueryParameter("ad_count", count);
        builder.appendQueryParameter("zone_id", String.valueOf(zone));
        builder.appendQueryParameter("android_imei", context.imei);
        builder.appendQueryParameter("icon_size", context.iconSize);

        // Age and gender are sent only when the request strategy allows each of them.
        if (config.requestStrategy.provideAge) {
            builder.appendQueryParameter("age", String.valueOf(context.age));
        }
        if (config.requestStrategy.provideSex) {
            builder.appendQueryParameter("gender", context.isMale ? "male" : "female");
        }

        return builder.build();
    }

    public void requestZoneAds(PubNativeAdHolder holder, int zone) {
        long now = System.currentTimeMillis();
        Long lastRequestTime = lastRequestTimes.get(zone);
        // A zone that has never requested starts from 0, so its first request passes the time
        // limit.
        if (lastRequestTime == null) lastRequestTime = 0L;
        // Because of Math.abs, a clock set backwards still counts as elapsed time; now 1000 with a
        // last time of 5000 counts as 4000.
        long spentTime = Math.abs(now - lastRequestTime);
        boolean timeout = spentTime >= config.requestStrategy.requestTimeLimit;
        // A requestCount of 0 turns off all ad requests.
        boolean canRequest = timeout && config.requestStrategy.requestCount != 0;
        // Pause when full: with a limit of 80, a filledPercent of 90, a timeout of 60000 and the
        // last add 30 seconds ago, the request is refused until 60 seconds have passed since that
        // add.
        if (canRequest && config.requestStrategy.enableSleepWhenFull
                && holder.filledPercent > config.requestStrategy.sleepWhenFullPersentLimit) {
            // disable requesting when full-filled
            canRequest = now - holder.lastAddTime >= config.requestStrategy.sleepWhenFullTimeout;
        }

        if (canRequest) {
            String url = buildRequestUri(holder, zone).toString();
            // the query holds the app token and the device id, so it is not logged
            Ad.logDebug("request url: " + Uri.parse(url).buildUpon().clearQuery().build());

            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                    new RequestHandlerSuccessListener(this, holder, zone),
                    new RequestHandlerErrorListener(this));

            holder.requestQueue.add(request);

            // The time is recorded when the request is sent, not when it succeeds, so a failed
            // request still blocks this zone until requestTimeLimit has passed.
            lastRequestTimes.put(zone, System.currentTimeMillis());
        }
    }

    /**
     * If the top-level "ads" array is missing, the exception is reported and nothing reaches the
     * holder, so filledPercent and lastAddTime stay unchanged.
     */
    final void handleResponse(JSONObject response, PubNativeAdHolder holder, int zone) {
        try {
            holder.addAds2(zone, parseAds(response, holder));
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
    }

    private List<Ad> parseAds(JSONObject response, PubNativeAdHolder holder) throws JSONException {
        List<Ad> result = new ArrayList<Ad>();
        JSONArray ads = response.getJSONArray("ads");
        for (int i = 0, count = ads.length(); i < count; ++i) {
            try {
                JSONObject item = ads.getJSONObject(i);

                Ad ad = new Ad(holder);
                ad.title = getStringOrNull(item, "title");
                ad.description = getStringOrNull(item, "description");
                ad.ctaText = getStringOrNull(item, "cta_text");
                ad.iconUrl = getStringOrNull(item, "icon_url");
                ad.bannerUrl = getStringOrNull(item, "banner_url");
                ad.portraitBannerUrl = getStringOrNull(item, "portrait_banner_url");
                ad.clickUrl = getStringOrNull(item, "click_url");
                ad.storeId = getStringOrNull(item, "store_id");

                // An item without a beacons array throws here and is skipped as a whole. If there
                // are several impression beacons, the last one wins.
                JSONArray beacons = item.getJSONArray("beacons");
                for (int j = 0, len = beacons.length(); j < len; ++j) {
                    JSONObject beacon = beacons.getJSONObject(j);
                    String type = beacon.getString("type");
                    if ("impression".equals(type)) {
                        ad.impressionUrl = beacon.getString("url");
                    }
                }

                result.add(ad);
                Ad.logDebug("parseJSON() parsed ad: " + ad + ", icon url: " + ad.iconUrl);
            } catch (JSONException e) {
                // skip this ad
                Ad.logError("parseJSON() error parsing: " + e);
                CrashCollector.logException(e);
            }
        }
        return result;
    }

    /**
     * Absent keys give null instead of an exception, so only missing beacons or a malformed item
     * cause an ad to be dropped.
     */
    private String getStringOrNull(JSONObject json, String key) throws JSONException {
        return json.has(key) ? json.getString(key) : null;
    }


}
