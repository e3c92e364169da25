package drug.vokrug.utils;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

/**
 * Plays the notification sounds of SoundManager, at its volume for the kind. Stays silent until the
 * login has completed, so the backlog that arrives with the login plays nothing.
 */
public class SoundNotifications {

    public enum NotificationType {
        NEW_MESSAGE,
        LIVE_CHAT,
        EVENT,
        BT_MEETING
    }

    private static final SoundNotifications instance = new SoundNotifications();

    private volatile boolean loginComplete = false;

    public static SoundNotifications getInstance() {
        return instance;
    }

    public void onLoginComplete() {
        loginComplete = true;
    }

    public void play(NotificationType type) {
        if (!loginComplete) {
            return;
        }
        android.content.Context context = StaticContext.getInstance().getContext();
        Uri uri = type == NotificationType.NEW_MESSAGE || type == NotificationType.LIVE_CHAT
                ? SoundManager.getMessageSoundUri(context)
                : SoundManager.getEventSoundUri(context);
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                ringtone.setVolume(SoundManager.getInstance().getVolume(type) / 100f);
            }
            ringtone.play();
        }
    }
}
