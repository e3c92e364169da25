/*
 * Watches connectivity broadcasts, reports to ClientComponent whether a network is up, and times
 * how long each connection type lasts. On every broadcast onReceive reads the active network
 * through a ConnectivityManager that is fetched once. When a network is connected it updates the
 * timing stats and signals "up" only if the network was down or its type changed. When no network
 * is connected it resets the remembered type, starts a traceroute ping and signals "down". The
 * timed action is named after the last type and subtype; flushStats ends it from outside.
 */
package drug.vokrug.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import drug.vokrug.NetworkUtilsKt;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.stats.Statistics;

public class NetworkSourceChangedReceiver extends BroadcastReceiver {

    private static final String STAT_PREFIX = "connect-type.";
    private final ClientComponent clientComponent;
    /**
     * Starts as true while lastActiveNetworkType starts at 0, so a first connected broadcast whose
     * type is 0 does not call setNetworkState.
     */
    private boolean isNetwork;
    private String lastNetworkType;
    private String lastNetworkSubType;
    private int lastActiveNetworkType;

    private ConnectivityManager connectivityManager;

    public NetworkSourceChangedReceiver(ClientComponent clientComponent) {
        this.clientComponent = clientComponent;
        isNetwork = true;
        lastNetworkType = null;
        lastNetworkSubType = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any Throwable, including one thrown by the ClientComponent or stats calls, is logged to
        // CrashCollector and not rethrown out of onReceive.
        try {
            initConnectivityManager(context);
            final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (isNetworkAvailable(activeNetwork)) {
                updateStats(activeNetwork);
                // Signals "up" on a down-to-up change or a switch of network type (for example,
                // wifi to mobile), but not on repeated broadcasts for the same type.
                if (!isNetwork || activeNetwork.getType() != lastActiveNetworkType) {
                    lastActiveNetworkType = activeNetwork.getType();
                    isNetwork = true;
                    clientComponent.setNetworkState(true);
                }
            } else {
                // Resetting to -1 together with isNetwork = false guarantees that the next
                // connected broadcast passes the check above and signals "up".
                lastActiveNetworkType = -1;
                isNetwork = false;
                new TraceroutePing(context).executeTraceroute();
                clientComponent.setNetworkState(false);
            }
        } catch (Throwable th) {
            CrashCollector.logException(th);
        }
    }

    private void initConnectivityManager(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    private boolean isNetworkAvailable(NetworkInfo activeNetwork) {
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private void updateStats(NetworkInfo activeNetwork) {
        if (activeNetwork == null) { // if we can't see info about network, use old, can be empty.
            return;
        }

        String curNetworkType = activeNetwork.getTypeName();
        String curNetworkSubType = NetworkUtilsKt.getNetworkClass(activeNetwork.getSubtype());
        // Ends the timed action for the previous connection before the fields change, because
        // getStatValue reads the fields at call time; for example, going from WIFI to MOBILE
        // finishes the "wifi" action here and starts the "mobile" one below.
        if (this.lastNetworkType != null && (!this.lastNetworkType.equals(curNetworkType) || !this.lastNetworkSubType.equals(curNetworkSubType))) {
            Statistics.trackLongActionFinish("system.action", getStatValue(), null);
        }

        // Covers the first broadcast too: with no previous type, nothing is finished and a timed
        // action is started.
        if (this.lastNetworkType == null || !this.lastNetworkType.equals(curNetworkType) || !this.lastNetworkSubType.equals(curNetworkSubType)) {
            this.lastNetworkType = curNetworkType;
            this.lastNetworkSubType = curNetworkSubType;
            Statistics.trackLongActionStart("system.action", getStatValue(), null);
        }

        // Tags crash reports with the current subtype on every connected broadcast, even when it
        // is unchanged.
        CrashCollector.setString("network", curNetworkSubType);
    }

    /**
     * Finishes the action named by the last recorded type; if no network was ever seen, both
     * fields are still null and the name becomes "connect-type.null-null".
     */
    public void flushStats() {
        Statistics.trackLongActionFinish("system.action", getStatValue(), null);
    }

    private String getStatValue() {
        // Example: type "MOBILE" with subtype "3G" gives "connect-type.mobile-3g"; lowercasing
        // keeps the names uniform whatever case the platform reports.
        return (STAT_PREFIX + this.lastNetworkType + '-' + this.lastNetworkSubType).toLowerCase();
    }
}
