/*
 * Static shortcuts into the client core: getClient and getStatManager return null instead of
 * failing when the core or client is absent. The other two reach the core and the cache component
 * directly.
 */
package drug.vokrug.utils;

import android.util.Log;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IStatManager;

import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.component.CachesComponent;

public class ClientCoreUtils {

    public static IClient getClient() {
        // Null from getCore(false) makes both getClient and getStatManager return null, so callers
        // must check for it.
        IClientCore core = ClientCore.getCore(false);
        return core == null ? null : core.getClient2();
    }

    public static IStatManager getStatManager() {
        IClient client = getClient();
        return client == null ? null : client.getStatManager();
    }

    public static void registerStateListener(IStateListener listener) {
        // Unlike getClient, this goes through getInstance and has no null guard.
        ClientCore.getInstance().addStateListener(listener);
    }

    public static void trimCaches() {
        Log.d("ClientCoreUtils", "trimCache");
        CachesComponent cashComponent = CachesComponent.get();
        cashComponent.trimCache();
        // Only asks the VM to collect the memory the trim just released; collection is not
        // guaranteed.
        System.gc();
    }
}
