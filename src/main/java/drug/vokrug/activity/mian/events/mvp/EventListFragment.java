/*
 * Shows the event feed in a RecyclerView and keeps the rows on screen in step with live changes;
 * the list data comes from an EventListPresenter built on the events data provider. When the view
 * is created, four watchers are registered with EventsComponent for upload progress, new events,
 * likes and comments, and they are removed when the view is destroyed. Each watcher scans a copy
 * of the adapter data for matching rows and updates them on the UI thread, adding the header count
 * to each index. Sending a gift takes two steps. A gift click stores giftId and a stat source and
 * opens a user picker, and the picked user's id is then passed to billingNavigator.sendGift. Both
 * fields survive recreation through the instance state.
 */
package drug.vokrug.activity.mian.events.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.L10n;
import drug.vokrug.ThreadingUtils;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.activity.mian.events.EventsListFragment;
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.PurchaseType;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.objects.system.events.BadgeAddedEvent;
import drug.vokrug.objects.system.events.PhotoUploadEvent;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.EventsComponent.EventCommentWatcher;
import drug.vokrug.system.EventsComponent.EventLikeWatcher;
import drug.vokrug.system.EventsComponent.FileUploadWatcher;
import drug.vokrug.system.EventsComponent.NewEventWatcher;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.user.User;

import fr.im.R;

import io.reactivex.Maybe;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mvp.PresenterFactory;
import mvp.list.IListView;

/**
 * Rows are ListWithAdsItem wrappers. Every watcher loop skips ad rows and rows whose data is null.
 */
public class EventListFragment extends ListMVPFragment<IListView<ListWithAdsItem<Event>>, EventListPresenter, ListWithAdsItem<Event>> {

    /**
     * Used as the request key for the select and billing navigators, so results are fetched back
     * with getSelectUserResult and getSend*Result under this same tag.
     */
    private static final String TAG = "EventListFragment";

    /**
     * Bundle keys for giftId and sendGiftStatSource, written in onSaveInstanceStateImpl and read
     * in onViewStateRestored.
     */
    private static final String BUNDLE_GIFT_ID = "drug.vokrug.activity.mian.events.mvp.BUNDLE_GIFT_ID";
    private static final String BUNDLE_SEND_GIFT_STAT_SOURCE = "drug.vokrug.activity.mian.events.mvp.BUNDLE_SEND_GIFT_STAT_SOURCE";

    @dagger.Module
    public static abstract class EventListFragmentModule {
        abstract EventListFragment getEventListFragment();
    }

    /**
     * These fields are filled by AndroidSupportInjection.inject in onAttach, before super.onAttach
     * runs.
     */
    @Inject
    IGiftsNavigator giftNavigator;
    @Inject
    IUserUseCases userUseCases;
    @Inject
    IFriendsUseCases friendsUseCases;
    @Inject
    ISelectNavigator selectNavigator;
    @Inject
    IBillingNavigator billingNavigator;
    @Inject
    IRichTextInteractor richTextInteractor;
    @Inject
    IConfigUseCases configUseCases;
    @Inject
    BadgesComponent badgesComponent;

    /**
     * The null checks in onViewCreatedImpl and onViewDestroyedImpl skip watcher registration when
     * EventsComponent.get() returns null.
     */
    EventsComponent events = EventsComponent.get();
    /**
     * Set only in createAdapter. The watchers read it to find rows and to notify changes.
     */
    EventListAdapter adapter;

    /**
     * A value of 0 means no gift send is pending. handleSelectUser returns early on 0, and
     * resetSendGiftData writes 0 back once a flow ends.
     */
    private Long giftId = 0L;
    /**
     * Either "events.featuring" for promo gifts or "events.friend_received", as set in resendGift.
     * It is passed unchanged to sendGift.
     */
    private String sendGiftStatSource = "";

    /**
     * Run by onCloseToStart when the list is at its top. Null means nothing happens.
     */
    @Nullable
    private Action onCloseToStartAction;

