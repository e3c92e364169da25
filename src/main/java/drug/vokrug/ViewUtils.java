/*
 * Resets a drawer by setting DrawerLayout's private field e to 0 through reflection, then asks for
 * a new layout. If the reflection fails, the stack trace is printed and the layout request is
 * skipped.
 */
package drug.vokrug;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

public class ViewUtils {

    public static void resetDrawerState(DrawerLayout drawer) {
        try {

            Field myField = DrawerLayout.class.getDeclaredField("e");
            myField.setAccessible(true);
            myField.set(drawer,0);

            drawer.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
