/*
 * Builds the shape outline as a rectangle with 3-pixel rounded corners on both axes and pairs it
 * with no path effect.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public class RoundSquareShapeStrategy extends AbsShapeStrategy {
    @Override
    @SuppressWarnings("unchecked")
    protected Pair<Path, ? extends PathEffect> createPair(final Rect rect) {
        final RectF rectF = new RectF(rect);
        final Path path = new Path();
        path.addRoundRect(rectF, 3f, 3f, Path.Direction.CW);
        return new Pair<>(path, null);
    }
}
