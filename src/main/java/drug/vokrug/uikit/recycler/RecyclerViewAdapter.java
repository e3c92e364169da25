/*
 * Base adapter that lays out rows as headers, then data items, then an optional loader row, then
 * footers, with header and footer counts supplied by subclasses. getItemViewType maps a position
 * to its section and records the types headers and footers return, and onCreateViewHolder and
 * onBindViewHolder use those records to route each type to the right hook. setData and
 * setComplexChangeData replace the data and notify changes, and holder lifecycle events are
 * forwarded to the ViewHolder.
 */
package drug.vokrug.uikit.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.uikit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RecyclerViewAdapter<T>
        extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Default types; LOADER is reserved, and a data type may not equal a header or footer type
     * already recorded.
     */
    public static final int DATA    = -2;
    private static final int HEADER = -3;
    private static final int FOOTER = -4;

    private static final int LOADER = -1;

    protected final List<T> data = new ArrayList<>();
    private LoaderViewHolder loaderViewHolder;
    protected final LayoutInflater viewFactory;

    /**
     * When true, one loader row sits right after the data, before any footers.
     */
    protected boolean footerLoaderVisible;

    public RecyclerViewAdapter(Context context) {
        viewFactory = LayoutInflater.from(context);
    }

	/**
	 * Filled from getItemViewType and read when creating and binding holders to tell header and
	 * footer types from data types.
	 */
	private Set<Integer> headerTypes = new HashSet<>();
	private Set<Integer> footerTypes = new HashSet<>();

	@Deprecated
	/**
	 * переупорядочивание списка на случайные позиции
	 * поэтому методом пользоваться в крайней необходимости!
	 * */
	public void setComplexChangeData(List<T> newData) {
		// The old list is copied first because the diff callback still reads old positions after
		// data is overwritten.
		final List<T> finalOldData = new ArrayList<>(data);
		data.clear();
		data.addAll(newData);
		final List<T> finalNewData = newData;
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
			@Override
			public int getOldListSize() {
				return finalOldData.size();
			}

			@Override
			public int getNewListSize() {
				return finalNewData.size();
			}

			@Override
			public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
				return finalOldData.get(oldItemPosition).equals(finalNewData.get(newItemPosition));
			}

			@Override
			public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
				// Items that are equal by equals count as unchanged, so changed fields inside an
				// equal item send no change notification.
				return areItemsTheSame(oldItemPosition, newItemPosition);
			}
		});

		diffResult.dispatchUpdatesTo(this);
	}

	public void setData(List<T> newValues) {
		// A list no longer than the current one is always reloaded in full, even if it only lost
		// trailing items.
		if (newValues.size() <= data.size()) {
			updateFully(newValues);
			return;
		}

		//ициализируем позицию и проверку на то, что контент целиком перезалит
		int startIndex = Collections.indexOfSubList(newValues,data);
		if (startIndex < 0) {
			//новые данные не содержат текущие, следовательно обновляем целиком
			updateFully(newValues);
			return;
		}
		// In the example a and b are prepended and inserted as a range of 2 at the header offset.
		if (startIndex > 0) {
			data.addAll(0, newValues.subList(0, startIndex));
			notifyItemRangeInserted(getHeaderCount(), startIndex);
		}

		// In the example data now holds four items, so e is appended at position 4 plus the header
		// count, range size 1.
		if (data.size() < newValues.size()) {
			int startInsertPosition = data.size();
			int subsetSize = newValues.size() - startInsertPosition;
			data.addAll(newValues.subList(startInsertPosition, newValues.size()));
			notifyItemRangeInserted(startInsertPosition + getHeaderCount(), subsetSize);
		}
	}

	private void updateFully(List<T> newData) {
		data.clear();
		data.addAll(newData);
		notifyDataSetChanged();
	}

    public List<T> getData() { return data; }

    @Override
    public int getItemCount() {
	    int result = data.size();
	    if (footerLoaderVisible) {
		    result++;
	    }
	    result += getHeaderCount() + getFooterCount();
        return result;
    }

    //virtual
    public int getHeaderCount(){
        return 0;
    }

    //virtual
    public int getFooterCount(){
        return 0;
    }

    private int getDataCount(){
        // Derived back from getItemCount, so a subclass overriding getItemCount moves where data
        // ends and footers begin.
        int count = getItemCount() - getHeaderCount() - getFooterCount();
        if(footerLoaderVisible)
            count--;
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        int dataCount = getDataCount();
        // Example: 2 headers, 3 data items, loader shown and 1 footer give positions 0 to 1
        // headers, 2 to 4 data with data positions 0 to 2, 5 loader and 6 footer.
        if (position < headerCount) {
	        int viewType = getHeaderItemViewType(position);
	        storeHeaderViewType(viewType);
	        return viewType;
        } else if (position < headerCount + dataCount){
	        int viewType = getDataItemViewType(position - headerCount);
	        storeDataViewType(viewType);
            return viewType;
        } else {
	        // When the loader is shown it takes offset 0, so footer offsets start at 1; the footer
	        // in the example above is queried with offset 1.
	        int offset = position - headerCount - dataCount;
	        if (!footerLoaderVisible || offset != 0) {
		        int viewType = getFooterItemViewType(offset);
		        storeFooterViewType(viewType);
		        return viewType;
	        } else {
		        return LOADER;
	        }
        }
    }

	protected int getHeaderItemViewType(int position) { return HEADER; }

	protected int getDataItemViewType(int position) {
		return DATA;
	}

	protected int getFooterItemViewType(int position) { return FOOTER; }

	/**
	 * Data types are checked only against types already recorded, so a clash shows up only once
	 * the clashing header or footer position has been queried.
	 */
	private void storeDataViewType(int type) {
		if (type == LOADER) {
			throw new IllegalArgumentException("View types collision, you can't use type [ " + -1 + " ] for header!");
		}
		if (headerTypes.contains(type)) {
			throw new IllegalArgumentException("View types collision, you use [ " + type + " ] for data and header!");
		}
		if (footerTypes.contains(type)) {
			throw new IllegalArgumentException("View types collision, you use [ " + type + " ] for data and footer!");
		}
	}

	private void storeHeaderViewType(int type) {
		if (type == LOADER) {
			throw new IllegalArgumentException("View types collision, you can't use type [ " + -1 + " ] for header!");
		}
		headerTypes.add(type);
	}

	private void storeFooterViewType(int type) {
		if (type == LOADER) {
			throw new IllegalArgumentException("View types collision, you can't use type [ " + -1 + " ] for header!");
		}
		if (headerTypes.contains(type)) {
			throw new IllegalArgumentException("View types collision, you use [ " + type + " ] for footer and header!");
		}
		footerTypes.add(type);
	}

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The loader row always uses the built-in progress layout and a LoaderViewHolder.
        if (viewType == LOADER) {
            //TODO вынести вовне - пусть оттуда передают
            View v = viewFactory.inflate(R.layout.recycler_footer_progress_bar, parent, false);
            loaderViewHolder = new LoaderViewHolder(v);
            return loaderViewHolder;
        }
        else if (headerTypes.contains(viewType))
            return createHeaderViewHolder(parent, viewType);
        else if (footerTypes.contains(viewType))
            return createFooterViewHolder(parent, viewType);
        else
            return createDataViewHolder(parent, viewType);
    }

	/**
	 * Subclasses that report headers or footers must override this and the footer hook; both
	 * defaults return null.
	 */
	protected ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	protected ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        // The loader row gets no bind call here.
        if (viewType == LOADER)
            return;

        // Header and footer hooks receive the absolute adapter position, while data holders get
        // the position minus the header count, which indexes data.
        if (headerTypes.contains(viewType))
            bindHeaderViewHolder(holder, position);
        else if (footerTypes.contains(viewType))
            bindFooterViewHolder(holder, position);
        else
            bindDataViewHolder(holder, position - getHeaderCount());
    }

    protected abstract ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

	protected void bindDataViewHolder(ViewHolder holder, final int position) {
		holder.bind(data.get(position));
	}

	/**
	 * By default header and footer holders are bound to themselves as the entry.
	 */
	protected void bindHeaderViewHolder(ViewHolder holder, final int position) {
		//повелся на соблазн и отработал как с данными
		holder.bind(holder);
	}

	protected void bindFooterViewHolder(ViewHolder holder, final int position) {
		//повелся на соблазн и отработал как с данными
		holder.bind(holder);
	}

    public void setFooterLoaderVisible(boolean show) {
        if (footerLoaderVisible == show) return;
        footerLoaderVisible = show;

        // Same slot getItemViewType gives the loader: right after the last data item, before
        // footers.
        int position = data.size() + getHeaderCount();
        if (show) {
            notifyItemInserted(position);
        } else {
            // The removal is notified even when there are no headers and no data.
            if(position >= 0)
                notifyItemRemoved(position);
        }
    }

    public boolean isFooterLoaderVisible() {
        return footerLoaderVisible;
    }
    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Forwarded so holders such as LoaderViewHolder can stop and restart their work as rows
        // are recycled, shown or hidden.
        holder.onStopUsing();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        holder.onDetached();
    }
}
