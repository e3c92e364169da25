package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The ad holders' HTTP request queue, cached in the app's cache folder; the caller starts and stops it.
 */
public final class VolleyUtils {

    private VolleyUtils() {
    }

    public static RequestQueue createRequestQueue(Context context) {
        return new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
    }
}
