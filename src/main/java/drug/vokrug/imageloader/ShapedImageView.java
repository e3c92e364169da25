/*
 * An ImageView that draws its content inside one of three shapes chosen by the shape field. It
 * paints an optional background shape below the content and a pressed overlay above it. onMeasure
 * keeps bounds in step with the view size, and for the path shape it also keeps shapePath in step;
 * draw and drawShape then use both. setImageDrawable swaps any BitmapFadeDrawable for a
 * ShapedBitmapFadeDrawable whose radius code matches getCornerRadius. Once setStub has given
 * non-empty text, setImageResource shows a StubDrawable instead of the resource.
 */
package drug.vokrug.imageloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.hacks.DoNotCopyStateOfParentFrameLayout;

public class ShapedImageView extends ImageView {

    /**
     * Shared by onMeasure, draw and setShape. It stays all zero until the first measure.
     */
    private RectF bounds = new RectF();
    private Paint backgroundPaint;
    private Paint pressedPaint;

    /**
     * Softens the corners of the path shape only; drawShape clears the effect for the other
     * shapes.
     */
    private PathEffect cornerEffect = new CornerPathEffect(10);

    // 1 - круг, 2 - скруглённый прямоугольник, 3 - фигура по контуру
    protected int shape = 2;
    /**
     * Built only while shape is 3. After a switch to another shape it keeps its last value but is
     * not read.
     */
    private Path shapePath;
    private final int inset = 0;

    private boolean drawBackground = false;
    private final int backgroundColor = 0;

    private String stubText;
    private boolean stubGray;

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        pressedPaint = new Paint();
        // The alpha part of this ARGB value leaves the content visible under the overlay that draw
        // paints.
        pressedPaint.setColor(0x40000000);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ShapedImageView(Context context) {
        super(context);
        initPaints();
    }

    @Override
    public void setPressed(boolean pressed) {
        // The pressed state changes only for clickable views, and only when the isParentPressed
        // check returns false. Otherwise the call is dropped and no redraw happens.
        if(isClickable() && !DoNotCopyStateOfParentFrameLayout.isParentPressed(this, pressed)) {
            super.setPressed(pressed);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounds follow every measure. With inset 0 a 100x80 view gets (0, 0, 100, 80). shapePath
        // is rebuilt here and also built in setShape from the current bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.left = inset;
        bounds.top = inset;
        bounds.right = getMeasuredWidth() - inset;
        bounds.bottom = getMeasuredHeight() - inset;
        if(isPathShape()) {
            shapePath = ShapedBitmapFadeDrawable.buildHexagonPath(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The background goes under the image drawn by super.draw, and the pressed overlay goes on
        // top of it, so these three steps must keep this order.
        if(drawBackground) {
            drawShape(canvas, bounds, backgroundPaint);
        }
        super.draw(canvas);
        if(isPressed()) {
            drawShape(canvas, bounds, pressedPaint);
        }
    }

    private void drawShape(Canvas canvas, RectF bounds, Paint paint) {
        paint.setPathEffect(isPathShape() ? cornerEffect : null);
        if(isCircleShape()) {
            // The radius is half the width, so a 100x80 view gets a circle of radius 50 centred at
            // (50, 40), which reaches past the top and bottom edges.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, paint);
        } else {
            if(isPathShape()) {
                canvas.drawPath(shapePath, paint);
            } else {
                // Rounded rectangle with corner radius 3, the same value that getCornerRadius
                // reports for this shape.
                canvas.drawRoundRect(bounds, 3, 3, paint);
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapFadeDrawable) {
            BitmapFadeDrawable src = (BitmapFadeDrawable) drawable;
            // Carries over the bitmap, the previous drawable, the animation flag and the resource
            // reference, so a fade started by ViewTarget.applyBitmap still runs in the shaped
            // copy.
            ShapedBitmapFadeDrawable dst = new ShapedBitmapFadeDrawable(getContext(), src.getBitmap(), src.previousDrawable, src.isAnimated(), src.resourceRef);
            // The radius codes are the same ones getCornerRadius returns: -1 for the circle, -2
            // for the path shape and 3 otherwise.
            if(isCircleShape()) {
                dst.setRadius(-1);
            } else if(isPathShape()) {
                dst.setRadius(-2);
            } else {
                dst.setRadius(3);
            }
            super.setImageDrawable(dst);
        } else {
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // With stub text set, resId is ignored. This also covers the placeholder that
        // ViewTarget.reuseBitmap sets, which is replaced by a letter stub.
        if(TextUtils.isEmpty(stubText)) {
            super.setImageResource(resId);
        } else {
            setImageDrawable(new StubDrawable(stubText, stubGray));
        }
    }

    public float getCornerRadius() {
        // Shape 1 gives -1 and shape 3 gives -2; any other value, including 2, gives 3.
        float radius = shape == 1 ? -1 : 3;
        return shape == 3 ? -2 : radius;
    }

    public void setStubData(UserInfo ui) {
        if(ui == null) {
            // A null user shows a gray stub at once and stores no stub data. Otherwise setStub
            // only stores the nick and the flag, which take effect at the next setImageResource.
            setImageDrawable(new StubDrawable("", true));
        } else {
            // The stub is gray whenever isValidUserId accepts the id.
            setStub(ui.getNick(), AvatarStorage.isValidUserId(ui.getId()));
        }
    }

    public void setStub(String text, boolean gray) {
        stubText = text;
        stubGray = gray;
    }

    protected boolean isPathShape() {
        return shape == 3;
    }

    protected boolean isCircleShape() {
        return shape == 1;
    }

    /**
     * The path is built here from the current bounds and rebuilt in onMeasure.
     */
    public void setShape(int shape) {
        if (this.shape != shape) {
            this.shape = shape;
            if(isPathShape()) {
                // Before the first measure the bounds are all zero, so this path has no size until
                // onMeasure rebuilds it.
                shapePath = ShapedBitmapFadeDrawable.buildHexagonPath(bounds);
            }
            invalidate();
        }
    }

    public void setDrawBackground(boolean drawBackground) {
        if (this.drawBackground != drawBackground) {
            this.drawBackground = drawBackground;
            invalidate();
        }
    }

    public int getShape() {
        return shape;
    }
}
