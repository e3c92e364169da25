/*
 * Base screen that shows one IListView bound to a storage, plus stub views for an empty list and
 * for downloading. onCreate builds the layout from the subclass's createListParams, then puts a
 * top panel with the subclass's title and image above it. updateVisibility reloads the list and,
 * from the storage's state, shows exactly one of the list, the empty stub or the downloading stub.
 * When the list view's loading flag is set, the back key clears it instead of leaving.
 */
package drug.vokrug.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.objects.system.TopPanelTuner;
import drug.vokrug.system.storage.ILIIStorage;
import drug.vokrug.views.IListView;

import fr.im.R;

public abstract class ListActivity extends UpdateableActivity implements IScrollable {

	private IListView listView;
	private View emptyView;
	private View downloadingView;

	/**
	 * createListParams is called before the content view is set, so it cannot rely on views of
	 * this layout.
	 */
	private void setupLayout() {
		final ListParams listParams = createListParams();

		setContentView(R.layout.single_list_layout);

		bindList(listParams, 0, (ViewGroup) findViewById(R.id.single_list_layout));
	}

	/**
	 * listViewId is only passed through to onBindLayout, and setupLayout uses 0.
	 */
	public void bindList(ListParams listParams, int listViewId, ViewGroup layoutRoot) {
		final IListView listView = (IListView) layoutRoot.findViewById(android.R.id.list);
		// The view must sit under android.R.id.list, and it binds to the storage with this
		// activity as owner.
		listView.bind(listParams.storage, this);
		this.listView = listView;

		onBindLayout(layoutRoot, listViewId);

		final View emptyView = layoutRoot.findViewById(R.id.empty_list_stub);

		TextView title = ((TextView)emptyView.findViewById(R.id.empty_list_text));
		title.setText(listParams.emptyText);
		ImageView image = (ImageView) emptyView.findViewById(R.id.empty_list_image);
		// A resource id of 0 or less hides the image; the short ListParams constructor passes -1,
		// so it hides it.
		if (listParams.emptyImageRes > 0) {
			image.setImageResource(listParams.emptyImageRes);
		} else {
			image.setVisibility(View.GONE);
		}
		this.emptyView = emptyView;

		// The downloading stub must be an ImageView whose drawable is an AnimationDrawable, or the
		// cast below fails; its animation starts once here.
		final View downloadingView = layoutRoot.findViewById(R.id.downloading_list_stub);
		((AnimationDrawable) ((ImageView) downloadingView).getDrawable()).start();
		this.downloadingView = downloadingView;
	}

	/**
	 * Hook for subclasses to adjust the layout once the list is bound; it does nothing by default.
	 */
	protected void onBindLayout(ViewGroup layoutRoot, int listViewId) {
	}

	@Override
	public void refresh() {
		listView.scrollToTop();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupLayout();

		final LinearLayout container = (LinearLayout) findViewById(R.id.single_list_layout);
		LayoutInflater li = LayoutInflater.from(this);
		final RelativeLayout panel = (RelativeLayout) li.inflate(R.layout.top_panel, container, false);
		TopPanelTuner.bind(panel, getTopPanelTitle(), getTopPanelImage(), this);
		// Added at index 0 after setupLayout so the panel sits above the list.
		container.addView(panel, 0);
	}
    /**
     * The top panel's default title and image are null, and subclasses override them.
     */
    protected CharSequence getTopPanelTitle() {
        return null;
    }

    protected Bitmap getTopPanelImage() {
        return null;
    }
	protected abstract ListParams createListParams();

	protected boolean isSelectionMode() {
		return listView.isLoading();
	}

	protected void setSelectionMode(boolean selectionMode) {
		listView.setLoading(selectionMode);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the list reports loading, back only clears that flag and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && isSelectionMode()) {
			setSelectionMode(false);

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void updateVisibility() {
		final IListView listView = this.listView;

		listView.reload();

		final View emptyView = this.emptyView;
		final View downloadingView = this.downloadingView;

		// With updates disabled, a reached end shows the empty stub and an unreached end shows the
		// downloading stub; with updates on, the list itself shows.
		if (listView.getStorage().isUpdateDisabled()) {
			if (listView.getStorage().isEndReached()) {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				downloadingView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				downloadingView.setVisibility(View.VISIBLE);
			}
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			downloadingView.setVisibility(View.GONE);
		}
	}

	public static class ListParams {
		final ILIIStorage storage;
		final String title;
		final ListType type;
		final ListActivity activity;
		final int emptyImageRes;
		final String emptyText;

		/**
		 * No empty image (-1, which bindList hides) and an empty text.
		 */
		public ListParams(ListActivity activity, ListType type, ILIIStorage storage, String title) {
			this(activity, type, storage, title, -1, "");
		}

		public ListParams(ListActivity activity, ListType type, ILIIStorage storage, String title, int emptyImageRes, String emptyText) {
			this.activity = activity;
			this.storage = storage;
			this.title = title;
			this.type = type;
			this.emptyImageRes = emptyImageRes;
			this.emptyText = emptyText;
		}
	}

	/**
	 * LIST is the only type.
	 */
	public enum ListType {
		LIST
	}
}
