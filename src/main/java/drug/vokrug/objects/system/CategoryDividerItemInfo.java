/*
 * Informational row with bold text on the category divider background, used to separate categories
 * in a list.
 */
package drug.vokrug.objects.system;

import android.graphics.Typeface;

import fr.im.R;

public class CategoryDividerItemInfo extends InformationalItemInfo {

    public CategoryDividerItemInfo(String text, int id) {
        super(text, id, R.drawable.category_divider_background, 0xff7b7b7b, Typeface.DEFAULT_BOLD);
    }
}
