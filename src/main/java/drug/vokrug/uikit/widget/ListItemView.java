/*
 * A RelativeLayout list row that paints its own level-based background, gives pressed feedback and
 * can draw a bottom divider. The constructor reads three level colors, a pressed color and the
 * divider settings from styled attributes. invalidateBackground copies colors[selectedColorIndex]
 * into bgPaint, and draw() fills the view with bgPaint before the children render. onMeasure adds
 * the divider height plus one pixel to the row height, onLayout works out the divider rectangle,
 * and draw() paints the divider last. onFinishInflate resets the margins and paddings of known
 * child ids and turns the divider off.
 */
package drug.vokrug.uikit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.uikit.R;

public class ListItemView extends RelativeLayout {

    public static final int NOT_SELECTED = -1;
    public static final int DEFAULT_LEVEL = 0;

    private final Paint dividerPaint;
    private final Paint bgPaint;

    /**
     * Background color per level: index 0 is defaultColor, and indexes 1 and 2 fall back to
     * defaultColor when firstColor or secondColor is unset.
     */
    private final int[] colors = new int[3];
    /**
     * Stays NOT_SELECTED (-1) until setDefaultColor or setColorLevel runs, and
     * invalidateBackground treats that value as index 0.
     */
    private int selectedColorIndex = -1;
    private final int pressedColor;
    /**
     * Divider rectangle as left, top, right, bottom in local coordinates, refilled on every
     * layout.
     */
    private final int[] dividerCoordinates = new int[4];
    private final int dividerHeight;
    private final int dividerAnchor;
    private boolean drawDivider = true;
	/**
	 * One pixel kept below the divider. It is added to the measured height and subtracted when the
	 * divider is placed, so the two stay in step.
	 */
	private final static int BUGFIX_BOTTOM_PADDING = 1;

