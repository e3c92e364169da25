/*
 * Resolves named subdirectories of the app's internal or external cache directory, creating them
 * when absent, and reports a bitmap's byte count.
 */
package drug.vokrug;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class CacheUtils {
    public static int bitmapSize(Bitmap bitmap) {
        // Counts bytes per row times height. For example, a 100x100 ARGB_8888 bitmap gives
        // 100*4*100 = 40000.
        return bitmap.getByteCount();
    }

    public static File createExternalCacheDir(Context context, String subname) {
        // getExternalCacheDir returns null when external storage is unavailable. new File(null,
        // subname) then resolves subname as a relative path.
        File directory = context.getApplicationContext().getExternalCacheDir();
        return getCacheDir(subname, directory);
    }

    public static File createCacheDir(Context context, String subname) {
        File directory = context.getApplicationContext().getCacheDir();
        return getCacheDir(subname, directory);
    }

    private static File getCacheDir(String subname, File directory) {
        File cacheDir = new File(directory, subname);
        // The mkdirs result is not checked, so the returned File may not exist if creation failed.
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
}
