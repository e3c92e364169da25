/*
 * Turns every RecyclerView adapter change notification into one call to the abstract update,
 * ignoring positions and counts.
 */
package drug.vokrug.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterDataSetObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public final void onChanged() {
        update();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        update();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        update();
    }

    /**
     * The five callbacks above are final, so subclasses can only react through this method;
     * RecyclerView routes the payload variant of onItemRangeChanged here as well.
     */
    public abstract void update();
}