    @SuppressLint("NewApi")
	public ListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);

        int def = a.getColor(R.styleable.ListItemView_defaultColor, Color.WHITE);
        colors[0] = def;
        colors[1] = a.getColor(R.styleable.ListItemView_firstColor, def);
        colors[2] = a.getColor(R.styleable.ListItemView_secondColor, def);

        pressedColor = a.getColor(R.styleable.ListItemView_pressedColor, Color.WHITE);
        // On Lollipop and later, pressed feedback is a ripple in pressedColor, masked by a solid
        // drawable so the ripple fills the bounds. Older versions show flat pressedColor while
        // pressed and transparent otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable mask = new ColorDrawable(pressedColor);
            ColorStateList rippleColor = ColorStateList.valueOf(pressedColor);
            setBackgroundDrawable(new RippleDrawable(rippleColor, null, mask));
        } else{
            StateListDrawable stateBd = new StateListDrawable();
            stateBd.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressedColor));
            stateBd.addState(StateSet.WILD_CARD, new ColorDrawable(Color.TRANSPARENT));
            setBackgroundDrawable(stateBd);
        }

        dividerHeight = a.getDimensionPixelSize(R.styleable.ListItemView_dividerHeight, 0);
        int dividerColor = a.getColor(R.styleable.ListItemView_dividerColor, ContextCompat.getColor(context, R.color.outline_6pc));
        dividerAnchor = a.getResourceId(R.styleable.ListItemView_dividerAnchor, 0);
        
        // Recycle only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        a.recycle();

		dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
		bgPaint = new Paint();

        // Loads colors[0] into bgPaint, so the first draw has a background before any level is
        // chosen.
        invalidateBackground();
        // A ViewGroup skips draw() by default; without this the background fill and the divider
        // would never render.
        setWillNotDraw(false);
	}

    @Override
    @SuppressLint("NewApi")
    protected void onFinishInflate() {
        super.onFinishInflate();
        View icon = findViewById(R.id.list_item_icon);
        // 8dp, used both as the gap right of the icon and as the horizontal padding of the text
        // views.
        int paddingPx = ContextUtilsKt.px(getContext(), 8);
        if (icon !=null){
            LayoutParams lp = (LayoutParams) icon.getLayoutParams();

            lp.leftMargin = ContextUtilsKt.px(getContext(), 16);
            lp.rightMargin = paddingPx;

        }
        int verticalPadding = ContextUtilsKt.px(getContext(), 4);
        setPadding(0, verticalPadding, 0, verticalPadding);
        // Inflated rows hide the divider whatever their attributes say, so setDrawDivider(true)
        // must be called after inflation to show it.
        drawDivider = false;
        View main_text = findViewById(R.id.list_item_main_text);
        if(main_text != null){
            main_text.setPadding(paddingPx,main_text.getPaddingTop(),paddingPx,main_text.getPaddingBottom());
        }
        View nick_view = findViewById(R.id.list_item_nick_text);
        if(nick_view!=null){
            // Only the left padding of the nick text changes; its right padding is kept.
            nick_view.setPadding(paddingPx,nick_view.getPaddingTop(),nick_view.getPaddingRight(),nick_view.getPaddingBottom());
        }

    }

    @Override
    public void setPressed(boolean pressed) {
    	super.setPressed(pressed);
        // Re-syncs bgPaint with the selected level. The pressed look itself comes from the
        // background drawable set in the constructor.
        invalidateBackground();
    	invalidate();
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (dividerHeight != 0) {
            // Example: content 48px high with dividerHeight 2 measures 51px, leaving room for the
            // divider and the one-pixel gap beneath it.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + dividerHeight + BUGFIX_BOTTOM_PADDING);
        }
	}

    private void invalidateDividerCoordinates(int width, int height) {

        if (dividerHeight == 0) {
            return;
        }

        int start = 0,
            end = width;

        View anchor = null;
        // Resource id 0 means no anchor attribute. In that case, or if the id is not found among
        // the children, the divider spans the full width.
        if (dividerAnchor > 0) {
            anchor = findViewById(dividerAnchor);
        }

        if (anchor != null) {
            // The anchor's left and right are in this layout's coordinates, so the divider lines
            // up with the anchor's content inside its padding.
            start = anchor.getLeft() + anchor.getPaddingLeft();
            end = anchor.getRight() - anchor.getPaddingRight();
        }

        dividerCoordinates[0] = start;
        // With height 51 and dividerHeight 2, the divider covers y 48 to 50 and ends one pixel
        // above the bottom edge.
        dividerCoordinates[1] = height - BUGFIX_BOTTOM_PADDING - dividerHeight;
        dividerCoordinates[2] = end;
        dividerCoordinates[3] = height - BUGFIX_BOTTOM_PADDING;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	super.onLayout(changed, left, top, right, bottom);
        // Passes sizes rather than positions because the divider is drawn in local coordinates.
        invalidateDividerCoordinates(right - left, bottom - top);
    }

    @Override
    public void draw(Canvas canvas) {
    	// A color with alpha 0, such as transparent, skips the fill entirely.
    	if(bgPaint.getAlpha() > 0){
    		canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
    	}

    	// Children draw over the background fill, and the divider is painted afterwards so it sits
    	// on top of them.
    	super.draw(canvas);

        if (dividerHeight != 0 && drawDivider) {
            canvas.drawRect(
                    dividerCoordinates[0],
                    dividerCoordinates[1],
                    dividerCoordinates[2],
                    dividerCoordinates[3],
                    dividerPaint);
        }
    }

    public void setDefaultColor() {
        selectedColorIndex = 0;
        invalidateBackground();
    }

    public void setColorLevel(int level) {
        // Clamps the level to 0..2; for example 5 becomes 2 and -3 becomes 0, so NOT_SELECTED can
        // never be set through this method.
        level = Math.max(0, Math.min(level, colors.length - 1));
        if (this.selectedColorIndex != level) {
            selectedColorIndex = level;
            invalidateBackground();
        }
    }

    private void invalidateBackground() {
        // NOT_SELECTED maps to index 0, so an unselected row shows defaultColor.
        int position = selectedColorIndex == NOT_SELECTED ? 0 : selectedColorIndex;
        int color = colors[position];
        bgPaint.setColor(color);
    }

    public void setDrawDivider(boolean drawDivider) {
        // Has a visible effect only when dividerHeight is nonzero, because draw() checks both
        // values.
        this.drawDivider = drawDivider;
    }
}
