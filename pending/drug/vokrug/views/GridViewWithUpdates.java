/*
 * Shows the items of an ILIIStorage in a grid with two columns in portrait and three in landscape,
 * once bind has attached the storage and activity. The adapter builds its list from the storage on
 * each reload. It pads the last row with blank cells and appends footerItem while the storage
 * reports more to load. Scrolling near the end asks the storage for more, and coming to rest
 * evicts cached avatars for the few items just past the visible range. onScroll uses storage
 * without a null check, so bind must run before the grid scrolls.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.Configuration;
import androidx.fragment.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;

import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.storage.ILIIStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.List;

public class GridViewWithUpdates extends GridView implements OnScrollListener, IListView{
	
	/**
	 * First visible position from the latest onScroll, restored after a rotation.
	 */
	private int firstVisibleItem;
	/**
	 * One past the last visible position (first plus visible count), set by onScroll and read when
	 * scrolling stops.
	 */
	private int lastVisibleItem;
	/**
	 * Last touch position seen by onInterceptTouchEvent; -1 after ACTION_UP means no gesture is in
	 * progress.
	 */
	private float lastTouchY;
	private float lastTouchX;
	ListActivity activity;
	ILIIStorage storage;
	/**
	 * Added as the final adapter item whenever the storage has not reached its end.
	 */
	IListItemInfo footerItem;
	private LIIAdapter adapter;

	protected GridViewWithUpdates() {
		super(null);
	}
	
	@Override
	public void bind(ILIIStorage storage, ListActivity activity) {
		this.storage = storage;
		this.activity = activity;
		adapter = createAdapter(this);
		setAdapter(adapter);
		setOnScrollListener(this);
		// The column count follows the current orientation, so landscape gives 3 columns.
		setNumColumns(columnsForOrientation(getResources().getConfiguration().orientation));
		int spacing = Utils.dpToPx(5);
		setVerticalSpacing(spacing);
		setHorizontalSpacing(spacing);
		// Left padding is two thirds of the spacing with integer division, e.g. a 10 px spacing
		// gives 6 px.
		setPadding((spacing * 2) / 3, 0, 0, 0);
	}

	private LIIAdapter createAdapter(final GridViewWithUpdates gvu) {
		return new LIIAdapter(getContext(), new ArrayList<IListItemInfo>(), this) {

			@Override
			protected List<IListItemInfo> createItems() {
				List<IListItemInfo> items;
				// Before bind there is no storage, so the grid shows nothing.
				if (storage == null){
					items = new ArrayList<IListItemInfo>();
				} else {
					items = storage.getItems(getListActivity());
					int colCount = columnsForOrientation(getResources().getConfiguration().orientation);
					int itemCount = items.size();
					// pad the last row with empty cells
					while (items.size() % colCount != 0){
						// Inserting at the original size keeps the blanks right after the real
						// items. For example, 5 items in 2 columns gain one blank at index 5, and
						// the footer, if added, lands at index 6 and starts its own row.
						items.add(itemCount, new EmptyGridItem());
					}
					if (!storage.isEndReached()){
						items.add(footerItem);
					}
				}
				return items;
			}
			
			@Override
			public ListActivity getListActivity() {
				return activity;
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				IListItemInfo item = getItemInfo(position);
				// A view is reused only when the item accepts it; EmptyGridItem refuses every
				// view, so each blank cell is built fresh.
				View reuse = (!item.canReuse(convertView)) ? null : convertView; 
				return item.createView(this, getListActivity(), -1, reuse, parent);
			}
		};
	}

	@Override
	public boolean isLoading() {
		return false;
	}

	@Override
	public void setLoading(boolean loading) {
	}

	@Override
	public ILIIStorage getStorage() {
		return storage;
	}

	@Override
	public void scrollToTop() {
		setSelection(0);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// Looks at the five positions lastVisibleItem+1 to lastVisibleItem+5; the first lookup
			// that throws, such as one past the adapter's end, ends the loop.
			for (int i = 1; i < 6; i++) {
				try {
					IListItemInfo item = adapter.getItemInfo(lastVisibleItem + i);
					AvatarStorage avStorage = AvatarStorage.getInstance();
					if (item != null && avStorage != null) {
						avStorage.evictStoredAvatar(item.getUser());
					}
				} catch (Exception e) {
					break;
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.lastVisibleItem = firstVisibleItem + visibleItemCount;
		// Asks for more once the view is within three positions of the end. For example, 20 items
		// with 10 visible from position 8 gives 18, and 18+3 ≥ 20 calls loadMore. This repeats on
		// every scroll callback inside that zone.
		if (lastVisibleItem + 3 >= totalItemCount) {
			storage.loadMore(activity);
		}
	}

	@Override
	public void reload() {
		// The adapter's items are refreshed before notifyDataSetChanged so the grid redraws from
		// the new list.
		adapter.updateItems();
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = ev.getX();
			lastTouchY = ev.getY();
			return super.onInterceptTouchEvent(ev);
		case MotionEvent.ACTION_UP:
			lastTouchX = -1;
			lastTouchY = -1;
			return super.onInterceptTouchEvent(ev);
		case MotionEvent.ACTION_MOVE:
			// only moves that are more vertical than horizontal may be intercepted
			boolean intercept = Math.abs(lastTouchX - ev.getX()) < Math.abs(lastTouchY - ev.getY()) && lastTouchX >= 0;
			intercept = intercept ? super.onInterceptTouchEvent(ev) : false;
			// Storing every move makes the next comparison use only the latest step, not the
			// distance from the touch-down.
			lastTouchX = ev.getX();
			lastTouchY = ev.getY();
			return intercept;
		default:
			return super.onInterceptTouchEvent(ev);
		}
	}
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		// Recomputes columns from the new orientation and then reselects the remembered first
		// item, so the same item stays in view after the column count changes.
		setNumColumns(columnsForOrientation(newConfig.orientation));
		setSelection(firstVisibleItem);
		super.onConfigurationChanged(newConfig);
	}
	
	private int getColumnsCount() {
		return columnsForOrientation(getResources().getConfiguration().orientation);
	}
	
	static int columnsForOrientation(int orientation) {
		return (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 3 : 2;
	}
	
	public static int calculateColumnWidth(Context context) {
		int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
		int colCount = columnsForOrientation(context.getResources().getConfiguration().orientation);
		// Subtracts one 5 dp gutter more than the column count, then splits the rest evenly. For
		// example, 1080 px wide in portrait at 3 px per dp gives (1080 − 45) / 2 = 517 px.
		int width = (displayWidth - Utils.dpToPx((colCount + 1) * 5)) / colCount; 
		return width;
	}
	
	/**
	 * A blank, disabled, square cell one column wide with no user. It is never reused, reports
	 * item type -1 and equals any other EmptyGridItem.
	 */
	class EmptyGridItem implements IListItemInfo{

		@Override
		public View createView(LIIAdapter parent,
				FragmentActivity activity,
				int colorResId, View convertView, ViewGroup parentView) {
			Context context = getContext();
			int colWidth = calculateColumnWidth(context);
			AbsListView.LayoutParams params =
					new AbsListView.LayoutParams(colWidth, colWidth);
			View view = new View(context);
			view.setLayoutParams(params);
			view.setClickable(false);
			view.setEnabled(false);
			return view;
		}

		@Override
		public void setChecked(boolean checked) {
		}

		@Override
		public UserInfo getUser() {
			return null;
		}

		@Override
		public int getItemType() {
			return -1;
		}

		@Override
		public boolean canReuse(View view) {
			return false;
		}
		
		@Override
		public boolean equals(Object o) {
			return (o == null) ? false : o instanceof EmptyGridItem;
		}
		
	}
	
}
