/*
 * Splits a rectangle into pieces, each a rectangle with its path, and reports a split count.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.Rect;
import android.util.Pair;

import java.util.ArrayList;

public interface ISplitStrategy {
    ArrayList<Pair<Rect, Path>> split(final Rect rect, final int size);
    int getSplitCount();
}
