/*
 * Produces a plain rectangle path that covers the given bounds, with no path effect.
 */
package drug.vokrug.uikit.widget.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

/**
 * Class producing path for drawing rectangle.
 */
public class SquareShapeStrategy extends AbsShapeStrategy {

    @Override
    protected Pair<Path, ? extends PathEffect> createPath(Rect bounds) {
        Path path = new Path();
        RectF rect = new RectF(bounds);
        path.addRect(rect, Path.Direction.CW);
        // The null second value means no PathEffect is applied to this shape.
        return new Pair<>(path, null);
    }
}
