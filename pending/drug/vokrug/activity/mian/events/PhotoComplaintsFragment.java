/*
 * Shows the stored photo complaints in a grid with two columns in portrait and three otherwise,
 * and opens a user's profile when a cell is tapped. The adapter is made in onCreate and the views
 * and data updater in onViewCreated. Data is loaded in onStart and again whenever a ModerEvent
 * arrives on the bus, each time as the full complaint list from ComplaintStorage.
 */
package drug.vokrug.activity.mian.events;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.system.PhotoComplaint;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.views.GridView2Or3;
import drug.vokrug.widget.SmoothDataUpdater;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.ArrayList;

public class PhotoComplaintsFragment extends UpdatableFragment implements IScrollable {

	private SmoothDataUpdater<PhotoComplaint> dataUpdater;
	private PhotoComplaintsAdapter adapter;
	GridView2Or3 gridView;
	View emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new PhotoComplaintsAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_photo_complaints, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Views.inject(this, view);
		// Must follow Views.inject, since it needs the injected grid, and the load in onStart
		// relies on it being set.
		dataUpdater = SmoothDataUpdater.create(adapter, gridView);
		gridView.setEmptyView(emptyView);
		gridView.setAdapter(adapter);

		applyOrientation(getResources().getConfiguration());

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked cell's tag is the holder set by the adapter, which carries the
				// complaint bound to that position.
				PhotoComplaintsAdapter$ViewHolder holder = (PhotoComplaintsAdapter$ViewHolder) view.getTag();
				ProfileActivity.startProfile(getActivity(), holder.photoComplaint.getUserId(), null);
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applyOrientation(newConfig);
	}

	private void applyOrientation(Configuration configuration) {
		adapter.setColumnCount(configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3);
	}

	@Override
	public void onStart() {
		super.onStart();
		updateDataInAdapter(null);
	}

	@Subscribe
	public void updateDataInAdapter(ModerEvent event) {
		ArrayList<PhotoComplaint> complaints = ComplaintStorage.getInstance().getPhotoComplaints();
		dataUpdater.update(complaints);

	}

	@Override
	public void refresh() {
		// gridView is null before onViewCreated, so refresh does nothing then.
		if (gridView != null) {
			gridView.setSelection(0);
		}
	}
}
