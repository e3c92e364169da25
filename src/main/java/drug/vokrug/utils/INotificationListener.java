/*
 * Callback for a posted notification and for a removal.
 */
package drug.vokrug.utils;

import android.app.Notification;

public interface INotificationListener {
    void onNotificationPosted(Notification notification);
    void onNotificationRemoved();
}
