package drug.vokrug.utils.cache;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

/**
 * Keeps the API 12 call apart so it only runs when SDK_INT allows it.
 */
@TargetApi(12)
class CacheUtils$BitmapHoneycombMR1 {

	static int getByteCount(Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
