/*
 * Pop-up row menu that can be toggled for an item and closed.
 */
package drug.vokrug.widget;

import android.view.ViewGroup;

public interface IOrangeMenu {
    void show(ViewGroup convertView, OrangeMenu.Identifiable item);
    boolean close();
}
