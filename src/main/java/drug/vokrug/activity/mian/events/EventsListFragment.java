/*
 * Hosts the event feed page: it inflates a layout whose container holds a child EventListFragment
 * and keeps an EventsAdapter with a click listener that opens photos or profiles from events. It
 * reacts to EventEvent bus posts by refreshing the adapter. Older history is requested from the
 * server in chunks, and the list's loading state is ended on timeout or error. The notification
 * count it reports adds new events to a value from the current user.
 */
package drug.vokrug.activity.mian.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.activity.BigPhotoActivity;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.activity.mian.events.mvp.EventListFragment;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.FriendshipEvent;
import drug.vokrug.objects.system.PhotoChangedEvent;
import drug.vokrug.objects.system.StatusChangedEvent;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.EventsStorage;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.command.EventListCommand;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.DownloadingView;
import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.StickyEndlessListView;
import drug.vokrug.views.sticky.WrapperView;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Фрагмент списка событий
 *
 */
@SuppressWarnings("UnusedDeclaration")
public class EventsListFragment extends PageFragment implements IScrollable, OrangeMenu.Closable {

	StickyEndlessListView listView;
	MessagePanel messagePanel;
	FloatingActionButton floatingButton;

	EventsAdapter adapter;
	private DownloadingView downloadingView;
	private OrangeMenu.CommonItemClickListener itemClickListener;

	private AvatarStorage avatarStorage;
	private UserStorageComponent userStorage;
	private BadgesComponent badgesComponent;
	private EventsStorage eventsStorage;

