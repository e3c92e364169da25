/*
 * A FrameLayout that will not become pressed while its parent View is pressed; the static
 * ignorePressed test lets other views apply the same rule.
 */
package drug.vokrug.uikit.hacks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Не перенимает состояние нажатия от родительской вьюхи:
 * setPressed(true) игнорируется, пока родитель находится в нажатом состоянии.
 */
public class DoNotCopyStateOfParentFrameLayout extends FrameLayout {
    public DoNotCopyStateOfParentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        if (ignorePressed(this, pressed)) {
            return;
        }
        super.setPressed(pressed);
    }

    public static boolean ignorePressed(View view, boolean pressed) {
        ViewParent parent = view.getParent();
        // Only a press is filtered; false always passes so the state can still be cleared.
        // Example: parent pressed and pressed true gives true, and the call is skipped.
        return pressed && parent instanceof View && ((View) parent).isPressed();
    }
}
