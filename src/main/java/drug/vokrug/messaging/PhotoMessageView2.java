/*
 * Draws a message photo with a centre-crop matrix straight onto the canvas, using the same
 * ratio-based height rule as PhotoMessageView. A light grey fill with a centred icon marks a
 * missing photo, and a white fill shows while the bitmap is still null.
 */
package drug.vokrug.messaging;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class PhotoMessageView2 extends AbsPhotoMessageView {

    private int loadingPhotoBgColor = 0xFFFFFFFF;
    private int noPhotoBgColor = 0xFFDFDFDF;

    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private Drawable noPhotoDrawable;

    public PhotoMessageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // With w = 300: no photo gives 100; ratio 2 gives 150; ratio 0.5 or the unset 0 gives 300.
        int h = noPhoto ? w / 3 : (int) Math.min(w / ratio, w);
        setMeasuredDimension(w, h);
    }

    private void updateMatrix() {
        matrix.reset();
        float widthRatio = getMeasuredWidth() / (float) photo.getWidth();
        // The larger scale fills the view. The bitmap is centred vertically only, so extra width
        // is cut off on the right.
        float ratio = Math.max((float) getMeasuredHeight() / photo.getHeight(), widthRatio);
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
            canvas.drawColor(noPhotoBgColor);
            canvas.save();
            // Relies on onPhotoEmptinessChange having loaded the icon when noPhoto became true.
            canvas.translate((canvas.getWidth() - noPhotoDrawable.getIntrinsicWidth()) / 2, (canvas.getHeight() - noPhotoDrawable.getIntrinsicHeight()) / 2);
            noPhotoDrawable.draw(canvas);
            canvas.restore();
            return;
        }

        if (photo == null) {
            canvas.drawColor(loadingPhotoBgColor);
            return;
        }

        updateMatrix();
        canvas.drawBitmap(photo, matrix, paint);
    }

    @Override
    protected void onPhotoEmptinessChange(boolean noPhoto) {
        if (noPhoto) {
            // Bounds are set at the icon's own size once, so draw only has to translate the
            // canvas.
            noPhotoDrawable = getResources().getDrawable(R.drawable.ic_no_photo);
            noPhotoDrawable.setBounds(0, 0, noPhotoDrawable.getIntrinsicWidth(), noPhotoDrawable.getIntrinsicHeight());
        } else {
            noPhotoDrawable = null;
        }
    }
}
