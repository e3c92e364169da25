/*
 * Shared cache helpers. They measure a bitmap's memory footprint for size-limited caches and
 * resolve named subfolders of the app's cache directory, creating them on demand.
 */
package drug.vokrug.utils.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;

public class CacheUtils {

	/**
	 * Row bytes times height is the fallback; from API 12 on, getByteCount replaces it.
	 */
	public static int getBitmapSize(Bitmap bitmap) {
		// Pre HC-MR1
		int result = bitmap.getRowBytes() * bitmap.getHeight();

		// HC-MR1
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			result = BitmapHoneycombMR1.getByteCount(bitmap);
		}

		return result;
	}

	public static File getSubCacheDir(Context context, String dirName) {
		// The cache folder always comes from the application context, whatever context is passed
		// in.
		Context appContext = context.getApplicationContext();
		File cacheDir = new File(appContext.getCacheDir(), dirName);
		// The mkdirs result is ignored, so the path is returned even if creation failed.
		if (!cacheDir.exists()) {
			//noinspection ResultOfMethodCallIgnored
			cacheDir.mkdirs();
		}
		return  cacheDir;
	}

	/**
	 * Keeps the API 12 call in a separate class that is reached only after the version check in
	 * getBitmapSize.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	static class BitmapHoneycombMR1 {

		static int getByteCount(Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	}
}
