/*
 * Builds a rounded, bulging screen-like outline inside a rect. Four cubic curves join corner
 * points inset by a tenth of the width, and a corner effect smooths the joins.
 */
package drug.vokrug.views.shape;

import android.graphics.CornerPathEffect;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.Pair;

public class TvShapeStrategy extends AbsShapeStrategy {

    @Override
    protected Pair<Path, ? extends PathEffect> createPair(Rect rect) {
        Path path = new Path();

        float ahFactor = 1.3f;
        float vhFactor = 1.1f;
        // The inset is taken from the width alone, so on a non-square rect the vertical inset is
        // also width / 10.
        float control = rect.width() / 10f;
        // Worked example for rect (0,0,100,100): control 10, aControl 13 and vControl 11. The ends
        // are (10,10), (90,10), (90,90) and (10,90). The top curve's control points are (23,-1)
        // and (77,-1), so that edge bows outward past the rect's top.
        float[][] ends = new float[][]{ // left&top->right&top->right&bottom->left&bottom
                {rect.left + control, rect.top + control}, {rect.right - control, rect.top + control},
                {rect.right - control, rect.bottom - control}, {rect.left + control, rect.bottom - control}};
        float aControl = control * ahFactor;
        float vControl = control * vhFactor;
        path.moveTo(ends[0][0], ends[0][1]);
        path.cubicTo(ends[0][0] + aControl, ends[0][1] - vControl,
                ends[1][0] - aControl, ends[1][1] - vControl,
                ends[1][0], ends[1][1]);
        // Each later edge offsets its control points outward in the same way. Going clockwise,
        // along-edge offsets use aControl and outward offsets use vControl.
        path.cubicTo(ends[1][0] + vControl, ends[1][1] + aControl,
                ends[2][0] + vControl, ends[2][1] - aControl,
                ends[2][0], ends[2][1]);
        path.cubicTo(ends[2][0] - aControl, ends[2][1] + vControl,
                ends[3][0] + aControl, ends[3][1] + vControl,
                ends[3][0], ends[3][1]);
        path.cubicTo(ends[3][0] - vControl, ends[3][1] - aControl,
                ends[0][0] - vControl, ends[0][1] + aControl,
                ends[0][0], ends[0][1]);
        path.close();
        // A corner radius of 10 rounds any sharp joins where the four curves meet.
        return new Pair<Path, PathEffect>(path, new CornerPathEffect(10));
    }

}
