package drug.vokrug.utils;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The registry of windows (root views) that the app offers to view-inspection tools, by name. No
 * inspection server runs here: it keeps the windows that are added until they are removed.
 */
public class ViewServer {
    private static ViewServer instance;

    private final Map<View, String> windows = new WeakHashMap<>();

    public static synchronized ViewServer get(Context context) {
        if (instance == null) {
            instance = new ViewServer();
        }
        return instance;
    }

    public synchronized void addWindow(View view, String name) {
        windows.put(view, name);
    }

    public synchronized void removeWindow(View view) {
        windows.remove(view);
    }
}
