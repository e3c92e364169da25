/*
 * A callback that puts a drawable into the given ImageView container.
 */
package drug.vokrug.utils.dialog;

import android.widget.ImageView;

public interface IDrawableGetter {

    void applyDrawable(final ImageView container);

}
