/*
 * Frame layout that makes itself square by passing one incoming measure spec as both width and
 * height. Mode 2, the default, uses the width spec, and any other mode uses the height spec.
 */
package drug.vokrug.views.square;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import drug.vokrug.R;

public class SquareFrameLayout extends FrameLayout {

    final int squareMode;

    public SquareFrameLayout(Context context) {
        super(context);
        squareMode = 2;
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
        // Index 0 of the styleable is read as the mode. It defaults to 2 (square by width) when
        // the attribute is missing.
        squareMode = a.getInteger(0, 2);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (squareMode) {
        case 2:
            // Substituting the spec before measuring means the children are also measured against
            // the square size.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            break;
        default:
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
