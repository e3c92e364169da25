/*
 * A view that always measures to the default display's width and height, plus an extra height read
 * from styled attribute 0, whatever its parent allows. The display size is read once, at
 * construction, and every later measurement reuses it.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import drug.vokrug.R;

public class FullScreenView extends View {
    private final int screenWidth;
    private final int screenHeight;
    private final int extraHeight;

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FullScreenView);
        extraHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs from the parent are ignored entirely.
        setMeasuredDimension(screenWidth, screenHeight + extraHeight);
    }
}
