/*
 * Full-size view behind a bottom sheet's content: a back key press or any touch on it dismisses
 * the attached BottomSheet.
 */
package drug.vokrug.uikit.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class BSOutView extends View {
    /**
     * Must be set through setBs before any key or touch event reaches this view, since both
     * handlers call it unconditionally.
     */
    private BottomSheet bs;

    public BSOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the key does not travel further once the sheet starts
        // dismissing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bs.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch action, including the first down event, triggers dismiss and is reported as
        // handled.
        bs.dismiss();
        return true;
    }

    public void setBs(BottomSheet bs) {
        this.bs = bs;
    }
}
