/*
 * Item decoration that gives every item a right and a top offset equal to the margin passed in;
 * the column count is stored alongside it.
 */
package drug.vokrug.uikit.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LeftTopMarginBorderDecoration extends RecyclerView.ItemDecoration {
    private int margin;
    private final int columns;

    public LeftTopMarginBorderDecoration(int margin, int columns) {
        this.margin = margin;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = margin;
        outRect.top = margin;
    }
}
