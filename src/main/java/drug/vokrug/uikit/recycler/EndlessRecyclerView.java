/*
 * RecyclerView that asks for more data as the user scrolls near the end of a list driven by
 * LinearLayoutManager or a subclass. It installs its own scroll listener once and routes any
 * listener set later through it. While an EndlessListListener is set and waitForLastItem has armed
 * the view, each scroll compares the visible position with itemsCountBeforeRequest; when close
 * enough it disarms and notifies once, so the caller must call waitForLastItem again before the
 * next request.
 */
package drug.vokrug.uikit.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerView extends RecyclerView implements IEndlessView {

	private EndlessListListener endlessListener;

	private boolean wait = false;
	private OnScrollListenerWrapper wrapper = new OnScrollListenerWrapper();
	private int itemsCountBeforeRequest = ITEMS_COUNT_BEFORE_REQUEST;

	public EndlessRecyclerView(Context context) {
		this(context, null);
	}

	public EndlessRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Calls the super method directly so the wrapper becomes the real listener; the override
		// below only swaps its delegate. The wrapper field is already set because field
		// initialisers run right after the super constructor returns.
		super.setOnScrollListener(wrapper);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		wrapper.internal = l;
	}

	public void setEndlessListListener(EndlessListListener listener) {
		endlessListener = listener;
	}

	public void waitForLastItem() {
		wait = true;
	}

	public void doNotWaitForLastItem() {
		wait = false;
	}

	public void setItemsCountBeforeRequest(int itemsCountBeforeRequest) {
		this.itemsCountBeforeRequest = itemsCountBeforeRequest;
	}

	public int findFirstVisibleView() {
		RecyclerView.LayoutManager lm = getLayoutManager();
		if (lm instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
		} else {
			throw new UnsupportedOperationException(
					lm.getClass().getSimpleName()
							+ " => this layout manager is not supported for endless recycler!");
		}
	}

	public int findLastVisibleView() {
		RecyclerView.LayoutManager lm = getLayoutManager();
		if (lm instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
		} else {
			throw new UnsupportedOperationException(
					lm.getClass().getSimpleName()
							+ " => this layout manager is not supported for endless recycler!");
		}
	}

	private boolean stackFromBottom() {
		LayoutManager lm = getLayoutManager();
		if (lm instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) lm).getStackFromEnd();
		}
		return false;
	}

	// internal class
	private class OnScrollListenerWrapper extends RecyclerView.OnScrollListener {

		OnScrollListener internal;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			if(internal != null) {
				internal.onScrollStateChanged(recyclerView, newState);
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			if(internal != null) {
				internal.onScrolled(recyclerView, dx, dy);
			}
			if (endlessListener == null) {
				return;
			}

			if (!wait) {
				return;
			}

			if (stackFromBottom()) {
				// Lists stacked from the end grow upwards: with the default 5 this fires once the
				// first visible position drops below 5.
				if ((findFirstVisibleView()) < itemsCountBeforeRequest) {
					wait = false;
					endlessListener.lastItemIsGoingToShow();
				}
			} else {
				// Example: with 100 items and the default 5, this fires once the last visible
				// position passes 95, that is at 96.
				if (findLastVisibleView() > recyclerView.getAdapter().getItemCount()
						- itemsCountBeforeRequest) {
					wait = false;
					endlessListener.lastItemIsGoingToShow();
				}
			}
		}
	}
}