    /**
     * Updates the CircleProgress inside the bound row directly instead of rebinding the row. If
     * the row is off screen, findViewHolderForAdapterPosition returns null and nothing is drawn.
     */
    private final FileUploadWatcher fileUploadWatcher = new FileUploadWatcher() {
        @Override
        public void progressChanged(long contentId) {
            @Nullable PhotoUploadEvent photoUploadEvent = events.getPhotoUploadEvent(contentId);
            // Returns quietly when the upload event is no longer known or the view has not been
            // built.
            if (photoUploadEvent == null || adapter == null || recycler == null) return;

            // indexOf finds the first equal element. For example, a match at index 2 with one
            // header gives adapter position 3.
            List<ListWithAdsItem<Event>> list = new ArrayList<>(adapter.getData());
            for (ListWithAdsItem<Event> item : list) {
                if (item.isAd() || item.data == null || !(item.data instanceof PhotoUploadEvent)) continue;
                if (((PhotoUploadEvent)item.data).getContentId() == photoUploadEvent.getContentId()) {
                    RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(list.indexOf(item) + adapter.getHeaderCount());
                    if (holder != null) {
                        View view = holder.itemView;
                        if (view != null) {
                            CircleProgress progress = view.findViewById(R.id.progress);
                            if (progress != null) {
                                // The view is only touched on the UI thread. invalidate forces a
                                // redraw with the new progress value.
                                ThreadingUtils.runOnUIThread(() -> {
                                    if (progress != null) {
                                        progress.setProgress(photoUploadEvent.getProgress());
                                        progress.invalidate();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Handles two separate cases. When the list is at its top, any new event fires onCloseToStart.
     * A badge added to the current user refreshes the status input and rebinds every
     * BadgeAddedEvent row.
     */
    private final NewEventWatcher newEventWatcher = new NewEventWatcher() {
        @Override
        public void newEvent(Event event) {
            // canScrollVertically(-1) is false only when the list cannot scroll further up, that
            // is, when it sits at its top edge.
            if (!recycler.canScrollVertically(-1)) {
                onCloseToStart();
            }
            if (event instanceof BadgeAddedEvent) {
                CurrentUserInfo currentUser = Components.getCurrentUser();
                // Badges of other users, and the case with no current user, leave the list
                // untouched.
                if (currentUser != null && event.getUserId().equals(currentUser.getUserId())) {
                    adapter.updateStatusInput();
                    List<ListWithAdsItem<Event>> list = new ArrayList<>(adapter.getData());
                    for (ListWithAdsItem<Event> item : list) {
                        if (item.isAd() || item.data == null || !(item.data instanceof BadgeAddedEvent)) continue;
                        notifyItemChanged(item, list.indexOf(item));
                    }
                }
            }
        }
    };

    /**
     * Rebinds each row whose server id equals the liked id. Rows without a server id are skipped
     * because they cannot match.
     */
    private final EventLikeWatcher eventLikeWatcher = new EventLikeWatcher() {
        @Override
        public void eventLiked(Long eventServerId) {
            List<ListWithAdsItem<Event>> list = new ArrayList<>(adapter.getData());
            for (ListWithAdsItem<Event> item : list) {
                if (item.isAd() || item.data == null || item.data.getServerId() == null) continue;
                if (item.data.getServerId().equals(eventServerId)) {
                    notifyItemChanged(item, list.indexOf(item));
                }
            }
        }
    };

    /**
     * Matches the comment's event id against each row's server id and rebinds every row that
     * matches.
     */
    private final EventCommentWatcher eventCommentWatcher = new EventCommentWatcher() {
        @Override
        public void eventCommentReceived(EventComment eventComment) {
            List<ListWithAdsItem<Event>> list = new ArrayList<>(adapter.getData());
            for (ListWithAdsItem<Event> item : list) {
                if (item.isAd() || item.data == null || item.data.getServerId() == null) continue;
                if (item.data.getServerId().equals(eventComment.getEventId())) {
                    notifyItemChanged(item, list.indexOf(item));
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        // Injection comes first so the @Inject fields are set before the base class attach logic
        // runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public void setOnCloseToStartAction(@Nullable Action onCloseToStartAction) {
        this.onCloseToStartAction = onCloseToStartAction;
    }

    /**
     * Equivalent to setOnCloseToStartAction(null).
     */
    public void removeOnCloseToStartAction() {
        this.onCloseToStartAction = null;
    }

    /**
     * Turns a data index into an adapter position by adding the header count. The item is passed
     * as the change payload. The call is posted to the UI thread so callers on any thread can use
     * it.
     */
    private void notifyItemChanged(final Object item, final int position) {
        ThreadingUtils.runOnUIThread(() -> adapter.notifyItemChanged(adapter.getHeaderCount() + position, item));
    }

    /**
     * create ignores the saved bundle and save stores nothing, so the presenter is always rebuilt
     * from the events data provider.
     */
    @Override
    protected PresenterFactory<EventListPresenter, IListView<ListWithAdsItem<Event>>> factory() {
        return new PresenterFactory<EventListPresenter, IListView<ListWithAdsItem<Event>>>() {
            @Override
            public EventListPresenter create(Bundle state) {
                return new EventListPresenter(events.getDataProvider());
            }

            @Override
            public void save(EventListPresenter presenter, Bundle state) {

            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(drug.vokrug.R.layout.fragment_event_list, container, false);
    }

    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        // The divider's orientation follows the layout manager's orientation.
        DividerItemDecoration itemDecor = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
        itemDecor.setDrawable(ContextCompat.getDrawable(requireContext(), drug.vokrug.R.drawable.item_list_divider));
        recycler.addItemDecoration(itemDecor);

        // The watchers are tied to the view's lifetime, not the fragment's. They are added here
        // and removed in onViewDestroyedImpl.
        if (events != null) {
            events.addFileUploadWatcher(fileUploadWatcher);
            events.addNewEventWatcher(newEventWatcher);
            events.addEventLikeWatcher(eventLikeWatcher);
            events.addEventCommentWatcher(eventCommentWatcher);
        }

    }

    @Override
    protected void onViewDestroyedImpl() {
        super.onViewDestroyedImpl();

        if (events != null) {
            events.removeFileUploadWatcher(fileUploadWatcher);
            events.removeNewEventWatcher(newEventWatcher);
            events.removeEventLikeWatcher(eventLikeWatcher);
            events.removeEventCommentWatcher(eventCommentWatcher);
        }
    }

    @Override
    public void showData(List<ListWithAdsItem<Event>> data) {
        super.showData(data);
        // When the first item is fully visible, the list is snapped back to position 0 so it stays
        // at the top. Otherwise the user's scroll position is kept.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            recycler.scrollToPosition(0);
        }
    }

    @Override
    public void scrollToBegin() {
        if (recycler != null) {
            recycler.scrollToPosition(0);
        }
    }

    /**
     * Gives each row holder the injected dependencies and the gift and vote click handlers. The
     * adapter is kept in the field so the watchers can reach it.
     */
    @Override
    protected RecyclerViewAdapter createAdapter() {
        IEventViewHolderPresenter eventViewHolderPresenter = new IEventViewHolderPresenter() {
            @Override
            public IFriendsUseCases getFriendsUseCases() {
                return friendsUseCases;
            }

            @Override
            public Function2<Long, Boolean, Unit> getSendGiftClick() {
                // A Kotlin Function2 must return Unit, hence the explicit Unit.INSTANCE. sendVote
                // already returns Unit itself.
                return (giftId, isPromo) -> {
                    resendGift(giftId, isPromo);
                    return Unit.INSTANCE;
                };
            }

            @Override
            public Function2<Long, String, Unit> getSendVoteClick() {
                return (userId, source) -> sendVote(userId, source);
            }

            @Override
            public IUserUseCases getUserUseCases() {
                return userUseCases;
            }

            @Override
            public IRichTextInteractor getRichTextInteractor() {
                return richTextInteractor;
            }

            @Override
            public BadgesComponent getBadgesComponent() {
                return badgesComponent;
            }

            @Override
            public IGiftsNavigator getGiftsNavigator() {
                return giftNavigator;
            }

            @Override
            public IConfigUseCases getConfigUseCases() {
                return configUseCases;
            }
        };
        adapter = new EventListAdapter(requireContext(), eventViewHolderPresenter);
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinds every row on each resume without changing the data list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the children currently attached are visited, and the child count is read once. The
        // cast requires every holder to be the uikit ViewHolder type.
        for (int i = 0, childCount = recycler.getChildCount(); i < childCount; ++i) {
            View child = recycler.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) recycler.getChildViewHolder(child);
            viewHolder.onStopUsing();
        }
    }

    @Override
    public void onCloseToStart() {
        if (onCloseToStartAction != null) {
            // Exceptions from the action are printed and swallowed, so a failing callback cannot
            // break the new-event watcher or the base list code.
            try {
                onCloseToStartAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceStateImpl(Bundle outState) {
        super.onSaveInstanceStateImpl(outState);
        // Saves the pending gift flow so that onViewStateRestored can resume it.
        outState.putLong(BUNDLE_GIFT_ID, giftId);
        outState.putString(BUNDLE_SEND_GIFT_STAT_SOURCE, sendGiftStatSource);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            giftId = savedInstanceState.getLong(BUNDLE_GIFT_ID, 0L);
            sendGiftStatSource = savedInstanceState.getString(BUNDLE_SEND_GIFT_STAT_SOURCE);
        }

        // Runs on every restore, including the first creation. It subscribes to the billing
        // results and, only when a non-zero giftId was restored, to the picker's result.
        handleBillingNavigatorAnswer();
        handleSelectUser();
    }

    @Override
    public void setEmptyLoaderVisible(boolean visible) {
        super.setEmptyLoaderVisible(visible);
        // The cast requires the parent fragment to be an EventsListFragment.
        EventsListFragment eventsListFragment = (EventsListFragment) getParentFragment();
        eventsListFragment.setEmptyLoaderVisibility(visible);
    }

    /**
     * Stores the gift and its source before opening the picker, because sendGift reads them when a
     * user is picked. Nothing happens without an activity.
     */
    private void resendGift(Long giftId, Boolean isPromo) {
        FragmentActivity activity = getLifecycleActivity();
        if (activity != null) {
            this.giftId = giftId;
            sendGiftStatSource = isPromo
                    ? "events.featuring"
                    : "events.friend_received";
            Maybe<User> maybeAnswer = selectNavigator.selectUser(activity.getSupportFragmentManager(),
                    TAG,
                    L10n.localize("select_destination"),
                    false, false);
            subscribeOnSelectUser(maybeAnswer);
        }
    }

    /**
     * Returns Unit to fit the Kotlin click type. The subscription joins onCreateSubscription
     * together with the fragment's other subscriptions.
     */
    private Unit sendVote(Long userId, String vote) {
        final FragmentActivity activity = getLifecycleActivity();
        if (activity != null) {
            onCreateSubscription.add(billingNavigator.sendVote(activity,
                                TAG,
                                userId,
                                true,
                                vote)
                            .observeOn(UIScheduler.uiThread())
                            .subscribe());
        }
        return Unit.INSTANCE;
    }

    /**
     * Example: a promo click with giftId 42 followed by picking user 7 calls sendGift with giftId
     * 42 and source "events.featuring". Each emission of the result resets both fields.
     */
    private void sendGift(Long userId) {
        FragmentActivity activity = getLifecycleActivity();
        if (activity == null) return;
        onCreateSubscription.add(billingNavigator.sendGift(activity,TAG, userId, giftId, false, PurchaseType.FOR_COINS, sendGiftStatSource)
                .observeOn(UIScheduler.uiThread())
                .subscribe(b -> resetSendGiftData()));
    }

    private void handleBillingNavigatorAnswer() {
        FragmentActivity activity = getLifecycleActivity();
        if (activity == null) return;
        // Both gift-send result streams reset the pending gift state when they emit.
        onCreateSubscription.add(billingNavigator.getSendGiftResult(activity, TAG)
                        .observeOn(UIScheduler.uiThread())
                        .subscribe(b -> resetSendGiftData()));
        onCreateSubscription.add(billingNavigator.getSendVoteResult(activity, TAG)
                .observeOn(UIScheduler.uiThread())
                .subscribe());
    }

    private void handleSelectUser() {
        FragmentActivity activity = getLifecycleActivity();
        // A giftId of 0 means no picker was opened by a gift click, so there is no result to wait
        // for.
        if (activity == null || giftId == 0) return;
        Maybe<User> maybeAnswer = selectNavigator.getSelectUserResult(activity.getSupportFragmentManager(), TAG);
        subscribeOnSelectUser(maybeAnswer);
    }

    private void subscribeOnSelectUser(Maybe<User> maybeAnswer) {
        // On success a user sends the gift. An error is logged to CrashCollector. An empty result,
        // when no user is picked, clears the pending gift.
        onCreateSubscription.add(maybeAnswer
                .observeOn(UIScheduler.uiThread())
                .subscribe(u -> sendGift(u.getUserId()),
                        CrashCollector::logException,
                        this::resetSendGiftData));
    }

    /**
     * Restores the idle values that handleSelectUser treats as nothing pending.
     */
    private void resetSendGiftData() {
        giftId = 0L;
        sendGiftStatSource = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The fragment itself serves as the presenter's list view.
     */
    @Override
    protected IListView<ListWithAdsItem<Event>> getPresentedView() {
        return this;
    }
}
