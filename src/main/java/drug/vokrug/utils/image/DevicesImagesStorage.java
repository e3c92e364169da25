/*
 * Maps device alias strings to bundled drawable bitmaps, decoded once in a static initializer when
 * the class is first used. The "smart" and "winmob" aliases share one bitmap, and any alias
 * without an entry, null included, falls back to the phone bitmap.
 */
package drug.vokrug.utils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.BTDeviceInfo;

import fr.im.R;

import java.util.HashMap;
import java.util.Map;

public class DevicesImagesStorage {

	private static final Map<String, Bitmap> deviceBitmaps = new HashMap<>();
	static {
		Resources resources = DVApplication.getInstance().getResources();
		Bitmap smartBmp = BitmapFactory.decodeResource(resources, R.drawable.device_smart);
		deviceBitmaps.put("phone", BitmapFactory.decodeResource(resources, R.drawable.device_phone));
		deviceBitmaps.put("comp", BitmapFactory.decodeResource(resources, R.drawable.device_comp));
		deviceBitmaps.put("note", BitmapFactory.decodeResource(resources, R.drawable.device_laptop));
		deviceBitmaps.put("smart", smartBmp);
		deviceBitmaps.put("winmob", smartBmp);
	}
	
	
	/**
	 * @return картинка устройства по его типу; для неизвестного типа - картинка телефона
	 */
	public static Bitmap getDeviceBitmap(BTDeviceInfo deviceInfo) {
		// HashMap.get returns null for an unknown or null alias, which leads to the fallback
		// below.
		Bitmap map = deviceBitmaps.get(deviceInfo.getAlias());
		if (map == null) {
			map = deviceBitmaps.get("phone");
		}
		return map;
	}

	
}
