/*
 * Lets the user pick a mask from a grid and returns the choice to the hosting activity. The
 * presenter factory seeds a list state with every mask id currently cached in MaskComponent, so
 * the list is fully populated when it is created. The adapter renders those ids, and its click
 * consumer logs a statistics event. It then returns the id in a result intent under "maskId" and
 * finishes the activity.
 */
package drug.vokrug.activity.mask;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import drug.vokrug.R;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;

import mvp.PresenterFactory;
import mvp.ViewPresenter;
import mvp.list.Chunk;
import mvp.list.IListView;
import mvp.list.ListDataProvider;
import mvp.list.ListState;
import mvp.list.NoFilter;

public class MaskChooseFragment extends ListMVPFragment<IListView<Long>, MaskPresenter, Long> {

	private MaskComponent component;

	/**
	 * Runs on an item tap, with the tapped mask id; the caller reads the id back from the
	 * RESULT_OK intent.
	 */
	private Consumer<Long> clickAction = maskId -> {
		Statistics.userAction("mask.selected");
		Intent intent = new Intent();
		intent.putExtra("maskId", maskId);
		getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
		getLifecycleActivity().finish();
	};

	public MaskChooseFragment() {
		// The component is taken when the fragment is constructed, but its masks are read only
		// when a presenter is created.
		this.component = Components.getMaskComponent();
	}

	@Override
	protected PresenterFactory factory() {
		return new PresenterFactory() {
			@Override
			public ViewPresenter create(Bundle savedState) {
				// When nothing is cached yet, getAllMasks returns an empty list and the grid stays
				// empty.
				List<Long> masks = component.getAllMasks();
				ListState<Long> state = new ListState<>(masks, false, 0);
				return new MaskPresenter(new MaskDataProvider(state));
			}

			@Override
			public void save(ViewPresenter presenter, Bundle data) {
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mask_list, container, false);
	}

	@Override
	protected RecyclerViewAdapter createAdapter() {
		return new MaskAdapter(getContext(), clickAction);
	}

	@Override
	protected LinearLayoutManager createLayoutManager() {
	    // GridLayoutManager extends LinearLayoutManager, which lets it satisfy the declared return
	    // type.
	    return new GridLayoutManager(getContext(), getColumnCount());
	}

	private int getColumnCount() {
		int orientation = getResources().getConfiguration().orientation;
		// Portrait gives 4 columns; any other orientation, including landscape, gives 6.
		return (orientation == Configuration.ORIENTATION_PORTRAIT ? 4 : 6);
	}



	private class MaskDataProvider extends ListDataProvider<Long> {
		public MaskDataProvider(ListState state) {
			super(new NoFilter(), state);
		}

		@Override
		protected Flowable<Chunk<Long>> query(List<Long> data, int filteredItemsCount) {
			return null;
		}
	}

	@Override
	protected IListView<Long> getPresentedView() {
	    // The fragment serves as its own list view for the presenter.
	    return this;
	}
}