	/**
	 * Called by the list when it reaches its end, to request the next older chunk.
	 */
	private final StickyEndlessListView.EndlessListListener endlessListListener = new StickyEndlessListView.EndlessListListener() {
		@Override public void onLoadMore() {
			loadEarlierEvents();
		}
	};
	/** The feed's events: the events list (EventListFragment) shows them. */
	EventsComponent events = EventsComponent.get();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		badgesComponent = Components.getBadgesComponent();
		adapter = new EventsAdapter(getActivity(), badgesComponent);
		// Long clicks on photo-change and friendship events open the photo or the friend's profile
		// and record a statistic. Other events fall back to the default handling, and any cell
		// with a holder counts as handled.
		itemClickListener = new OrangeMenu.CommonItemClickListener(adapter) {
			@Override
			public boolean handleLongClick(View view) {
				BaseViewHolder holder = (BaseViewHolder) view.getTag();
				if (holder == null) {
					return false;
				}

				Event feedEvent = (Event) holder.getData();
				if (feedEvent instanceof PhotoChangedEvent) {
					BigPhotoActivity.start(getActivity(), feedEvent.getUserId());
					Statistics.trackUserAction("photoEventLook");
				} else if (feedEvent instanceof FriendshipEvent) {
					Long userId = ((FriendshipEvent) feedEvent).getFriend().getId();
					StartProfileAction action = new StartProfileAction(
							new ActionItemParam(userId, "event_feed", getActivity()));
					action.onClick(view.findViewById(R.id.photo));
					Statistics.trackUserAction("friendEventLook");
				} else {
					super.handleLongClick(view);
				}
				return true;
			}

			@Override
			public void handleClick(View view) {
				// Keeps the default click handling and only adds a statistic for friendship cells.
				super.handleClick(view);

				//noinspection SuspiciousMethodCalls
				if (view.getTag() instanceof EventsAdapter.FriendEventViewHolder) {
					Statistics.trackUserAction("event.friendship.ava.click");
				}
			}
		};
		adapter.setItemClickListener(itemClickListener);
		avatarStorage = ImageCacheComponent.get().getAvatarStorage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_events_list, container, false);
		// The layout holds the events list (EventListFragment) in its container.
		if (getChildFragmentManager().findFragmentById(R.id.event_list_fragment) == null) {
			getChildFragmentManager().beginTransaction().add(R.id.event_list_fragment, new EventListFragment()).commit();
		}
		return root;
	}

	@Override
	public void onStop() {
		super.onStop();
		adapter.close();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(downloadingView != null) {
			downloadingView.hideDance();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause, so badge changes redraw the list only while the page is resumed.
		badgesComponent.setListener(new BadgesComponent.BadgeStoreChangeListener() {
			@Override
			public void onBadgeStoreChanged() {
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		badgesComponent.setListener(null);
	}

	@Subscribe
	public void updateEventsAdapter(EventEvent event) {
		List<Event> events;
		// When badge events are filtered, the events that are not system badge events are copied
		// into a new list, leaving event.events unchanged; otherwise the list is passed as is.
		if (eventsStorage.shouldFilterBadgesEvents()) {
			events = new ArrayList<>();
			for (Event e : event.events) {
				if (!EventsStorage.isSystemBadgeEvent(e)) {
					events.add(e);
				}
			}
		} else {
			events = event.events;
		}
		adapter.setItems(events);

		// A complete history hides the downloading view; otherwise the list's loading state ends
		// so it can ask for more.
		if (event.historyComplete) {
			downloadingView.hide();
		} else {
			listView.onLoadingFinished();
		}
	}

	/** Прошлые события */
	final void loadEarlierEvents() {

		// Requests adapter.getChunkSize() events older than the earliest stored one. The statistic
		// opened under history plus the command code is reported on success and closed on timeout
		// or error.
		Long before = eventsStorage.getEarliestEvent();
		final EventListCommand command = new EventListCommand(adapter.getChunkSize(), before);
		final long commandId = command.getCode();
		Statistics.openServerReaction("history." + commandId, String.valueOf(commandId));
		command.send(new OptionalOnCommandParseFinished() {
			@Override
			public void onSuccess(long id, Object[] parameters) {
				Statistics.reportServerReaction("history." + commandId, String.valueOf(commandId));
			}

			@Override
			public void onTimeout() {
				Statistics.closeServerReaction("history." + commandId, String.valueOf(commandId));
				// Posted so onLoadingFinished runs on the list's UI thread; on success the loading
				// state is not ended here.
				listView.post(new Runnable() {
					@Override
					public void run() {
						listView.onLoadingFinished();
					}
				});
			}

			@Override
			public void onError(long errorCode) {
				Statistics.closeServerReaction("history." + commandId, String.valueOf(commandId));
				listView.post(new Runnable() {
					@Override public void run() {
						listView.onLoadingFinished();
					}
				});
			}
		});
	}

	@Override
	public void refresh() {
		if (listView != null) {
			listView.setSelection(0);
		}
	}

	@Override
	public int getNotificationCount() {
		final UsersRepository storage = UserStorageComponent.get();
		// Adds the current user's getLastGuestSync value to the new events count: 3 new events and
		// a value of 2 give 5. With no current user the gap is logged and the count stays 3.
		int count = EventsStorage.getInstance().getNewEventsCount();
		CurrentUserInfo currentUser = storage.getCurrentUser();
		if (currentUser != null) {
			count += currentUser.getLastGuestSync();
		} else {
			CrashCollector.logMessage("currentUser = null");
		}

		return count;
	}

	/** The events list (EventListFragment) shows the loader while its first page loads. */
	public void setEmptyLoaderVisibility(boolean visible) {
		// Does nothing while the fragment has no view.
		if (getView() != null) {
			getView().findViewById(R.id.loader).setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onSelected() {
		// Marks every feed event as shown before opening the main menu and posting a
		// TabNotificationEvent.
		for (Event event : events.getEvents()) {
			event.setShownForUser(true);
		}
		openMainMenu();
		postEvent(new TabNotificationEvent());
	}

	@Override
	public boolean close() {
		// False without an adapter; otherwise whatever the adapter's close reports.
		return adapter != null && adapter.close();
	}

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// Sticky list rows may come wrapped; the first child of a WrapperView is the row
			// carrying the holder tag.
			if (view instanceof WrapperView) {
				view = ((WrapperView) view).getChildAt(0);
			}
			if (view == null) return false;

			BaseViewHolder holder = (BaseViewHolder) view.getTag();
			if (holder == null) {
				return false;
			}
			Event event = (Event) holder.getData();
			// Only status-change events are handled: their status text is copied to the clipboard
			// and true consumes the long click, while every other case returns false.
			if (event instanceof StatusChangedEvent) {
				StatusChangedEvent statusEvent = (StatusChangedEvent) event;
				Utils.copyToClipboard(getActivity(), statusEvent.getStatus());
				return true;
			}
			return false;
		}
	};
}
