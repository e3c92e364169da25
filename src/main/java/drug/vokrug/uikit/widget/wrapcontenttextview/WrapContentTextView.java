/*
 * Shrinks a single-line text view's width to the width of its text plus padding, but not below a
 * minimum width from the minimalWidth attribute.
 */
package drug.vokrug.uikit.widget.wrapcontenttextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import drug.vokrug.uikit.R;

/**
 * Text view which, when its text fits on one line, measures its width to the
 * actual line width plus padding, but not narrower than the minimalWidth attribute.
 */
public class WrapContentTextView extends AppCompatTextView {

    /**
     * Minimum width in pixels; zero when the attribute is not set.
     */
    private final int minWidth;

    public WrapContentTextView(Context context) {
        this(context, null);
    }

    public WrapContentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapContentTextView(Context context, AttributeSet attrs, int defStyleRef) {
        super(context, attrs, defStyleRef);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WrapContentTextView);
        minWidth = typedArray.getDimensionPixelSize(R.styleable.WrapContentTextView_minimalWidth, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first measure builds the layout, and the line count and line width are read from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text with more or fewer than one line keeps the width of the normal measure.
        if (getLayout().getLineCount() != 1) {
            return;
        }

        int maximumWidth = (int) Math.ceil(getLayout().getLineWidth(0) + getPaddingLeft() + getPaddingRight());
        int newWidth = Math.max(maximumWidth, minWidth);
        // A second measure with an EXACTLY spec fixes the view at the chosen width.
        super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

}
