/*
 * Builds a plain rectangular path covering the given rect, with no path effect (null), for use as
 * a shape by the AbsShapeStrategy base class.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public class SquareShapeStrategy extends AbsShapeStrategy {

    @Override
    protected Pair<Path, ? extends PathEffect> createPair(Rect rect) {
        RectF r = new RectF(rect);
        Path path = new Path();
        path.addRect(r, Path.Direction.CW);
        return new Pair<Path, PathEffect>(path, null);
    }


}
