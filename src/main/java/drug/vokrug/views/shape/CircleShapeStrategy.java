/*
 * Builds the shape outline as an oval inscribed in the given rectangle, which is a circle for
 * square rects, and pairs it with no path effect.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public class CircleShapeStrategy extends AbsShapeStrategy {
    @Override
    @SuppressWarnings("unchecked")
    protected Pair<Path, ? extends PathEffect> createPair(final Rect rect) {
        final RectF rectF = new RectF(rect);
        final Path path = new Path();
        path.addOval(rectF, Path.Direction.CW);
        return new Pair<>(path, null);
    }
}
