/*
 * A header grid view that calls its EndlessListListener once when scrolling comes within 8 items
 * of the end, or within 8 of the top when the grid is stacked from bottom. setOnScrollListener
 * stores the caller's listener and installs a wrapper that forwards each event to it and then
 * checks the threshold. autoLoadEnabled is cleared when the callback fires, so loading code must
 * call enableAutoLoad after adding items. The flag is kept across view state save and restore
 * through SavedState.
 */
package drug.vokrug.views.endless;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.AbsListView;

import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.HeaderGridView;

public class EndlessGridView extends HeaderGridView {
	/**
	 * Allows a single onEndReached call; only enableAutoLoad or a state restore sets it back to
	 * true.
	 */
	boolean autoLoadEnabled = true;
	OnScrollListener scrollListener;
	EndlessListListener listener;

	public EndlessGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEndlessListListener(EndlessListListener listener) {
		this.listener = listener;
		// Installs the wrapper even if no scroll listener was set before, keeping any existing one
		// as its delegate.
		this.setOnScrollListener(scrollListener);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
		// Wraps the given listener and requests more items once the scroll nears the end
		// (or the top when the grid is stacked from bottom).
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if(scrollListener != null) scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				if(listener != null && autoLoadEnabled) {
					if (isStackFromBottom()) {
						if (firstVisibleItem < 8) {
							// Cleared before the call, so further scroll events cannot request
							// again until auto-load is re-enabled.
							autoLoadEnabled = false;
							listener.onEndReached();
						}
					} else {
						// Example: 40 items with 10 visible from position 23 gives 33 > 32, so the
						// callback fires.
						if (firstVisibleItem + visibleItemCount > totalItemCount - 8) {
							autoLoadEnabled = false;
							listener.onEndReached();
						}
					}
				}
			}
		});
	}

	public void enableAutoLoad() {
		Assert.assertMainThread();
		autoLoadEnabled = true;
	}

	public void disableAutoLoad() {
		Assert.assertMainThread();
		autoLoadEnabled = false;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		// Saved next to the superclass state, so a disabled auto-load stays disabled after the
		// view is recreated.
		ss.autoLoadEnabled = autoLoadEnabled;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// State this class did not write is passed through unchanged and leaves the flag as it is.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
		} else {
			SavedState ss = (SavedState) state;
			super.onRestoreInstanceState(ss.getSuperState());
			autoLoadEnabled = ss.autoLoadEnabled;
		}
	}

	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
		boolean autoLoadEnabled;

		public SavedState(Parcel in) {
			super(in);
			// Read in the order writeToParcel writes it: superclass data first, then 1 or 0.
			autoLoadEnabled = in.readInt() == 1;
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(autoLoadEnabled ? 1 : 0);
		}
	}

}
