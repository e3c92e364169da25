/*
 * Shows the stored live complaints in an endless list, with an empty view when there are none. The
 * adapter is created in onCreate. The list wiring and the SmoothDataUpdater are built in
 * onViewCreated after view injection. Each ModerEvent delivered through the Otto subscription
 * reloads all complaints from ComplaintStorage and hands them to the updater.
 */
package drug.vokrug.activity.mian.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.activity.IScrollable;
import drug.vokrug.objects.system.LiveComplaint;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.views.endless.EndlessListView;
import drug.vokrug.widget.OrangeMenu.CommonItemClickListener;
import drug.vokrug.widget.OrangeMenu.ScrollListener;
import drug.vokrug.widget.SmoothDataUpdater;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.ArrayList;

public class WallComplaintsListFragment extends UpdatableFragment implements IScrollable {
    @InjectView(android.R.id.list) EndlessListView listView;
    @InjectView(android.R.id.empty) View emptyView;

    private WallComplaintAdapter adapter;
    private SmoothDataUpdater<LiveComplaint> dataUpdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WallComplaintAdapter(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complaints_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Views.inject(this, view);

        // The updater is built from the injected listView, so it must come after Views.inject.
        dataUpdater = SmoothDataUpdater.create(adapter, listView);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CommonItemClickListener(adapter));
        listView.setOnScrollListener(new ScrollListener(adapter));
    }

    @Subscribe
    public void updateDataInAdapter(ModerEvent e) {
        // The event's contents are not read; every ModerEvent triggers a full reload of the stored
        // complaints.
        ArrayList<LiveComplaint> comments = ComplaintStorage.getInstance().getLiveComplaints();
        dataUpdater.update(comments);
    }

    @Override
    public void refresh() {
        // listView is still null before onViewCreated has injected it, so an early refresh does
        // nothing.
        if (listView != null) {
            listView.setSelection(0);
        }
    }




}
