/*
 * A base adapter that lays out header, content and footer sections in that order and gives
 * subclasses section-relative positions for creating, binding and identifying items. getItemCount
 * asks for the three section sizes and caches them. Binding, ids, view types, notifyHeaderChanged
 * and notifyContentRangeChanged all read that cache, so they depend on getItemCount having run
 * after the sizes changed. Each section's view types are shifted into their own range, so
 * onCreateViewHolder can tell which factory to call.
 */
package drug.vokrug.views;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

public abstract class HeaderFooterRecyclerViewAdapter<H extends ViewHolder, I extends ViewHolder, F extends ViewHolder> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Section sizes cached by getItemCount.
     */
    private int headerCount;
    private int contentCount;
    private int footerCount;
        
    // view types: headers 0-999, footers 1000-1999, content 2000-2999
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType >= 0 && viewType < 1000) {
            // Subtracting the section offset gives subclasses back the type they returned, e.g.
            // 2003 becomes content type 3. Any type outside 0–2999 throws.
            return createHeaderViewHolder(viewGroup, viewType - 0);
        } else if (viewType >= 1000 && viewType < 2000) {
            return createFooterViewHolder(viewGroup, viewType - 1000);
        } else if (viewType >= 2000 && viewType < 3000) {
            return createContentViewHolder(viewGroup, viewType - 2000);
        }
        throw new IllegalStateException();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Positions are mapped by subtraction. With 2 headers and 5 content items, position 4
        // binds content 2 and position 7 binds footer 0. The generic casts are unchecked, so each
        // factory must return the holder type its section binds.
        if (headerCount > 0 && position < headerCount) {
            onBindHeaderViewHolder((H) viewHolder, position);
        } else if (contentCount > 0 && position - headerCount < contentCount) {
            onBindContentViewHolder((I) viewHolder, position - headerCount);
        } else {
            onBindFooterViewHolder((F) viewHolder, position - headerCount - contentCount);
        }
    }

    @Override
    public final long getItemId(int position) {
        if (headerCount > 0 && position < headerCount) {
            return getHeaderItemId(position);
        } else if (contentCount > 0 && position - headerCount < contentCount) {
            return getContentItemId(position - headerCount);
        } else {
            return getFooterItemId(position - headerCount - contentCount);
        }
    }
    
    /**
     * By default items have no stable id; subclasses override these to supply one per section.
     */
    protected long getHeaderItemId(int position) {
        return RecyclerView.NO_ID;
    }

    protected long getContentItemId(int position) {
        return RecyclerView.NO_ID;
    }

    protected long getFooterItemId(int position) {
        return RecyclerView.NO_ID;
    }
    
    @Override
    public final int getItemCount() {
        // This is the only place the cached counts are refreshed.
        headerCount = getHeaderCount();
        contentCount = getContentCount();
        footerCount = getFooterCount();
        return headerCount + contentCount + footerCount;
    }
    
    @Override
    public final int getItemViewType(int position) {
        if (headerCount > 0 && position < headerCount) {
            // Adds each section's offset to the subclass's type, e.g. footer type 2 becomes 1002.
            return 0 + validateViewType(getHeaderViewType(position));
        } else if (contentCount > 0 && position - headerCount < contentCount) {
            return 2000 + validateViewType(getContentViewType(position - headerCount));
        } else {
            return 1000 + validateViewType(getFooterViewType(position - headerCount - contentCount));
        }
    }

    private int validateViewType(int viewType) {
        // Limiting types to 0–999 keeps an offset type from spilling into the next section's
        // range; 1000 itself is rejected.
        if (viewType < 0 || viewType >= 1000) {
            throw new IllegalStateException("viewType must be between 0 and 1000");
        }
        return viewType;
    }
    
    protected int getHeaderViewType(int position) {
        return 0;
    }

    protected int getFooterViewType(int position) {
        return 0;
    }

    protected int getContentViewType(int position) {
        return 0;
    }
    
    public final void notifyHeaderChanged(int position) {
        // Header positions equal adapter positions, so only the cached header bounds are checked.
        if (position < 0 || position >= headerCount) {
            throw new IndexOutOfBoundsException("The given position " + position +
                    " is not within the position bounds for header items [0 - " + (headerCount - 1) + "].");
        }
        notifyItemChanged(position);
    }

    public final void notifyContentRangeInserted(int positionStart, int itemCount) {
        // Unlike notifyContentRangeChanged, this reads fresh counts, so the check sees the content
        // after insertion. For example, 3 headers and content grown to 6, inserting 2 at content 4
        // passes (4+2 ≤ 6) and notifies adapter positions 7 and 8.
        int headerCount = getHeaderCount();
        int contentCount = getContentCount();
        if (positionStart < 0 || itemCount < 0 || positionStart + itemCount > contentCount) {
            throw new IndexOutOfBoundsException("The given range [" + positionStart + " - " + (positionStart + itemCount - 1) +
                    "] is not within the position bounds for content items [0 - " + (contentCount - 1) + "].");
        }
        notifyItemRangeInserted(headerCount + positionStart, itemCount);
    }

    public final void notifyContentRangeChanged(int positionStart, int itemCount) {
        // Checks and offsets against the cached counts from the last getItemCount.
        if (positionStart < 0 || itemCount < 0 || positionStart + itemCount > contentCount) {
            throw new IndexOutOfBoundsException("The given range [" + positionStart + " - " + (positionStart + itemCount - 1) +
                    "] is not within the position bounds for content items [0 - " + (contentCount - 1) + "].");
        }
        notifyItemRangeChanged(headerCount + positionStart, itemCount);
    }
    
    protected abstract int getHeaderCount();
    protected abstract int getContentCount();
    protected abstract int getFooterCount();
    
    protected abstract H createHeaderViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract F createFooterViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract I createContentViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract void onBindHeaderViewHolder(H viewHolder, int position);
    protected abstract void onBindFooterViewHolder(F viewHolder, int position);
    protected abstract void onBindContentViewHolder(I viewHolder, int position);

}
