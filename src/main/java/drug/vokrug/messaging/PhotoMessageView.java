/*
 * Draws the message photo clipped to a rounded rectangle with a soft shadow, using a BitmapShader
 * made when a bitmap is set. Height follows the photo's aspect ratio, capped at the width. When
 * the photo is marked absent it draws an icon on one side. While the bitmap is still null it draws
 * a chat bubble background.
 */
package drug.vokrug.messaging;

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
import android.view.View;

import drug.vokrug.ContextUtilsKt;

public class PhotoMessageView extends AbsPhotoMessageView {

    private final Paint paint;
    private BitmapShader shader;
    private final RectF rect = new RectF();
    private Drawable noPhotoDrawable;

    private final float cornerRadius;
    private final Drawable noPhotoBg;

    private final Matrix matrix = new Matrix();

    private final boolean rtl;

    public PhotoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        } else {
            rtl = ContextUtilsKt.isRtl();
        }

        paint = new Paint();
        // Shadow of radius 1 shifted 1 px down in translucent black.
        paint.setShadowLayer(1, 0, 1, 0x44000000);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.chat_bubble_corner_radius);
        // Stays null in edit mode; draw returns early there anyway.
        noPhotoBg = isInEditMode() ? null : ChatBubbleDrawable.Companion.createOutcomePhoto(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // Example with w = 600: ratio 1.5 gives 400; ratio 0.5 gives 1200, capped to 600; no photo
        // gives 200; ratio still 0 makes w / 0 infinite, so min yields 600.
        int h = noPhoto ? w / 3 : (int) Math.min(w / ratio, w);
        setMeasuredDimension(w, h);
    }

    private void updateMatrix() {
        matrix.reset();
        // Takes the larger of the two scales so the bitmap covers the whole view. Example: view
        // 600x400, bitmap 1000x500 gives 0.6 and 0.8; 0.8 makes it 800x400 with no vertical shift,
        // and the extra 200 px spill past the right edge.
        float widthRatio = getMeasuredWidth() / (float) photo.getWidth();
        float ratio = Math.max((float)getMeasuredHeight() / photo.getHeight(), widthRatio);
        matrix.setScale(ratio, ratio);
        matrix.postTranslate(0, (getMeasuredHeight() - photo.getHeight() * ratio) / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        if (isInEditMode()) {
            super.draw(canvas);
            return;
        }

        if (noPhoto) {
            canvas.save();
            // Icon sits at the left edge when rtl is set, otherwise at the right edge, and is
            // vertically centred.
            canvas.translate(rtl ? 0 : canvas.getWidth() - noPhotoDrawable.getIntrinsicWidth(), (canvas.getHeight() - noPhotoDrawable.getIntrinsicHeight()) / 2);
            noPhotoDrawable.draw(canvas);
            canvas.restore();
            return;
        }

        if (photo == null) {
            if (noPhotoBg != null) {
                noPhotoBg.setBounds(canvas.getClipBounds());
                noPhotoBg.draw(canvas);
            }
            return;
        }

        updateMatrix();
        updateRect();

        // Matrix and rect are rebuilt on every draw because the view size can change after the
        // shader was made.
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    private void updateRect() {
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onPhotoSet(Bitmap photo) {
        super.onPhotoSet(photo);
        // CLAMP repeats the edge pixels if the scaled bitmap falls short of the rectangle.
        shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onPhotoEmptinessChange(boolean noPhoto) {
        if (noPhoto) {
            noPhotoDrawable = getResources().getDrawable(R.drawable.ic_no_photo);
            noPhotoDrawable.setBounds(0, 0, noPhotoDrawable.getIntrinsicWidth(), noPhotoDrawable.getIntrinsicHeight());
        } else {
            noPhotoDrawable = null;
        }
    }
}
