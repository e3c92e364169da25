/*
 * Holds one smile's bitmaps, text tags, list position and use count. setBitmap builds a drawable
 * sized to the small-smile height, getDisplayBitmap serves the small image from the cached bitmap
 * or a scaled copy, and recordUse raises the count and schedules a database save, so IRated's
 * comparator can rank smiles by use.
 */
package drug.vokrug.utils.smile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.ScreenDensity;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.DBWrapper;
import drug.vokrug.system.db.SmilesDB;
import drug.vokrug.utils.image.BitmapUtils;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class Smile implements IRated {
	private static DeviceInfo deviceInfo = DeviceInfo.collect(DVApplication.getInstance());

	private final Long smileId;

	private Bitmap cachedBitmap;
	private Bitmap bitmap;
	private final double scale;
	private Drawable drawable;

	private final List<String> tags = new ArrayList<String>();
	private final int	position;
	private int 		useCount;

	public Smile(Long smileId, Bitmap bmp, Bitmap cachedBitmap, int position,
				int count,
				double androidSmileCorrectionFactor) {
		this.smileId = smileId;
		this.scale = androidSmileCorrectionFactor;
		setBitmap(bmp);
		this.cachedBitmap = cachedBitmap;
		this.position = position;
		this.useCount = count;
	}

	public Long getSmileId() {
		return smileId;
	}

	public void setCachedBitmap(Bitmap cachedBitmap) {
		this.cachedBitmap = cachedBitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		// A null bitmap leaves the current bitmap and drawable as they are.
		if (bitmap != null) {
			int height	= DVApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.small_smile_height);
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			// Within one pixel of the target height the bitmap keeps its own bounds; otherwise
			// they are scaled to that height at the same aspect ratio, e.g. 40x30 with a target of
			// 20 gives 26x20.
			if (Math.abs(h-height) <= 1) {
				drawable.setBounds(0, 0, w, h);
			} else {
				if (!smileId.equals(-1L) && (deviceInfo.getScreenDensity() != ScreenDensity.TVDPI)) {
					Log.e("Smile", "scale smile "+smileId+" "+deviceInfo.getScreenDensity());
				}
				drawable.setBounds(0, 0, (int)(w*((float)height/h)),height);
			}
			this.drawable = drawable;
			this.bitmap = bitmap;
		}
	}

	public Bitmap getDisplayBitmap(boolean small) {
		// Only a small request with no cached bitmap scales the full bitmap by the correction
		// factor, and it does so on each call; every other case returns the cached bitmap, even
		// when it is null.
		return small && cachedBitmap == null ?
			BitmapUtils.scale(bitmap,scale) :
			cachedBitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public List<String> getTags() {
		return tags;
	}

	public void addTag(String tag) {
		tags.add(tag);
	}

	public boolean hasBitmap() {
		return bitmap != null;
	}

	public boolean isLoaded() {
		return bitmap != null && cachedBitmap != null;
	};

	@Override
	public int getPosition() {
		return position;
	}
	public Drawable getDrawable() {
		return drawable;
	}

	@Override
	public int getUseCount() {
		return useCount;
	}


	public void recordUse() {
		// The count stops at Integer.MAX_VALUE so it never wraps negative; the save runs through
		// the client timer after 1 ms.
		if (useCount != Integer.MAX_VALUE) {
			useCount++;
			ClientCore.getInstance().getTimer2().schedule(new TimerTask() {
				@Override
				public void run() {
					SmilesDB.saveSmile(Smile.this, DBWrapper.getInstance().getDatabase());
				}
			}, 1);
		}
	}

	public String toString() {
		return "Smile "+ smileId;
	}

}
