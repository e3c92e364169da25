/*
 * Draws a photo message in one of four ways. In the editor it uses the default drawing. With no
 * photo it shows an icon centred on a light grey fill. While the photo is pending it fills the
 * view with white. Otherwise it draws the bitmap through a matrix that scales it to cover the view
 * and centres it vertically. Its sizing rules match PhotoMessageView.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import fr.im.R;

public class PhotoMessageView2 extends AbsPhotoMessageView {
	private Matrix bitmapMatrix = new Matrix();
	private Paint paint;
	private Drawable noPhotoDrawable;
	/**
	 * White fill used while the photo is not yet available.
	 */
	private int emptyColor = 0xFFFFFFFF;
	/**
	 * Grey fill drawn behind the no-photo icon.
	 */
	private int backgroundColor = 0xFFDFDFDF;

	public PhotoMessageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int maxDimen = getMeasuredWidth();
		int width = maxDimen;
		int height;
		if (noPhoto) {
			// With no photo the height is a third of the width. Otherwise it is width /
			// aspectRatio, capped at the width.
			height = width / 3;
		} else {
			height = (int) Math.min(width / aspectRatio, maxDimen);
		}
		setMeasuredDimension(width, height);
	}

	private void updateMatrix() {
		bitmapMatrix.reset();
		// The larger of the two ratios makes the bitmap fill the view. Vertical overflow is split
		// evenly, and horizontal overflow extends past the right edge.
		float scale = Math.max((float) getMeasuredWidth() / photo.getWidth(), (float) getMeasuredHeight() / photo.getHeight());
		float translateY = (getMeasuredHeight() - scale * photo.getHeight()) / 2;
		bitmapMatrix.setScale(scale, scale);
		bitmapMatrix.postTranslate(0, translateY);
	}

	@Override
	public void draw(Canvas canvas) {
		if (isInEditMode()) {
			super.draw(canvas);
		} else if (noPhoto) {
			canvas.drawColor(backgroundColor);
			canvas.save();
			// Unlike PhotoMessageView, the icon is centred both horizontally and vertically.
			canvas.translate((canvas.getWidth() - noPhotoDrawable.getIntrinsicWidth()) / 2, (canvas.getHeight() - noPhotoDrawable.getIntrinsicHeight()) / 2);
			noPhotoDrawable.draw(canvas);
			canvas.restore();
		} else if (photo == null) {
			canvas.drawColor(emptyColor);
		} else {
			updateMatrix();
			canvas.drawBitmap(photo, bitmapMatrix, paint);
		}
	}

	@Override
	protected void onNoPhotoChanged(boolean noPhoto) {
		if (noPhoto) {
			noPhotoDrawable = getResources().getDrawable(R.drawable.ic_no_photo);
			noPhotoDrawable.setBounds(0, 0, noPhotoDrawable.getIntrinsicWidth(), noPhotoDrawable.getIntrinsicHeight());
		} else {
			noPhotoDrawable = null;
		}
	}
}
