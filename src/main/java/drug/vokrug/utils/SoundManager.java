package drug.vokrug.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import drug.vokrug.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sounds that notifications play: one for messages, one for events (tones in res/raw),
 * and the volume, 0..100, that the settings give a kind of notification (100 until set).
 */
public final class SoundManager {

    private static final SoundManager instance = new SoundManager();

    private final Map<SoundNotifications.NotificationType, Integer> volumes =
            new ConcurrentHashMap<>();

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        return instance;
    }

    public void setVolume(SoundNotifications.NotificationType type, int volume) {
        volumes.put(type, volume);
    }

    public int getVolume(SoundNotifications.NotificationType type) {
        Integer volume = volumes.get(type);
        return volume == null ? 100 : volume;
    }

    public static Uri getMessageSoundUri(Context context) {
        return rawUri(context, R.raw.sound_message);
    }

    public static Uri getEventSoundUri(Context context) {
        return rawUri(context, R.raw.sound_event);
    }

    private static Uri rawUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }
}
