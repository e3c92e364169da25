/*
 * Shows one chat as a list of message, date, read-marker and join/leave rows, with a panel for
 * writing messages. onCreate resolves the chat from the "userId" or "chatId" argument and builds
 * the adapter. While the fragment is started, a watcher registered with the message storage turns
 * added, loaded or changed messages into scheduleRefresh calls, and scheduleRefresh throttles
 * rebuildItems. rebuildItems walks the messages in order, builds rows, reverses them and hands
 * them to the adapter. History paging goes through loadHistory, guarded by the loading flag, and
 * sending is delegated to a CommonMessageSender created once the views are injected.
 */
package drug.vokrug.activity.chat;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.activity.chat.adapter.ChatAdapter;
import drug.vokrug.activity.chat.adapter.PhotoOutcomeViewHolder;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.events.MediaMessageStateEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.command.MessagesHistoryCommand;
import drug.vokrug.system.command.OnlineStatusCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.endless.EndlessListListener;
import drug.vokrug.views.endless.EndlessRecyclerView;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public class ChatFragment extends PageFragment {
	@InjectView(android.R.id.list)
	EndlessRecyclerView messageList;
	@InjectView(R.id.empty)
	View emptyView;
	@InjectView(R.id.message_panel)
	MessagePanel messagePanel;

	/**
	 * Created in onCreate, before any view exists, because the watcher and rebuildItems push rows
	 * into it.
	 */
	ChatAdapter adapter;

	private CurrentUserInfo currentUser;

    /**
     * Set only for chats opened with a "userId" argument; when null, onSelected sends no online
     * status request.
     */
    private Long userId;

	/**
	 * When true, the chat is marked read on start and on new messages even if this page is not
	 * selected.
	 */
	boolean splitMode;

	Chat chat;

	/**
	 * Created in onViewCreated, so state saving, activity results and the attachment methods
	 * depend on the view having been created.
	 */
	private CommonMessageSender messageSender;

	private boolean wallpaperEnabled;

	/**
	 * True while a history request is outstanding; loadHistory starts no second request while it
	 * is set.
	 */
	private boolean loading;

	/**
	 * Registered in onStart and removed in onStop, so storage changes reach this fragment only
	 * while it is started.
	 */
	private MessageStorageComponent.ChatWatcher chatWatcher = new MessageStorageComponent.ChatWatcher() {
		@Override
		public void onMessageAdded(Message message) {
			// A dialog is marked read only in split mode or while selected; a group chat is marked
			// read as each message arrives.
			if (splitMode || isSelected() || !chat.isDialog())
				chat.markAsRead();
			adapter.refresh();
			scheduleRefresh(false);
		}

		@Override
		public void onMessagesLoaded() {
			// Loaded history clears the loading state and forces an immediate rebuild, bypassing
			// the 500 ms limit.
			setLoading(false, true);
			adapter.refresh();
			scheduleRefresh(true);
		}

		@Override
		public void onMessageChanged(Message message, MessageStorageComponent.MessageChangeEvent changeType) {
			scheduleRefresh(false);
		}

        @Override
        public void onUsersChanged(Collection<Long> userIds) {
            adapter.getItemCount();
            // Only the first adapter position is refreshed when users change.
            adapter.refreshItem(0);
        }

        @Override
		public void onChatChanged() {
            adapter.refresh();
			scheduleRefresh(false);
			updatePanel();
		}
	};

	private MessageStorageComponent messageStorage = MessageStorageComponent.get();

	private UserStorageComponent userStorage = UserStorageComponent.get();

	private AvatarStorage avatarStorage = AvatarStorage.getInstance();

	// Source of negative ids for items that are not messages
	private AtomicLong tempIdCounter = new AtomicLong();

	/**
	 * Keyed by the message's local id, or by 0 in dialogs, so each read-marker row keeps the same
	 * negative id across rebuilds.
	 */
	private Map<Long, Long> readBookmarks = new HashMap<>();

	/**
	 * Keyed by participant id, giving each join row a stable id.
	 */
	private Map<Long, Long> joinChanges = new HashMap<>();

	/**
	 * Keyed by the id of the user who left.
	 */
	private Map<Long, Long> leaveChanges = new HashMap<>();

	/**
	 * Keyed by the start of the local day.
	 */
	private Map<Long, Long> dateSeparatorIds = new HashMap<>();

	/**
	 * Starts at 0, so the first scheduleRefresh always rebuilds at once.
	 */
	long lastRefreshMillis = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentUser = UserInfoStorage.getCurrentUser();

		if (currentUser == null)
			throw new IllegalStateException("no current user");

        // "userId" takes precedence; without it the chat is looked up by "chatId".
        Bundle args = getArguments();
        if (args.containsKey("userId")) {
            this.userId = args.getLong("userId");
			this.chat = messageStorage.getDialogWithUser(this.userId);
		} else {
            long chatId = args.getLong("chatId");
			chat = messageStorage.getChat(chatId);
		}

		wallpaperEnabled = Config.CHAT_WALLPAPER_ENABLED.asBoolean();
		adapter = new ChatAdapter(getActivity(), chat, wallpaperEnabled);
		// Because lastRefreshMillis is 0, this call rebuilds directly instead of posting to
		// messageList, which is not injected yet.
		scheduleRefresh(false);
		adapter.refresh();

		splitMode = args.getBoolean("splitMode");
		if (splitMode || isSelected() || !chat.isDialog()) {
			this.onSelected();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_profile_chat, container,
				false);
		// Fills the three @InjectView fields from the inflated layout.
		Views.inject(this, v);

		if (!wallpaperEnabled) {
			v.setBackgroundDrawable(null);
		}

		messageList.setAdapter(adapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
		layoutManager.a(true);
		messageList.setLayoutManager(layoutManager);
		messageList.a(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// Every row gets a one-pixel gap above it.
				outRect.top = 1;
			}
		});
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		messageList.showLoading();
		messageList.setEndlessListListener(new EndlessListListener() {
			@Override
			public void onEndReached() {
				// Reaching the end of the list asks for older history, logged as user-initiated.
				loadHistory(true);
			}
		});

		// Reapplies the current flag to the new views, hiding the spinner unless a request is
		// still running.
		setLoading(loading, false);
        messageSender = CommonMessageSender.create(messagePanel, chat, this);

	}

	@Override
	public void onStart() {
		super.onStart();
		messageStorage.addChatWatcher(chat.getId2(), chatWatcher);
		scheduleRefresh(false);
		adapter.refresh();
		
		// Loads history on its own while the chat is active and the list holds fewer rows than one
		// chunk; with a chunk of 20 and 5 rows, a request is sent. Rows counted include date and
		// marker rows.
		if (!isHistoryComplete() && adapter.getItemCount() < Config.MESSAGES_LIST_CHUNK_KEY.asInt()) {

			loadHistory(false);
		} else if (isHistoryComplete()) {
			setLoading(false, false);
		}
		// Unlike onResume, group chats are not marked read here unless split or selected.
		if (splitMode || isSelected())
			chat.markAsRead();
        messagePanel.getInput().requestFocus();
	}

	@Override
	public void onStop() {
		super.onStop();
		messageStorage.removeChatWatcher(chat.getId2(),
				chatWatcher);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		messageSender.saveState(outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		messageSender.restoreState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		updatePanel();
		if (splitMode || isSelected() || !chat.isDialog())
			chat.markAsRead();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The sender gets the result before the base class.
		messageSender.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loadHistory(boolean fromUser) {
		// With a request already running, the spinner is shown again and nothing is sent.
		if (isLoading()) {
			messageList.showLoading();
			return;
		}
		// Without a valid order key there is nothing to page from, and the loading flag stays
		// unchanged.
		if (!Chat.isValidOrderKey(chat.getOrderKey())) {
			return;
		}

		Statistics.logStat("user.action", "message history." + (fromUser ? "user" : "system"));

		// Success clears the flag through the watcher's onMessagesLoaded; timeout and error clear
		// it below.
		setLoading(true, true);
		new MessagesHistoryCommand(chat).send(new OptionalOnCommandParseFinished() {
			@Override
			public void onTimeout() {
				// Posting to the list runs setLoading on the main thread.
				messageList.post(new Runnable() {
					@Override
					public void run() {
						setLoading(false, false);
					}
				});
			}

			@Override
			public void onError(long errorCode) {
				messageList.post(new Runnable() {
					@Override
					public void run() {
						setLoading(false, false);
					}
				});
			}
		});
	}

	private boolean isHistoryComplete() {
		// History counts as complete once the chat is no longer active.
		return !chat.isActive();
	}

	// Rebuilds at most once per 500 ms unless forced; later calls are postponed
	final void scheduleRefresh(boolean now) {
		// A detached fragment skips the rebuild entirely.
		if (getActivity() == null)
			return;
		long currentTimeMillis = System.currentTimeMillis();
		// Trace: rebuild at 1000, call at 1200; elapsed 200 is not over 500, so a retry is posted
		// after 200 ms; at 1400 elapsed 400 posts another after 400 ms; at 1800 elapsed 800
		// rebuilds.
		if (now || (currentTimeMillis - lastRefreshMillis) > 500) {
			lastRefreshMillis = currentTimeMillis;
			rebuildItems();
		} else {
			messageList.postDelayed(new Runnable() {
				@Override
				public void run() {
					scheduleRefresh(false);
				}

			}, (currentTimeMillis - lastRefreshMillis));
		}
	}

	private void rebuildItems() {
		ArrayList<Message> messages = chat.getMessages();
		ArrayList<ChatItem> items = new ArrayList<>();
		Set<Long> dayIds = new HashSet<>();
		Collection<ChatParticipant> participants = chat.getParticipants();
		Map<Long, Long> leftLastMessages = new HashMap<>();
		leftLastMessages.putAll(chat.getLeftParticipants());
		List<ChatItem> pendingChanges = new ArrayList<>();
		// Holds the negation of chat.isFull(), so join and leave rows appear only when
		// chat.isFull() returns true.
		boolean isFull = !chat.isFull();
		Message prev = null;
		Set<Long> presentEntries = new HashSet<>();
		Set<Long> usersOnSameMessage = new HashSet<>();
		// The raw offset leaves out daylight saving.
		int timezone = TimeZone.getDefault().getRawOffset();
		for (Message m : messages) {
			Long serverTime = TimeUtils.toServerTimeMillis(m.getServerTime());
			Long messageId = m.getMessageId();
			// start of the local day
			Long dayId = serverTime - (serverTime + timezone) % 86400000L;
			boolean addDate = false;
			boolean bigDiff = false;
			// The first message of each local day gets a date row. With offset 10800000 and server
			// time 90000000, (90000000+10800000)%86400000 is 14400000, so dayId is 75600000. Later
			// messages that day get a big-gap flag when their raw server times differ by more than
			// the configured limit.
			if (dayIds.add(dayId)) {
				Long id = getOrCreateTempId(dateSeparatorIds, dayId);
				addDate = items.add(new DateChatItem(dayId, false, id));
			} else if (prev != null){
                bigDiff = Math.abs(prev.getServerTime() - m.getServerTime()) > Config.CHAT_TIME_DIFF_SEPARATORS.asLong();
            }

            boolean showIcon = shouldShowAvatar(m, prev, addDate, bigDiff);
            MessageChatItem item = new MessageChatItem(m, showIcon);
            // The selected flag carries whether the sender's name is shown.
            item.selected = shouldShowName(m, prev, addDate, bigDiff, false);

			items.add(item);
            // Both sets are reused for each message, so they are emptied first.
            usersOnSameMessage.clear();
            presentEntries.clear();

			for (ChatParticipant participant : participants) {
				Long participantId = participant.getUserId();
				Long messageReadMarker = participant.getMaxMessageId();

				if (userStorage.isCurrentUser(participantId))
					continue;

				// wasRead means the participant has a last-read id; sameMessage means this message
				// is that id; readMarkerIsOld means this message is the participant's read marker.
				boolean wasRead = messageReadMarker != null;
				boolean sameMessage = messageReadMarker!= null && messageReadMarker.equals(messageId);
                boolean readMarkerIsOld = messageId != null && messageId.equals(participant.getReadMarker());
				if (!chat.isDialog()) {
					Long senderId = m.getSenderId();

					// The sender check does not depend on the participant, so for a message from
					// someone who left, every participant is skipped. The message gets no read
					// marks and is recorded as that sender's last one.
					if (!chat.containsParticipant(senderId)) {
						leftLastMessages.put(senderId, messageId);
						continue;
					}
                    // Queues a join row after the message at this participant's read marker.
                    if (readMarkerIsOld && !isFull) {
                        Long id = getOrCreateTempId(joinChanges, participantId);
                        pendingChanges.add(new UserChangeChatItem(participantId, id, false));
                    }

                    if (sameMessage) {
						usersOnSameMessage.add(participantId);
					}

				} else {
					if (sameMessage) {
						usersOnSameMessage.add(participantId);
					}
				}
				// For example, a participant whose last read id is 120 is counted on message 118
				// but not on message 125.
				if (wasRead && messageId != null && messageReadMarker >= messageId) {
					presentEntries.add(participantId);
				}

			}
            item.presentIds.addAll(presentEntries);
			if (usersOnSameMessage.size() > 0) {
			    long messageIdKey = m.getLocalId();
                if (chat.isDialog()) {
                    messageIdKey = 0L;
                }
				// In a dialog all marker rows share key 0 and so one id.
				Long id = getOrCreateTempId(readBookmarks, messageIdKey);
				ReadBookmarkChatItem readRokens = new ReadBookmarkChatItem(m.isForeign(), id);
                readRokens.readMessageIds.addAll(usersOnSameMessage);
				items.add(readRokens);
			}
			// Join rows go after the message and its marker row.
			if (!pendingChanges.isEmpty()) {
				items.addAll(pendingChanges);
				pendingChanges.clear();
			}

			prev = m;
		}

		// Each left user gets a leave row right after their last recorded message. Breaking right
		// after the insert stops the loop from running on over the changed list. If no row
		// matches, no leave row is added.
		if (!isFull) {
			Iterator<Long> iterator = leftLastMessages.keySet().iterator();
			while (iterator.hasNext()) {
				Long leftId = iterator.next();
				Long lastMessageId = leftLastMessages.get(leftId);

				for (ChatItem item : items) {
					if (item instanceof MessageChatItem && lastMessageId.equals(((MessageChatItem) item).message.getMessageId())) {
						int index = items.indexOf(item)+1;
						Long id = getOrCreateTempId(leaveChanges, leftId);
						items.add(index, new UserChangeChatItem(leftId, id, true));
						break;
					}
				}
			}
		}

		if (items.size() > 0) {
			ChatItem last = items.get(items.size() - 1);
			// Only when the newest row is a message: it is highlighted when it is the user's own
			// and no other participant has read up to it.
			if (last instanceof MessageChatItem) {
				MessageChatItem chatItem = (MessageChatItem) last;
				chatItem.highlighted = chatItem.presentIds.size()==0 && chatItem.message.isOwn();
			}
		}


		// Rows were built oldest first; the adapter receives them newest first.
		Collections.reverse(items);
		adapter.setChatItems(items);

	}

	/**
	 * Returns the key's stored id or a fresh one: -1, -2 and so on. One counter feeds all four
	 * maps, so no two synthetic rows share an id.
	 */
	private Long getOrCreateTempId (Map<Long, Long> map, Long key) {
		Long id = map.get(key);
		if (id == null) {
			id = tempIdCounter.decrementAndGet();
			map.put(key, id);
		}
		return id;
	}

	private boolean shouldShowName(Message message, Message previousMessage,
								   boolean dateSeparator, boolean bigGap, boolean unread) {
		boolean show = true;

		// A date row or unread state hides the name. Otherwise the name shows when the sender
		// differs from the previous message, or after a big gap. It is hidden for a first message
		// with no gap.
		if (dateSeparator || unread) {
			show = false;
		} else if (previousMessage != null && !bigGap) {
			show = (!message.getSenderId().equals(
					previousMessage.getSenderId()));
		} else if (previousMessage == null && !bigGap) {
			show = false;
		}

		return show;
	}

	private boolean shouldShowAvatar(Message message, Message previousMessage, boolean dateSeparator, boolean bigGap) {
		// Photo messages always show the avatar. Other messages never do in dialogs. In group
		// chats they show after a date row or big gap, or when the sender changes. instanceof is
		// false for null, so a first message keeps true.
		if (message instanceof PhotoMessage) return true;

		boolean show = true;
		if(chat.isDialog()) {
			show = false;
		} else {
			if (dateSeparator || bigGap) {
				show = true;
			} else if (previousMessage instanceof Message) {
				show = !message.getSenderId().equals(previousMessage.getSenderId());
			}
		}

		return show;
	}

	private void setLoading (boolean value, boolean animated) {
		loading = value;
		// The adapter is told on every change; the list spinner is only hidden here, never shown.
		adapter.notifyLoadingChanged();
		if (!isLoading()) {
            messageList.hideLoading();
		}
	}

	private boolean isLoading() {
		return loading;
	}

	@Override
	public void onSelected () {
		if (chat != null) {
			// Called from onCreate before views exist, hence the null checks.
			chat.markAsRead();
		}
		if (userId!=null && !UserInfoStorage.isStatusActual(userId)) {
			// The status is requested only when it is stale and bit 2 of the config value is set.
			if ((Config.ONLINE_STATUS_COMMAND.asInt() & 2) != 0)
				new OnlineStatusCommand(userId).send();
		}
		if (messagePanel != null)
			messagePanel.getInput().requestFocus();
	}

	public void cancelAttachment() {
		// Reopens the sender's attach dialog.
		messageSender.showAttachDialog();
	}

	public void attachPhoto(Uri uri) {
		messageSender.sendPhotoFromUri(uri);
	}

	@Subscribe
	public void updatePhotoMessageState(MediaMessageStateEvent photoMessage) {
		// Only rows attached to the list are checked; a photo row is refreshed when its file id
		// equals the event's unique value.
		for (int i = 0; i < messageList.getChildCount(); i++) {
			View child = messageList.getChildAt(i);
			RecyclerView.ViewHolder holder = messageList.a(child);
			if (holder instanceof PhotoOutcomeViewHolder) {
				PhotoOutcomeViewHolder photoHolder = (PhotoOutcomeViewHolder) holder;
				Long fileId = photoHolder.getMessage().getFileId();
				if (fileId!=null && photoMessage.unique == fileId.longValue())
					photoHolder.refresh();
			}
		}
	}

	final void updatePanel() {
		// In a dialog the panel stays hidden until the opponent's profile is loaded. A missing
		// opponent throws, with the chat's creation trace as cause.
		if (chat.isDialog()) {
			Long opponent = chat.getOpponentId();
            UserStorageComponent component = UserStorageComponent.get();
			if (opponent == null) {
				throw new RuntimeException("opponent==null npe: " + chat.getId2(), chat.creationTrace);
			}
			UserInfo user = component.getUser(opponent);
			if (!user.isLoaded()) {
				messagePanel.setVisibility(View.GONE);
			}
			else {
				messagePanel.setVisibility(View.VISIBLE);
			}
		}
		else {
			// A group chat with id 0 or less gets the "not created" snackbar. A non-member gets
			// one whose action closes the chat; otherwise the snackbar is hidden.
			if (chat.getId2() <= 0) {
				messagePanel.showSnackBarAndHideRoot("chat_snack_not_created", null, null);
			}
			else if (!chat.isEmptyOrMember()) {
                messagePanel.showSnackBarAndHideRoot("chat_snack_not_participant", "chat_snack_not_participant_action",
                        new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Statistics.trackUserAction("chat.snackBar.close");
						UserActions.closeChat2(chat.getId2(), getActivity());
					}
				});
			}
			else {
                messagePanel.hideSnackBar();
			}
		}
	}
}
