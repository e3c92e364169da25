/*
 * Avatar view whose measured width is its height times a ratio, with the inherited drawing
 * squeezed vertically by the same ratio and centred. The ratio is 1 in the layout editor and
 * otherwise comes only from setRatio, which triggers a new layout.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import drug.vokrug.views.shape.AvatarView;

public class ActionBarAvaView extends AvatarView {

    private int measuredHeight;
    private float ratio;
    private int[] gradientColors;
    private int[] gradientStops;
    private int[] gradientOffsets;

    public ActionBarAvaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            ratio = 1f;
        }
        // These are copies of the inherited inset arrays taken at construction, so later changes
        // to those arrays do not show up here.
        gradientColors = cpArray(contentInsets);
        gradientStops = cpArray(pressInsets);
        int[] offsets = cpArray(outerInsets);
        gradientOffsets = offsets;
    }

    private int[] cpArray(int[] ar) {
        int[] res = new int[ar.length];
        System.arraycopy(ar, 0, res, 0, ar.length);
        return res;
    }

    @Override
    protected void makeSquare() {
        // The height is stored for onDraw. For a height of 100 and a ratio of 0.5, the view
        // measures 50x100.
        measuredHeight = getMeasuredHeight();
        setMeasuredDimension((int) (measuredHeight * ratio), measuredHeight);
        Log.e("Ava", "validateMeasure: set: " + (int) (measuredHeight * ratio) + "x" + measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("Ava", "onDraw: " + canvas.getWidth() + "x" + canvas.getHeight());
        int restoreCount = canvas.save();
        // Centres the squeezed content. With a height of 100 and a ratio of 0.5, dy = (100 - 50) /
        // 2 = 25, and the content is drawn 50 high starting at y = 25.
        float dy = (int) ((measuredHeight - measuredHeight * ratio) / 2);
        canvas.translate(0, dy);
        canvas.scale(1, ratio);
        super.onDraw(canvas);
        canvas.restoreToCount(restoreCount);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }
}
