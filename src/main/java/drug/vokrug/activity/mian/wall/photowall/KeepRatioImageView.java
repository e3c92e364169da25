/*
 * Wraps each bitmap drawable set on the view in a ShapedBitmapFadeDrawable with corner radius
 * taken from the dip4 dimension, passes other drawables through unchanged, and then notifies an
 * optional listener. While measuring, it keeps the width offered by the parent and forces the
 * height to match the drawable's intrinsic aspect ratio, so the image scales without distortion;
 * with no drawable, normal measuring applies.
 */
package drug.vokrug.activity.mian.wall.photowall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.imageloader.ShapedBitmapFadeDrawable;
import drug.vokrug.utils.cache.mem.ResourceRef;

import fr.im.R;

public class KeepRatioImageView extends ImageView {

	private ImageChangedListener imageChangedListener;

	public KeepRatioImageView(Context context) {
		super(context);
	}

	public KeepRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeepRatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
			ResourceRef resourceRef = new ResourceRef("hack_to_ads", 1l);
			ShapedBitmapFadeDrawable d = new ShapedBitmapFadeDrawable(getContext(), bm, null, false, resourceRef);
			d.setRadius(getContext().getResources().getDimensionPixelSize(R.dimen.dip4));
			super.setImageDrawable(d);
		} else {
			super.setImageDrawable(drawable);
		}
		// The listener runs after the superclass has stored the drawable, on every call, including
		// null and non-bitmap drawables.
		if (imageChangedListener != null) {
			imageChangedListener.onImageChanged();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		if (d != null) {
			// height follows the drawable's aspect ratio for the given width
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Float division keeps fractional ratios: a 300x200 drawable at width 600 gives
			// 200f/300*600 = 400, where integer division would yield 0.
			int height = (int) ((float) d.getIntrinsicHeight() / d.getIntrinsicWidth() * width);
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}

	public void setOnImageChangeListener(ImageChangedListener imageChangedListener) {
		this.imageChangedListener = imageChangedListener;
	}

	public interface ImageChangedListener {
		void onImageChanged();
	}
}
