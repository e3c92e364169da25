/*
 * Shows the user's blacklist page by page, creating a BlackListAdapter over its own list and
 * requesting pages with IgnoredListCommand as the user scrolls to the end. It switches between a
 * loader, the list and an empty stub. offset and hasMore carry the paging state between requests,
 * and each reply updates them and tells the EndlessRecyclerView whether to keep watching for the
 * last item. The lifecycle order matters: onCreate fetches the current user and user use cases,
 * onViewCreated builds the adapter and sends the first request, and onDestroyView nulls the views
 * so late replies skip UI work. removeUser lets callers drop a user from the shown list.
 */
package drug.vokrug.activity.blacklist.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import drug.vokrug.R;
import drug.vokrug.ThreadingUtils;
import drug.vokrug.activity.blacklist.BlackListAdapter;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.recycler.AdapterDataSetObserver;
import drug.vokrug.server.data.Command;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.command.IgnoredListCommand;
import drug.vokrug.uikit.recycler.EndlessListListener;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;

import java.util.ArrayList;
import java.util.List;

public class BlackListFragment extends PageFragment {
    private IUserUseCases userUseCases;
    EndlessRecyclerView recycler;
    LinearLayout empty;
    ImageView loader;
    /**
     * Paging cursor for the next IgnoredListCommand; it starts at 0 for the first page and is
     * replaced by the offset each reply returns.
     */
    private Long offset = 0L;
    /**
     * Starts true so that reaching the end of the list can request more; it is overwritten from
     * each server reply.
     */
    private boolean hasMore = true;
    /**
     * The same list instance is given to both the adapter and IgnoredListCommand, so both work on
     * one set of entries.
     */
    private final List<BaseUserData> blackList = new ArrayList<>();
    private BlackListAdapter adapter;
    private CurrentUserInfo currentUser;

    public static Fragment getFragment() {
        return new BlackListFragment();
    }

    /**
     * Removes only the first entry with this id and notifies the adapter at that index; it does
     * nothing if the user is absent, and it needs the adapter, so the view must exist.
     */
    void removeUser(long userId) {
        for (int i = 0; i < blackList.size(); i++) {
            if (blackList.get(i).userId == userId) {
                blackList.remove(i);
                adapter.notifyItemRemoved(i);
                adapter.updateEmptyStub();
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser2();
        userUseCases = Components.getUserUseCases();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_blacklist, container, false);
        recycler = layout.findViewById(R.id.black_list);
        empty = layout.findViewById(android.R.id.empty);
        loader = layout.findViewById(fr.im.R.id.loader);
        // Stays hidden until the first data change reaches the adapter observer, which shows it
        // and hides the loader.
        recycler.setVisibility(View.GONE);

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new BlackListAdapter(getActivity(), currentUser, blackList, userUseCases);
        recycler.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setEndlessListListener(newPortionDataRequest);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider));
        recycler.addItemDecoration(dividerItemDecoration);

        // Any data change, whether a loaded page or a removal, reveals the list, stops the loader
        // and refreshes the empty stub.
        adapter.registerAdapterDataObserver(new AdapterDataSetObserver() {
            @Override
            public void update() {
                ThreadingUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        recycler.setVisibility(View.VISIBLE);
                        MaterialProgressDrawable.cancelLoader(loader);
                        loader.setVisibility(View.GONE);
                    }
                });
                adapter.updateEmptyStub();
            }
        });

        // The first page is requested at once, with offset 0.
        requestNewPortionData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recycler = null;
        empty = null;
        loader = null;
        // Nulling these fields lets late server callbacks see that the view is gone, since they
        // check recycler and adapter for null before using them.
        adapter = null;
        Utils.checkFragmentViewIsGarbageCollected(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop runs before onDestroyView, so adapter and recycler are still set here.
        adapter.stopAllChildren(recycler);
    }

    private final EndlessListListener newPortionDataRequest = new EndlessListListener() {
        @Override
        public void lastItemIsGoingToShow() {
            // Once the server has reported no more data, reaching the end does nothing.
            if (hasMore) {
                requestNewPortionData();
            }
        }
    };

    /**
     * Shows the loader, then sends one request for Command.LIMIT entries starting at offset; the
     * reply callback stores the new offset and hasMore and either stops or resumes waiting for the
     * last item.
     */
    private void requestNewPortionData() {
        MaterialProgressDrawable.createLoader(loader);
        loader.setVisibility(View.VISIBLE);

        final IgnoredListCommand ilc = new IgnoredListCommand(Command.LIMIT, offset, blackList, new IgnoredListCommand.CallBack() {
            @Override
            public void loaded(List<BaseUserData> users, Long offset, boolean complete, final boolean hasMore) {
                // Null when the reply arrives after onDestroyView.
                if (adapter != null) {
                    adapter.updateData();
                }
                BlackListFragment.this.hasMore = hasMore;
                BlackListFragment.this.offset = offset;
                // doNotWaitForLastItem stops further end-of-list requests, while waitForLastItem
                // re-arms the listener for the next page.
                if(!hasMore){
                    if (recycler != null) {
                        recycler.doNotWaitForLastItem();
                    }
                }else{
                    if (recycler != null) {
                        recycler.waitForLastItem();
                    }
                }
            }
        });

        final long code = ilc.getCommandId();
        // Start and fail events are keyed by this command's id.
        Statistics.trackServerActionStart("history."+code,String.valueOf(code));
        ilc.send(new OptionalOnCommandParseFinished() {
            @Override
            public void onParseFinished(long cid, Object[] data) {
                Statistics.trackServerActionFinish("history.78", String.valueOf(78));
            }

            @Override
            public void timeout() {
                // On a timeout or server error the paging state is kept and the list is re-armed,
                // so scrolling to the end again retries the same offset.
                Statistics.trackServerActionFail("history."+code, String.valueOf(code));
                if (recycler != null) {
                    recycler.waitForLastItem();
                }
            }

            @Override
            public void serverError(long errorCode) {
                Statistics.trackServerActionFail("history."+code, String.valueOf(code));
                if (recycler != null) {
                    recycler.waitForLastItem();
                }
            }
        });
    }
}
