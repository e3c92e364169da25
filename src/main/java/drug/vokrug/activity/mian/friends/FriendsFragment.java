/*
 * Shows the current user's friends as groups in an expandable list with floating group headers.
 * One FriendsListAdapter serves as the menu and backs the click listener, and a wrapper around it
 * is what the list view receives. Friend-list changes arrive from onResume and from the Otto
 * subscription. Without a click listener, groups are shown as given. With one, only online and
 * offline groups are kept, and the chooser filter may remove system users.
 */
package drug.vokrug.activity.mian.friends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.mian.ChooserFragment;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.activity.share.ISelector;
import drug.vokrug.activity.share.SelectorEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.invites.InvitesUIFactory;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.views.sticky.expandable.FloatingGroupExpandableListView;
import drug.vokrug.views.sticky.expandable.WrapperExpandableListAdapter;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.OrangeMenu.CommonItemClickListener;
import drug.vokrug.widget.OrangeMenu.ScrollListener;

import fr.im.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FriendsFragment extends ChooserFragment implements IScrollable, OrangeMenu.Closable {
    @InjectView(android.R.id.list) FloatingGroupExpandableListView listView;
	@InjectView(android.R.id.empty) View emptyView;

    private FriendsListAdapter adapter;
    private WrapperExpandableListAdapter wrapperAdapter;
	private CommonItemClickListener clickListener;
	View footerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The adapter, its wrapper and the click listener are created once here, and createMenu
        // and createClickListener hand out these same instances.
        adapter = new FriendsListAdapter(getActivity());
		wrapperAdapter = new WrapperExpandableListAdapter(adapter);
        clickListener = new CommonItemClickListener(adapter);
	}

	@Override
	protected IOrangeMenu createMenu() {
		return adapter;
	}

	@Override
	protected CommonItemClickListener createClickListener() {
		return clickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_friends_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Views.inject(this, view);

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// The footer is inflated with listView as parent only for its layout parameters. It is
		// attached only when the legacy button flag below allows it.
		footerView = inflater.inflate(R.layout.view_search_friends_footer, listView, false);

		// The promo header and the search footer are added only when there is no click listener,
		// and both are added before setAdapter further down.
		if (!hasClickListener()) {
			setupInvites();
			// The bit with value 2 enables the footer. For example, a config value of 3 shows it
			// and a value of 1 does not.
			if ((Config.CONTACTS_SHOW_LEGACY_BTNS.asInt() & 2) != 0) {
				listView.addFooterView(footerView, null, true);
			}
		}
		// The same listener handles child clicks and is given to the adapter. If it also
		// implements ISelector, the adapter uses it as its selector too.
		CommonItemClickListener listener = getClickListener();
		listView.setOnChildClickListener(listener);

		adapter.setItemClickListener(listener);
		if (listener instanceof ISelector) {
			adapter.setSelector((ISelector) listener);
		}
		listView.setOnScrollListener(new ScrollListener(adapter));
		listView.setEmptyView(emptyView);

		// The footer and its search button both log the action and open the contacts analysis
		// screen.
		OnClickListener searchListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				Statistics.logStat("user.action", "search contacts.friends list");
                AnalysisContactsResultActivity.start2(getActivity(), true);
			}
		};
		footerView.setOnClickListener(searchListener);
		footerView.findViewById(R.id.btn_search_friends).setOnClickListener(searchListener);

		// The list gets the wrapper, and the inner adapter is then given the list view it serves.
		listView.setAdapter(wrapperAdapter);
		adapter.setExpandableListView(listView);
	}

	private void setupInvites() {
		IClientCore clientCore = ClientCore.getInstance();
		InvitesComponent invitesComponent = Components.getInvitesComponent();
		UsersRepository storageComponent = UserStorageComponent.get();
		InvitesUIFactory uiHelper = invitesComponent.createUIHelper(getActivity(), 0);
		// No promo header is added when createUIHelper returns null.
		if (uiHelper != null) {
			listView.addHeaderView(uiHelper.createPromoHeader(getActivity(), "promo.friends"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Without a current user nothing is loaded and no SelectorEvent is posted. A stored list
		// is applied here only when its groups are present.
		CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
		if (userInfo != null) {
			SortedFriendsList list = userInfo.getFriendsList();
			if (list != null && list.groups != null) {
				handleFriendListChange(list);
			}
			EventBus.instance.post(new SelectorEvent());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		adapter.close();
	}

    @Subscribe
    public void handleFriendListChange(SortedFriendsList list) {
		// A list with null groups only refreshes the rows already shown. Otherwise, chooser mode
		// filters the groups and plain mode shows them all with their types.
		if (list.groups == null) {
			adapter.notifyDataSetChanged();
    	} else if (hasClickListener()) {
			updateFriendGroups(list);
		} else {
			adapter.setData(list.groups, list.groupTypes);
		}
    }

	private void updateFriendGroups(SortedFriendsList list) {
		// groups and groupTypes stay index-aligned: the i-th type describes the i-th group, both
		// in the source list and in the copies built here.
		final List<List<FriendListItem>> groups = new ArrayList<List<FriendListItem>>(3);
		final List<FriendsListAdapter.GroupType> groupTypes = new ArrayList<FriendsListAdapter.GroupType>(3);
		// Keep only the online and offline groups
		for (int i = 0, size = list.groupTypes.size(); i < size; i++) {
			FriendsListAdapter.GroupType groupType = list.groupTypes.get(i);
			if (groupType == FriendsListAdapter.GroupType.ONLINE || groupType == FriendsListAdapter.GroupType.OFFLINE) {
				groups.add(list.groups.get(i));
				groupTypes.add(groupType);
			}
		}

		ChooserActivity.Filter filter = getFilter();
		// For any filter other than ALL, each group is copied into a LinkedList so entries can be
		// removed without touching the SortedFriendsList's own groups.
		if (filter != null && filter != ChooserActivity.Filter.ALL) {
			final List<List<FriendListItem>> filtered = new ArrayList<List<FriendListItem>>(3);
			final UsersRepository storage = UserStorageComponent.get();
			for (List<FriendListItem> group : groups) {
				filtered.add(new LinkedList<FriendListItem>(group));
			}
			for (List<FriendListItem> group : filtered) {
				for (Iterator<FriendListItem> it = group.iterator(); it.hasNext(); ) {
					final long userId = it.next().getUserId();
					// Only NO_SYS_USER and NO_CHATS_AND_SYS_USER drop entries, removing system
					// users. Other filter values leave the copied groups unchanged.
					switch (filter) {
					case NO_SYS_USER:
					case NO_CHATS_AND_SYS_USER:
						if (storage.isSystemUser(userId)) {
							it.remove();
						}
						break;
					}
				}
			}
			adapter.setData(filtered, groupTypes);
		} else {
			adapter.setData(groups, groupTypes);
		}
	}

	@Override
    public void refresh() {
		if (listView != null) {
			listView.setSelection(0);
		}
    }

	@Override
	public boolean close() {
        // Returns false without calling close when onCreate has not yet created the adapter.
        return adapter != null && adapter.close();
	}
}
