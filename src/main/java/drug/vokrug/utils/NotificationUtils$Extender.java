package drug.vokrug.utils;

import androidx.core.app.NotificationCompat;

/**
 * Adds to a notification that NotificationUtils assembles, before its sound, lights and style.
 */
public interface NotificationUtils$Extender {
    void extend(NotificationCompat.Builder builder);
}
