package mvp;

import android.content.Context;

/**
 * Finds the IMVPApplication of a context: its application.
 */
public class MVPApplication {

    public static IMVPApplication from(Context context) {
        return (IMVPApplication) context.getApplicationContext();
    }
}
