/*
 * Base view that forces a square size and derives outer, content and press rectangles from it by
 * inset arrays. The current shape strategy turns each rectangle into a path. onDraw fills the
 * outer shape and lets the subclass paint content into an offscreen layer. It then erases
 * everything outside the content shape with an inverted mask, and draws the subclass overlay and,
 * while pressed, the press shape. Rectangles and paths are recomputed on every measure, so inset
 * changes take effect only after a layout pass.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.views.hacks.DoNotCopyStateOfParentFrameLayout;

public abstract class ShapedView extends View {
    /**
     * Each inset array holds left, top, right and bottom distances in pixels from the view edges,
     * and the constructor fills all four from one attribute value.
     */
    @NonNull
    protected final int[] outerInsets;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    protected final int[] contentInsets;
    @NonNull
    protected final int[] pressInsets;
    private final int fillColor;
    @NonNull
    private Paint fillPaint;
    @NonNull
    private Rect outerRect;
    /**
     * Protected so subclasses can size their drawables to the clipped content area; it is valid
     * only after the first measure.
     */
    @NonNull
    protected Rect contentRect;
    @NonNull
    private Rect pressRect;
    @Nullable
    private Path outerPath;
    @NonNull
    private Path maskPath;
    @Nullable
    private Paint clipPaint;
    @NonNull
    private Path pressPath;
    @NonNull
    private Paint pressPaint;
    @NonNull
    @SuppressWarnings("NullableProblems")
    private IShapeStrategy shapeStrategy;
    private final int pressColor;

    public ShapedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerRect = new Rect();
        contentRect = new Rect();
        pressRect = new Rect();
        maskPath = new Path();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapedView);
        // An attribute value with no matching Shape makes fromValue throw.
        shapeStrategy = Shape.fromValue(typedArray.getInteger(R.styleable.ShapedView_shape, 0)).createStrategy();
        int outerInset = typedArray.getDimensionPixelSize(R.styleable.ShapedView_outerInsets, 0);
        this.outerInsets = new int[]{outerInset, outerInset, outerInset, outerInset};
        int contentInset = typedArray.getDimensionPixelSize(R.styleable.ShapedView_contentInsets, 0);
        this.contentInsets = new int[]{contentInset, contentInset, contentInset, contentInset};
        int pressInset = typedArray.getDimensionPixelSize(R.styleable.ShapedView_pressAreaInsets, 0);
        this.pressInsets = new int[]{pressInset, pressInset, pressInset, pressInset};
        fillColor = typedArray.getColor(R.styleable.ShapedView_fillColor, Color.TRANSPARENT);
        pressColor = typedArray.getColor(R.styleable.ShapedView_pressColor, Color.TRANSPARENT);
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        pressPaint = new Paint();
        pressPaint.setAntiAlias(true);
        pressPaint.setColor(pressColor);

        // Under DST_OUT only the source alpha matters: destination pixels are multiplied by one
        // minus that alpha, so the opaque paint fully erases whatever the mask covers, whatever
        // its color.
        clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.RED);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));


        // The inverse fill makes the mask cover everything outside the content shape, which is the
        // area DST_OUT erases.
        maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    @Override
    public void setPressed(final boolean pressed) {
        // Press changes are ignored for views that are not clickable, and when
        // DoNotCopyStateOfParentFrameLayout.isParentPressed returns true.
        if (isClickable() && !DoNotCopyStateOfParentFrameLayout.isParentPressed(this, pressed)) {
            super.setPressed(pressed);
            invalidate();
        }
    }

    /**
     * Final, so every subclass gets the square size before updateBounds recomputes rects and
     * paths.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        makeSquare();
        updateBounds();
    }

    protected void makeSquare() {
        // Example: a 120x80 measurement becomes 80x80.
        final int measuredSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(measuredSize, measuredSize);
    }

    /**
     * Overrides should call super before reading contentRect, because this method fills it.
     */
    protected void updateBounds() {
        setRectInsets(outerRect, outerInsets);
        setRectInsets(contentRect, contentInsets);
        setRectInsets(pressRect, pressInsets);

        rebuildPaths();
    }

    private void rebuildPaths() {

        outerPath = shapeStrategy.createPath(outerRect);

        // reset keeps the inverse fill type set in initPaints, so the rebuilt mask still covers
        // everything outside the content shape.
        maskPath.reset();
        maskPath.addPath(shapeStrategy.createPath(contentRect));

        pressPath = shapeStrategy.createPath(pressRect);
    }

    /**
     * Example: an 80px view with insets of 4 gives the rect 4,4,76,76.
     */
    private void setRectInsets(Rect rect, @NonNull int[] insets) {
        rect.left = insets[0];
        rect.top = insets[1];
        rect.right = getMeasuredWidth() - insets[2];
        rect.bottom = getMeasuredHeight() - insets[3];
    }

    /**
     * Final, so subclasses paint only through drawContent and drawOverlay.
     */
    @Override
    public final void draw(final Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The fill is skipped when fillColor is fully transparent.
        if (Color.alpha(fillColor) > 0) {
            canvas.drawPath(outerPath, fillPaint);
        }
        // Content goes into an offscreen layer, so the mask erases only the content and not the
        // fill drawn underneath.
        int checkpoint = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawContent(canvas);
        canvas.drawPath(maskPath, clipPaint);
        canvas.restoreToCount(checkpoint);

        // The overlay is drawn after the layer is restored, so it is not clipped to the shape.
        drawOverlay(canvas);

        if (Color.alpha(pressColor) > 0 && isPressed()) {
            canvas.drawPath(pressPath, pressPaint);
        }
    }

    protected void drawContent(final Canvas canvas) {

    }

    protected void drawOverlay(final Canvas canvas) {

    }

    /**
     * Rebuilds the paths from the current rects at once; before the first measure those rects are
     * empty.
     */
    public void setShape(@NonNull Shape shape) {
        shapeStrategy = shape.createStrategy();
        rebuildPaths();
        invalidate();
    }

    /**
     * Only stores the insets and requests layout; contentRect and the paths change at the next
     * measure.
     */
    public void setContentInsets(int left, int top, int right, int bottom) {
        contentInsets[0] = left;
        contentInsets[1] = top;
        contentInsets[2] = right;
        contentInsets[3] = bottom;
        requestLayout();
    }

    /**
     * Values match the integers of the shape attribute, which fromValue maps back; an unknown
     * value throws IllegalArgumentException.
     */
    public enum Shape {
        ROUNDED_SQUARE(0),
        TV(1),
        SQUARE(2),
        CIRCLE(3),
        ;

        private final int value;

        Shape(final int value) {
            this.value = value;
        }

        @NonNull
        final IShapeStrategy createStrategy() {
            // A new strategy object is created on every call.
            final AbsShapeStrategy shapeStrategy;
            switch (this) {
                case TV:
                    shapeStrategy = new TvShapeStrategy();
                    break;
                case ROUNDED_SQUARE:
                    shapeStrategy = new RoundSquareShapeStrategy();
                    break;
                case SQUARE:
                    shapeStrategy = new SquareShapeStrategy();
                    break;
                case CIRCLE:
                    shapeStrategy = new CircleShapeStrategy();
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return shapeStrategy;
        }

        public static Shape fromValue(int value) {
            for (Shape shape : values()) {
                if (value == shape.value) {
                    return shape;
                }
            }
            throw new IllegalArgumentException("There is wrong value for shape! Ensure, that attr/shape values equeals to this enum values");
        }

    }
}
