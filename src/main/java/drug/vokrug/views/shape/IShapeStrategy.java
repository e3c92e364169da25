/*
 * Builds the outline path of a shape for the given rectangle.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.Rect;

public interface IShapeStrategy {
    Path createPath(Rect rect);
}
