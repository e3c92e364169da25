package drug.vokrug.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import drug.vokrug.R;

/**
 * The sounds that notifications play: one for messages, one for events (placeholder tones in
 * res/raw).
 */
public final class SoundManager {

    private SoundManager() {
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
