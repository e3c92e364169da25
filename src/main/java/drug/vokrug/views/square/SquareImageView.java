/*
 * Image view that is measured normally and then forced square. Mode 1, the default, uses the
 * measured height for both sides, and mode 2 uses the measured width.
 */
package drug.vokrug.views.square;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.R;

public class SquareImageView extends ImageView {

    final int squareMode;

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
        squareMode = a.getInteger(0, 1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first so the chosen side comes from the real measurement. Any
        // mode other than 1 or 2 keeps that result unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        switch (squareMode) {
        case 1:
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
            break;
        case 2:
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
            break;
        }
    }
}
