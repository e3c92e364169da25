/*
 * Shows one event's comment list. The fragment is built by create with an event id. Its presenter
 * factory makes the CommentsDataProvider from that id and keeps it in dataProvider. Each
 * update(hasMore) from the presenter asks the provider for the next page. The adapter draws a
 * header card only after setEvent has given a post or status event. For that card the fragment
 * acts as the holders' IEventViewHolderPresenter and hands them the use cases that onAttach
 * injects. It sends votes to the hosting EventDetailsActivity.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter;
import drug.vokrug.activity.mian.events.holder.PhotoPostEventViewHolder;
import drug.vokrug.activity.mian.events.holder.StatusEventViewHolder;
import drug.vokrug.activity.mian.events.holder.TextPostEventViewHolder;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.databinding.ListItemEventCommentBinding;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.objects.system.StatusChangedEvent;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.system.command.EventCommentsListCommand;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.user.User;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mvp.PresenterFactory;
import mvp.list.Chunk;
import mvp.list.ListDataProvider;
import mvp.list.NoFilter;

/**
 * The comments of one event (EventDetailsActivity) under the event's own card (a post or a status, drawn by
 * the feed's holder once the activity sets the event): loaded page by page with command 219 until the
 * server has no more, each row the author's avatar, nick, text and time. A comment the user sends is put at
 * the top by the activity through getDataProvider().addNonqueryData.
 */
