/*
 * Shows the current user's guests as a list split into day groups with sticky headers. While the
 * list is empty it shows three checkboxes that lead to setting an avatar, filling the profile or
 * opening the wall. The adapter and its row listeners are made once in onCreate and outlive the
 * views, which the injector fills again in onViewCreated. onStart rebuilds the list and registers
 * the fragment as the user's guest sync listener, and onStop removes it. Selecting the page resets
 * guest offsets, marks guests old and asks for a sync unless one is running. Each finished sync
 * posts a rebuild to the list's queue.
 */
package drug.vokrug.activity.mian.friends;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import javax.inject.Inject;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Views;

import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.material.main.IMainActivity;
import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.emptyness.ScrollListenerDecorator;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.CurrentUserAvaManager;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.utils.timeformat.TimeMatchers;
import drug.vokrug.views.sticky.StickyListHeadersListView;
import drug.vokrug.widget.OrangeMenu;

import fr.im.R;

import java.util.Calendar;
import java.util.List;

public class GuestListFragment extends PageFragment implements IScrollable,
        CurrentUserInfo.GuestSyncListener, OrangeMenu.Closable {
    @Inject IGiftsNavigator giftNavigator;
    @Inject IBillingNavigator billingNavigator;

    /**
     * Filled by the injector in onViewCreated and null before that, which is why onSyncComplete
     * and refresh test it.
     */
    StickyListHeadersListView listView;

    CheckBox avatarCheckBox;

    CheckBox infoCheckBox;

    CheckBox wallCheckBox;
    
    LinearLayout emptyView;

    /**
     * Made in onCreate and kept when the view is re-created; rebuildList replaces its items.
     */
    GuestListAdapter adapter;
    private OrangeMenu.CommonItemClickListener itemClickListener;
    private OrangeMenu.ScrollListener scrollListener;

    /**
     * Scratch calendar that rebuildList reuses to split each visit time into year and day of year.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GuestListAdapter(getActivity());
        // The click and scroll listeners both wrap the adapter, and this one click listener is
        // later given to both the list and the adapter.
        itemClickListener = new OrangeMenu.CommonItemClickListener(adapter);
        scrollListener = new OrangeMenu.ScrollListener(adapter);
        // Fills the adapter before any view exists. isVisible is false at this point, so no guest
        // is unhighlighted.
        rebuildList();
        Log.d(className, "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds on every start, picking up guests stored since the last build.
        rebuildList();
        CurrentUserInfo user = getCurrentUser2();
        if (user != null) {
            // Registers for onSyncComplete; onStop clears it again.
            user.setCurrentGuestSyncListener(this);
        }
        // Alone in its screen (not a tab of the main screen) the page is the selected one, which syncs the guests.
        if (!(getActivity() instanceof IMainActivity)) {
            setSelected(true);
        }
        refreshCheckBoxes();
        Log.d(className, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener is cleared only when getCore(false) returns a core; otherwise the user
        // lookup is skipped.
        if (ClientCore.getCore(false) != null) {
            CurrentUserInfo user = getCurrentUser2();
            if (user != null) {
                user.setCurrentGuestSyncListener(null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(className, "onDestroyView");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_guests_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills listView, the checkboxes and emptyView through GuestListFragment$$ViewInjector,
        // and the assert checks that the list was found.
        Views.inject(this, view);
        Assert.assertNotNull(listView);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        // The scroll listener is wrapped so the adapter is also notified when scrolling settles.
        listView.setOnScrollListener(new RefreshingScrollListener(this, scrollListener));
        listView.setOnItemClickListener(itemClickListener);
        adapter.setItemClickListener(itemClickListener);

        avatarCheckBox.setOnClickListener(new AvatarBoxClickListener(this));

        infoCheckBox.setOnClickListener(new InfoBoxClickListener(this));
        
        wallCheckBox.setOnClickListener(new WallBoxClickListener(this));
        // The wall box stays visible only when the GUEST_TAB_EMPTY_WALL_HINT config flag is true.
        if (!Config.GUEST_TAB_EMPTY_WALL_HINT.asBoolean()){
        	wallCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelected() {
        // Does nothing without a current user. A sync is requested only when none is running, so
        // selecting the page twice does not start a second one.
        CurrentUserInfo user = getCurrentUser2();
        if (user != null) {
            user.resetGuestOffsets();
            Components.getGuestsComponent().markAllGuestsAsOld();
            openMainMenu();
            if (!user.getGuestSyncing()) {
                user.requestGuestSync();
            }
            postEvent(new TabNotificationEvent());
        }
    }

    public boolean hasGuests() {
        // False before onCreate, while the adapter does not exist, and while it has no rows.
        return adapter != null && adapter.getCount() > 0;
    }

    final void rebuildList() {
        // Without a current user the adapter keeps its old items.
        CurrentUserInfo user = getCurrentUser2();
        if (user != null) {
            List<Guest> guests = user.getGuests();

            List<List<Guest>> groups = Lists.newArrayList();
            List<GuestListItem.Type> groupTypes = Lists.newArrayList();

            // prevElapsed keeps the last guest's time, so a closed group is classified by the time
            // of its last guest.
            long prevElapsed = 0;
            int prevYear = 0, prevDay = 0;
            
            // guests are grouped by the calendar day of their visit
            List<Guest> subList = Lists.newArrayList();
            Guest prev = null;
            // Only neighbouring guests are compared, so a day forms one group only while its
            // guests sit next to each other in getGuests order. Example: visits at today 10:00,
            // today 09:00 and yesterday 20:00 give the groups [g1, g2] and [g3] with the types
            // TODAY and YESTERDAY.
            for (Guest cur : guests) {
                long elapsed = cur.getElapsed();
                calendar.setTimeInMillis(elapsed);
                int curYear = calendar.get(Calendar.YEAR);
                int curDay = calendar.get(Calendar.DAY_OF_YEAR);
                if (curYear != prevYear || curDay != prevDay) {
                    // The first guest never matches the initial zeros, and this check stops it
                    // from closing an empty group.
                    if (prev != null) {
                        groups.add(subList);
                        subList = Lists.newArrayList();
                        groupTypes.add(classifyDay(prevElapsed));
                    }
                }
                subList.add(cur);
                prevElapsed = elapsed;
                prevYear = curYear;
                prevDay = curDay;
                prev = cur;
            }
            // Closes the last group. With no guests nothing is added, and the adapter gets an
            // empty list.
            if (!subList.isEmpty()) {
                groups.add(subList);
                groupTypes.add(classifyDay(prevElapsed));
            }

            List<GuestListItem> items = Lists.newArrayList();

            // This page is the one shown in its host.
            boolean isCurrent = isVisible();
            for (int i = 0, n = groups.size(); i < n; i++) {
                List<Guest> curGroup = groups.get(i);
                for (Guest cur : curGroup) {
                    if (isCurrent) {
                        // Guests built while the page is shown lose their highlight.
                        cur.unhighlight();
                    }
                    // Each row gets its group's type, size and index. In the example, g1 and g2
                    // become (TODAY, 2, 0) and g3 becomes (YESTERDAY, 1, 1).
                    items.add(new GuestListItem(cur, groupTypes.get(i), curGroup
                            .size(), i));
                }
            }
            adapter.setItems(items);
        }
    }

    private GuestListItem.Type classifyDay(long elapsed) {
        // SAME_DAY is tested before YESTERDAY, so a time that matches both is TODAY, and a time
        // that matches neither is OTHER.
        return TimeMatchers.SAME_DAY.matches(elapsed) ? GuestListItem.Type.TODAY
                : TimeMatchers.YESTERDAY.matches(elapsed) ? GuestListItem.Type.YESTERDAY
                : GuestListItem.Type.OTHER;
    }

    @Override
    public void onSyncComplete() {
        Log.d(className, "guestSyncPerformed");
        if (listView != null) {
            // The rebuild runs through the list's message queue. With no view the sync result
            // waits for the rebuild at the next onStart.
            listView.post(new RebuildAfterSync(this));
        }
    }

    /**
     * Sets each box from the user's data, not from clicks. Avatar is checked when AvatarStorage
     * accepts the photo id, info when the profile has the required fields, and wall is always
     * cleared. Nothing changes without a current user.
     */
    final void refreshCheckBoxes() {
        CurrentUserInfo user = getCurrentUser2();
        if (user != null) {
            long avaId = user.getPhotoId();
            avatarCheckBox.setChecked(AvatarStorage.isValidUserId(avaId));
            infoCheckBox.setChecked(user.hasRequiredProfile());
            wallCheckBox.setChecked(false);
        }
    }

    final void openMainWall() {
        FragmentActivity activity = getActivity();
        if (activity instanceof IMainActivity) {
            ((IMainActivity) activity).toggleToWall();
        } else if (activity != null) {
            // The guests screen (MaterialGuestActivity) hands the switch to the main screen's result handler.
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void refresh() {
        if (listView != null) {
            // Scrolls back to the first row.
            listView.setSelection(0);
        }
    }

    public int getTotalCount() {
        CurrentUserInfo user = UserInfoStorage.getCurrentUser();
        // Reads UserInfoStorage rather than getCurrentUser2, and gives 0 without a current user.
        return user == null ? 0 : user.getTotalGuestCount();
    }

    @Override
    public boolean close() {
        // False before onCreate or when no row menu was open.
        return adapter != null && adapter.close();
    }

    /**
     * dagger.android builds an injector for this fragment from the method below, and that injector
     * fills giftNavigator and billingNavigator.
     */
    @dagger.Module
    public static abstract class GuestListFragmentModule {
        @dagger.android.ContributesAndroidInjector
        abstract GuestListFragment getGuestListFragment();
    }

    static class RefreshingScrollListener extends ScrollListenerDecorator
    {
        final GuestListFragment fragment;

        RefreshingScrollListener(GuestListFragment fragment, AbsListView.OnScrollListener listener)
        {
            super(listener);
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            // Lets the base decorator, built around the OrangeMenu scroll listener, handle the
            // change first.
            super.onScrollStateChanged(view, scrollState);
            // refresh only once the list is not flinging
            if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING)
                this.fragment.adapter.notifyDataSetChanged();
        }
    }

    static class AvatarBoxClickListener
        implements View.OnClickListener
    {
        final GuestListFragment fragment;

        AvatarBoxClickListener(GuestListFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view)
        {
            // Logs the click and opens the avatar menu. The box is then reset from the user's
            // data, which undoes the toggle the click itself made.
            Statistics.logStat("user.action", "guest.fragment.empty.ava");
            CurrentUserAvaManager.showAvatarMenu(this.fragment.getActivity());
            this.fragment.refreshCheckBoxes();
        }
    }

    static class InfoBoxClickListener
        implements View.OnClickListener
    {
        final GuestListFragment fragment;

        InfoBoxClickListener(GuestListFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view)
        {
            Statistics.logStat("user.action", "guest.fragment.empty.info");
            // Starts MyProfileActivity, then resets the box from the profile's state rather than
            // the click's toggle.
            MyProfileActivity.start(this.fragment.getActivity(), true);
            this.fragment.refreshCheckBoxes();
        }
    }

    static class WallBoxClickListener
        implements View.OnClickListener
    {
        final GuestListFragment fragment;

        WallBoxClickListener(GuestListFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view)
        {
            Statistics.logStat("user.action", "guest.fragment.empty.wall");
            // Switches to the wall (the main screen, or the guests screen's result). The wall box always ends unchecked.
            this.fragment.openMainWall();
            this.fragment.refreshCheckBoxes();
        }
    }

    static class RebuildAfterSync
        implements Runnable
    {
        final GuestListFragment fragment;

        RebuildAfterSync(GuestListFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void run()
        {
            // Runs on the list's queue after a sync. It rebuilds the rows, then opens the main
            // menu and posts a tab notification, as onSelected does.
            this.fragment.rebuildList();
            this.fragment.openMainMenu();
            this.fragment.postEvent(new TabNotificationEvent());
        }
    }
}
