package drug.vokrug.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Keeps the install referrer that the store hands over (extra "referrer", a query string) and reads
 * from it the id of the user whose invitation led to this install (its "from" parameter).
 */
public class MarketReferralReceiver extends BroadcastReceiver {
    private static final String PREFS_NAME = "marketReferral";
    private static final String REFERRER = "referrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra(REFERRER);
        if (referrer != null) {
            prefs(context).edit().putString(REFERRER, referrer).apply();
        }
    }

    /**
     * Null when no referrer was stored or it names no numeric "from" id.
     */
    public static Long getFromId(Context context) {
        String referrer = prefs(context).getString(REFERRER, null);
        if (referrer == null) {
            return null;
        }
        String from = Uri.parse("?" + Uri.decode(referrer)).getQueryParameter("from");
        try {
            return from == null ? null : Long.valueOf(from);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The first login after this install, for the ad networks' conversion backend: nothing is sent.
     */
    public static void callAdsBackend(Context context) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
