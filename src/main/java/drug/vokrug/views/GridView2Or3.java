package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid of two columns when it is taller than wide (portrait), and of three otherwise.
 */
public class GridView2Or3 extends GridView {

    public GridView2Or3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setNumColumns(height > width ? 2 : 3);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
