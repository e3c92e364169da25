/*
 * Draws a photo message bubble in one of four ways, checked in this order. In the layout editor it
 * uses the default drawing. When there is no photo it shows an icon at one side. While the photo
 * is pending it shows a chat bubble drawable. Once the photo is set it draws the bitmap as a
 * rounded rectangle with a BitmapShader. The photo, noPhoto and aspectRatio values come from the
 * base class. onPhotoChanged must create the shader before a photo frame is drawn.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import drug.vokrug.system.Config;
import drug.vokrug.utils.ChatBubbleConfig;
import drug.vokrug.utils.ChatBubbleDrawable;
import drug.vokrug.utils.Utils;

import fr.im.R;

public class PhotoMessageView extends AbsPhotoMessageView {
	private final RectF bounds = new RectF();
	private Matrix shaderMatrix = new Matrix();
	private BitmapShader shader;
	private Paint paint;
	private Drawable noPhotoDrawable;
	private boolean isRtl;
	private final float cornerRadius;
	private final Drawable chatBubble;

	public PhotoMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()) {
			isRtl = getLayoutDirection() == LAYOUT_DIRECTION_LTR;
		} else {
			isRtl = Utils.isRtl();
		}
		paint = new Paint();
		// Every shape drawn with this paint gets a one-pixel downward shadow in translucent black.
		paint.setShadowLayer(1, 0, 1, 0x44000000);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.chat_bubble_corner_radius);
		if (isInEditMode()) {
			// No bubble is built in the editor, and draw checks for this null before using it.
			chatBubble = null;
		} else {
			chatBubble = ChatBubbleDrawable.createOutcome(context, Config.CHAT_WALLPAPER_STYLE.parseJsonConfig(ChatBubbleConfig.class));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int maxDimen = getMeasuredWidth();
		int width = maxDimen;
		int height;
		if (noPhoto) {
			// For example, a 600px width gives a height of 200 when there is no photo. With an
			// aspectRatio of 1.5 it gives 400, and with 0.5 the result of 1200 is capped at 600,
			// so the view is never taller than it is wide.
			height = width / 3;
		} else {
			height = (int) Math.min(width / aspectRatio, maxDimen);
		}
		setMeasuredDimension(width, height);
	}

	private void updateShaderMatrix() {
		shaderMatrix.reset();
		// The larger scale factor makes the bitmap cover the view in both directions. For example,
		// a 300x300 photo in a 600x400 view uses a scale of 2 and a translateY of (400 - 600) / 2
		// = -100, which crops the overflow evenly from top and bottom.
		float scale = Math.max((float) getMeasuredWidth() / photo.getWidth(), (float) getMeasuredHeight() / photo.getHeight());
		float translateY = (getMeasuredHeight() - scale * photo.getHeight()) / 2;
		shaderMatrix.setScale(scale, scale);
		// No x translation is applied, so any horizontal overflow is cut from the right only.
		shaderMatrix.postTranslate(0, translateY);
	}

	@Override
	public void draw(Canvas canvas) {
		if (isInEditMode()) {
			super.draw(canvas);
		} else if (noPhoto) {
			canvas.save();
			// The icon sits at the left edge when isRtl is set, at the right edge otherwise, and
			// is centred vertically. Its bounds start at 0,0, so this translation alone places it.
			canvas.translate(isRtl ? 0 : canvas.getWidth() - noPhotoDrawable.getIntrinsicWidth(), (canvas.getHeight() - noPhotoDrawable.getIntrinsicHeight()) / 2);
			noPhotoDrawable.draw(canvas);
			canvas.restore();
		} else if (photo == null) {
			if (chatBubble != null) {
				chatBubble.draw(canvas);
			}
		} else {
			updateShaderMatrix();
			// The bounds are recomputed on every draw so that the rounded rectangle follows the
			// current size.
			updateBounds();
			shader.setLocalMatrix(shaderMatrix);
			paint.setShader(shader);
			canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
		}
	}

	private void updateBounds() {
		bounds.set(0, 0, getWidth(), getHeight());
	}

	@Override
	protected void onPhotoChanged(Bitmap photo) {
		super.onPhotoChanged(photo);
		// CLAMP repeats the edge pixels wherever the scaled bitmap does not reach.
		shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	}

	@Override
	protected void onNoPhotoChanged(boolean noPhoto) {
		if (noPhoto) {
			noPhotoDrawable = getResources().getDrawable(R.drawable.ic_no_photo);
			// The icon's bounds are set to its intrinsic size so that draw can position it just by
			// translating the canvas.
			noPhotoDrawable.setBounds(0, 0, noPhotoDrawable.getIntrinsicWidth(), noPhotoDrawable.getIntrinsicHeight());
		} else {
			noPhotoDrawable = null;
		}
	}
}
