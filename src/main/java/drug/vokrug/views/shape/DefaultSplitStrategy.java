/*
 * Divides a rectangle into one to four rectangular pieces. Each piece is returned as its rectangle
 * plus a matching rectangular path, and getSplitCount reports 4.
 */
package drug.vokrug.views.shape;

import android.graphics.Path;
import android.graphics.Rect;
import android.util.Pair;

import java.util.ArrayList;

public class DefaultSplitStrategy extends AbsSplitStrategy {
    @Override
    public int getSplitCount() {
        return 4;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ArrayList<Pair<Rect, Path>> createSplit(Rect rect, int segmentCount) {
        // Counts other than 1 to 4 match no case and return an empty list.
        final ArrayList<Pair<Rect, Path>> splitPairs = new ArrayList(segmentCount);
        // Pieces stop one pixel short of each midline on both sides, leaving a two-pixel gap.
        // Example: a rect 0..100 wide has middleH 50, so the left and right pieces span 0..49 and
        // 51..100.
        int middleH = rect.width() / 2 + rect.left;
        int middleV = rect.height() / 2 + rect.top;
        switch (segmentCount) {
            case 1:
                final Path path = new Path();
                path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
                splitPairs.add(new Pair<>(new Rect(rect), path));
                break;
            case 2:
                splitPairs.add(createPiece(rect.left, rect.top, middleH - 1, rect.bottom));
                splitPairs.add(createPiece(middleH + 1, rect.top, rect.right, rect.bottom));
                break;
            // Three pieces: the full-height left half, then the right half split into top and
            // bottom.
            case 3:
                splitPairs.add(createPiece(rect.left, rect.top, middleH - 1, rect.bottom));
                splitPairs.add(createPiece(middleH + 1, rect.top, rect.right, middleV - 1));
                splitPairs.add(createPiece(middleH + 1, middleV + 1, rect.right, rect.bottom));
                break;
            case 4:
                splitPairs.add(createPiece(rect.left, rect.top, middleH - 1, middleV - 1));
                splitPairs.add(createPiece(middleH + 1, rect.top, rect.right, middleV - 1));
                splitPairs.add(createPiece(rect.left, middleV + 1, middleH - 1, rect.bottom));
                splitPairs.add(createPiece(middleH + 1, middleV + 1, rect.right, rect.bottom));
        }
        return splitPairs;
    }

    @SuppressWarnings("unchecked")
    private Pair<Rect, Path> createPiece(int left, int top, int right, int bottom) {
        final Path path = new Path();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
        final Rect rect = new Rect(left, top, right, bottom);
        return new Pair<>(rect, path);
    }
}