public class EventCommentListFragment extends ListMVPFragment<IEventCommentListView, EventCommentListPresenter, EventComment>
        implements IEventCommentListView, IEventViewHolderPresenter {

    /**
     * Written by create and read back in the presenter factory with requireArguments, which throws
     * if the fragment was built without create.
     */
    private static final String ARG_EVENT_ID = "drug.vokrug.activity.mian.events.eventdetails.ARG_EVENT_ID";
    /**
     * How many comments each request asks for, passed to the command as a Long.
     */
    private static final long PAGE_SIZE = 20L;

    @dagger.Module
    public static abstract class EventCommentListFragmentModule {
        abstract EventCommentListFragment getEventCommentListFragment();
    }

    /**
     * Set by AndroidSupportInjection in onAttach and null before it; the getters below hand these
     * to the header holders.
     */
    @Inject
    IGiftsNavigator giftNavigator;
    @Inject
    IRichTextInteractor richTextInteractor;
    @Inject
    IUserUseCases userUseCases;
    @Inject
    IConfigUseCases configUseCases;
    @Inject
    BadgesComponent badgesComponent;
    @Inject
    IFriendsUseCases friendsUseCases;

    /**
     * Null until setEvent; while it is null or neither a post nor a status, the list has no
     * header.
     */
    @Nullable
    private Event event;
    /**
     * Assigned only inside the presenter factory's create, so it is null until the presenter
     * exists; update and getDataProvider can see that null.
     */
    private CommentsDataProvider dataProvider;

    public static EventCommentListFragment create(long eventId) {
        EventCommentListFragment fragment = new EventCommentListFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so the fields are set before anything the
        // superclass runs on attach.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * The header count can go from 0 to 1 here, so the whole list is redrawn. If the adapter does
     * not exist yet, it reads event when it is first built.
     */
    public void setEvent(Event event) {
        this.event = event;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public IUserUseCases getUserUseCases() {
        return userUseCases;
    }

    @Override
    public IFriendsUseCases getFriendsUseCases() {
        return friendsUseCases;
    }

    @Override
    public IConfigUseCases getConfigUseCases() {
        return configUseCases;
    }

    @Override
    public IRichTextInteractor getRichTextInteractor() {
        return richTextInteractor;
    }

    @Override
    public IGiftsNavigator getGiftsNavigator() {
        return giftNavigator;
    }

    @Override
    public BadgesComponent getBadgesComponent() {
        return badgesComponent;
    }

    /**
     * A vote from the card's menu goes as one from the screen's own menu.
     */
    @Override
    public Function2<Long, String, Unit> getSendVoteClick() {
        // Throws ClassCastException if the fragment sits in any activity other than
        // EventDetailsActivity.
        return ((EventDetailsActivity) requireActivity())::sendVote;
    }

    /**
     * Only posts and statuses get a card here, and neither sends a gift.
     */
    @Override
    public Function2<Long, Boolean, Unit> getSendGiftClick() {
        return (giftId, isPromo) -> Unit.INSTANCE;
    }

    /**
     * Null until the presenter has been created.
     */
    public ListDataProvider<EventComment> getDataProvider() {
        return dataProvider;
    }

    @Override
    protected PresenterFactory<EventCommentListPresenter, IEventCommentListView> factory() {
        return new PresenterFactory<EventCommentListPresenter, IEventCommentListView>() {
            @Override
            public EventCommentListPresenter create(Bundle state) {
                // Every create starts a fresh provider with an empty list. save keeps nothing in
                // the Bundle, so a rebuilt presenter loads its pages again from the first one.
                dataProvider = new CommentsDataProvider(requireArguments().getLong(ARG_EVENT_ID));
                return new EventCommentListPresenter(dataProvider);
            }

            @Override
            public void save(EventCommentListPresenter presenter, Bundle state) {

            }
        };
    }

    @Override
    protected IEventCommentListView getPresentedView() {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_comments, container, false);
    }

    /**
     * The presenter asks for no page on scrolling, so the rest of the pages are asked for here.
     */
    @Override
    public void update(boolean hasMore) {
        // A false hasMore stops paging. For example, after a page whose reply had hasMore true,
        // this asks for the next 20 comments after the last loaded id.
        if (hasMore && dataProvider != null) {
            dataProvider.query();
        }
    }

    @Override
    protected RecyclerViewAdapter createAdapter() {
        return new RecyclerViewAdapter<EventComment>(requireContext()) {
            @Override
            public int getHeaderCount() {
                // One header row only for a ContentPostEvent or a StatusChangedEvent; any other
                // event type, or null, gives no header.
                return event instanceof ContentPostEvent || event instanceof StatusChangedEvent ? 1 : 0;
            }

            /**
             * The event's card as the feed (EventListAdapter) draws it.
             */
            @Override
            protected ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
                // The status check comes first; otherwise the header count guarantees a
                // ContentPostEvent, so the cast below holds.
                if (event instanceof StatusChangedEvent) {
                    return new StatusEventViewHolder(viewFactory.inflate(R.layout.view_event_status, parent, false), EventCommentListFragment.this);
                }
                View card = viewFactory.inflate(R.layout.view_event_post, parent, false);
                // An IMAGE post gets the photo holder; every other content type gets the text
                // holder.
                return ((ContentPostEvent) event).getContentType() == ContentPostEvent.ContentType.IMAGE
                        ? new PhotoPostEventViewHolder(card, EventCommentListFragment.this)
                        : new TextPostEventViewHolder(card, EventCommentListFragment.this);
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void bindHeaderViewHolder(ViewHolder holder, int position) {
                holder.bind(event);
            }

            @Override
            protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                ListItemEventCommentBinding row = ListItemEventCommentBinding.inflate(viewFactory, parent, false);
                return new ViewHolder<EventComment>(row.getRoot()) {
                    @Override
                    public void bind(EventComment comment) {
                        // The avatar and nick both come from the shared user for the comment's
                        // uid.
                        User author = userUseCases.getSharedUser(comment.getUid());
                        ImageHelperKt.showSmallUserAva(row.avatar, author, ShapeProvider.Companion.getCIRCLE());
                        row.nick.setText(author.getNick());
                        row.text.setText(richTextInteractor.build(comment.getText(), IRichTextInteractor.BuildType.SMILES));
                        // formatDateTime reads the time as milliseconds since the epoch and shows
                        // both date and time in the device's locale.
                        row.time.setText(DateUtils.formatDateTime(row.getRoot().getContext(), comment.getTime(),
                                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
                    }
                };
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void bindDataViewHolder(ViewHolder holder, int position) {
                // position counts data rows only, as data.get shows; the header is not in data.
                holder.bind(data.get(position));
            }
        };
    }

    /**
     * Pages of comments, the next one after the last loaded comment. The reply holds the comments
     * (each as EventComment parses it) and whether the server has more.
     */
    static class CommentsDataProvider extends ListDataProvider<EventComment> {
        private final long eventId;

        CommentsDataProvider(long eventId) {
            // NoFilter keeps every loaded comment.
            super(new NoFilter<>(), null);
            this.eventId = eventId;
        }

        @Override
        protected Flowable<Chunk<EventComment>> query(List<EventComment> data, int filteredItemsCount) {
            // The first page goes from comment 0: the pair is sent as a Long[], whose elements may not be null.
            Long lastId = data.isEmpty() ? 0L : data.get(data.size() - 1).getId();
            // Example: loaded comment ids 105, 98 and 90 give lastId 90, so the command asks for
            // 20 comments of eventId after 90. Work runs on the io scheduler, off the main thread.
            return RxUtils.observableFrom(new EventCommentsListCommand(eventId, PAGE_SIZE, lastId))
                    .map(reply -> {
                        List<EventComment> comments = new ArrayList<>();
                        // reply[0] must be an Object[] of raw comments and reply[1] a Boolean; any
                        // other shape throws ClassCastException inside the stream.
                        for (Object raw : (Object[]) reply[0]) {
                            comments.add(new EventComment(raw));
                        }
                        // The Boolean tells the list whether another page exists, and update
                        // receives it as hasMore.
                        return new Chunk<>((Boolean) reply[1], comments);
                    })
                    .subscribeOn(Schedulers.io());
        }
    }
}
