/*
 * A list bound through bind to an ILIIStorage, whose ListItemAdapter reads its items from the
 * storage. Nearing the end asks the storage to load more, and any failure is logged to
 * Crashlytics. setLoading and every scroll-state change mark all adapter items selected, reload
 * clears that, and isLoading reports whether the adapter still has a selection. Touch interception
 * only claims moves that are more vertical than horizontal.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;

import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.storage.ILIIStorage;

import java.util.ArrayList;
import java.util.List;

public class ListViewWithUpdates extends ListView implements OnScrollListener, IListView {
	
	private float lastTouchX;
	private float lastTouchY;
	ListActivity activity;
	ILIIStorage storage;
	protected LIIAdapter adapter;
	
	public ListViewWithUpdates(Context context) {
		super(context);
	}

	public ListViewWithUpdates(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewWithUpdates(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void bind(ILIIStorage storage, ListActivity activity) {
		this.storage = storage;
		this.activity = activity;
		adapter = createAdapter(this);
		setAdapter(adapter);
		setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on every state change, including going idle, so all items end up selected after any
		// scroll.
		adapter.setAllSelected(true);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Loads more when the visible range passes three from the end, e.g. 10 visible from 8 of
		// 20 gives 18 > 17.
		if (firstVisibleItem + visibleItemCount > totalItemCount - 3){
			try {
				storage.loadMore(activity);
			} catch (Exception e) {
				// The failure is logged and not rethrown, so scrolling carries on.
				Crashlytics.logException(e);
			}
		}
	}

	@Override
	public void scrollToTop() {
		setSelection(0);
	}

	public LIIAdapter createAdapter(final ListViewWithUpdates lviu){
		return new ListItemAdapter(getContext(), new ArrayList<IListItemInfo>(), lviu);
	}
	
	@Override
	public void reload() {
		adapter.updateSelection();
		adapter.updateItems();
		// Clears the selection set by scrolling or setLoading before the list redraws.
		adapter.setAllSelected(false);
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean isLoading() {
		return adapter.hasSelection();
	}

	@Override
	public void setLoading(boolean isLoading) {
		adapter.setAllSelected(isLoading);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}
	
	@Override
	public ILIIStorage getStorage() {
		return storage;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = ev.getX();
			lastTouchY = ev.getY();
			return super.onInterceptTouchEvent(ev);
		case MotionEvent.ACTION_UP:
			// The -1 marker stops a later ACTION_MOVE from being intercepted until a new
			// ACTION_DOWN arrives.
			lastTouchX = -1;
			lastTouchY = -1;
			return super.onInterceptTouchEvent(ev);
		case MotionEvent.ACTION_MOVE:
			// only moves that are more vertical than horizontal may be intercepted
			boolean intercept = Math.abs(lastTouchX - ev.getX()) < Math.abs(lastTouchY - ev.getY()) && lastTouchX >= 0;
			intercept = intercept ? super.onInterceptTouchEvent(ev) : false;
			lastTouchX = ev.getX();
			lastTouchY = ev.getY();
			return intercept;
		default:
			return super.onInterceptTouchEvent(ev);
		}
	}

	/**
	 * Reads its items from the enclosing view's storage and gives an empty list before bind.
	 */
	public class ListItemAdapter extends LIIAdapter{

		public ListItemAdapter(Context context, List<IListItemInfo> items, ListViewWithUpdates view){
			super(context, items, view);	
		}
		
		@Override
		public ListActivity getListActivity() {
			return activity;
		}

		@Override
		protected List<IListItemInfo> createItems() {
			return (storage != null) ? storage.getItems(getListActivity()) : new ArrayList<IListItemInfo>();
		}
		
	}
	
}
