package drug.vokrug.system.chat;

import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.chat.command.ChatReadCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Joiner;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Sets;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.OrangeMenu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Chat implements OrangeMenu.Identifiable, Comparable<Chat>, Comparator<Message> {

	private static final AtomicInteger idCounter = new AtomicInteger(-1);

	public void setResumeTime(Long resumeTime) {
		this.resumeTime = resumeTime;
	}

	public boolean hasResumeTime() {
		return resumeTime != null;
	}

	@Override
	public int compare(Message lhs, Message rhs) {
        return compareMessages(lhs, rhs);
    }

    @Override
    public int compareTo(Chat rhs) {
        return compareChats(rhs);
    }

	private final SortedSet<Message> messages = Sets.newSortedSet(this);
	private Map<Long, ChatParticipant> participants = new ConcurrentHashMap<>();
	private long unreadCount;
	private long lastTimestamp;
	private long id;
	private String title;
	private long firstTimestamp;
	private boolean isDialog = true;
	private boolean active = true;
	private boolean canJoin = true;
	private int totalCount;
	private long expectedParticipants;
	private final Map<Long, Long> typingUsers = new ConcurrentHashMap<>();
	private Long resumeTime = null;

	private Map<Long, Long> leftParticipants = new ConcurrentHashMap<>();
	private final Long myUserId;
    public final Throwable creationTrace = new Throwable();
    private final MessageStorageComponent messageStorage = MessageStorageComponent.get();

	public Chat() {
		this.id = idCounter.decrementAndGet();
		myUserId = UserStorageComponent.get().getAnyCurrentUserId();
		inviteParticipant(myUserId);
	}

	public Chat(Object o, boolean fromStorage) {
		this();

		if (fromStorage) {
			ICollection collection = (ICollection) o;
			Iterator iterator = collection.iterator();

			ICollection participantIds = (ICollection) iterator.next();
			Object lastMessage = iterator.next();

			if (lastMessage != null) {
				addMessageInternal(Message.parse(lastMessage), false);
			}

			restore(participantIds);
		} else {
			restore((ICollection) o);
		}
	}

	public void restore(ICollection serialized) {
		Iterator iterator = serialized.iterator();

		Long[] longs = (Long[]) iterator.next();
		id = longs[0];
		firstTimestamp = longs[1];
		unreadCount = longs[2];
		expectedParticipants = longs[3];
		lastTimestamp = longs[4];

		Log.e("chat", "creating chat "+id+", timestamp: "+lastTimestamp);

		title = (String) iterator.next();

		Boolean[] booleans = (Boolean[]) iterator.next();
		canJoin = booleans[0];
		isDialog = booleans[1];
		Object[] participantIds = (Object[]) iterator.next();
		for (Object participantId : participantIds) {
			inviteParticipant(UserInfoFactory.getInstance().loadUserInfo(participantId).getUserId());
		}

		if (!canJoin && !isDialog) {
			markLeft(myUserId, null);
		}
	}

	public Chat(Long opponentId) {
		this();
		if (opponentId == null) throw new IllegalArgumentException("Opponent == null");
		inviteParticipant(opponentId);
	}

	public Chat(Message message) {
		this();
		Long chatId = message.getChatId();
		if (chatId > 0) {
			id = chatId;
		}
		addMessage(message);
		Long senderId = message.getSenderId();
		if (!myUserId.equals(senderId)) inviteParticipant(senderId);
	}

	public Chat(String title, long[] participants) {
		this();
		this.title = title;
		isDialog = false;
		active = false;
		addParticipantIds(participants, true);
	}

	public boolean addMessage(Message message) {
		boolean added = isReadable(message) && addMessageInternal(message, true);
		if (added) {
			Long senderId = message.getSenderId();

			lastTimestamp = message.getServerTime();

			if (!myUserId.equals(senderId)) {
				unreadCount++;
				ChatParticipant participant = getParticipant(senderId);
				if (participant != null) {
					participant.updateMaxMessageId(message.getMessageId());
				} else {
					inviteParticipant(senderId);
				}
			}
		}

		return added;
	}

	private boolean addMessageInternal(Message message, boolean updateResumeTime) {
		if (updateResumeTime && resumeTime != null && message.getServerTime() > resumeTime) {
			resumeTime = null;
		}
		return messages.add(message);
	}

	public void addMessages(List<Message> messages) {
		for (Message m : messages) {
			if (isReadable(m)) {
				addMessageInternal(m, true);
			}
		}
	}

	public boolean detachMessage(Message message, Long newId) {
		boolean b = messages.remove(message);
		if (b) {
			message.setMessageId(newId);
			addMessageInternal(message, false);
		}
		return b;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setActiveState(Boolean state, int totalCount) {
		active = state;
		this.totalCount = totalCount;
	}

	public boolean isActive() {
		return active;
	}

	public Message getLastMessage() {
		return messages.size() == 0 ? null : messages.last();
	}

	public boolean isDialog() {
		return isDialog;
	}

	@Override
	@Deprecated
	public OrangeMenu.Identifiable getData() {
		return this;
	}

	@Override
	@Deprecated
	public Long getId() {
		return id;
	}

	public long getId2() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public Collection<ChatParticipant> getParticipants() {
		return participants.values();
	}

	public long getFirstTimestamp() {
		return firstTimestamp;
	}

	public ArrayList<Message> getMessages() {
        Assert.assertMainThread();
		return Lists.newArrayList(messages);
	}

	public int compareMessages(Message lhs, Message rhs) {
        if (lhs.equals(rhs)) return 0;
		int cmp = Long.signum(lhs.getServerTime() - rhs.getServerTime());
        if (cmp != 0) return cmp;

        // При равном времени упорядочиваем по id, сообщения без id идут первыми
		if (lhs.getMessageId() == null && rhs.getMessageId() == null) return 0;

		return lhs.getMessageId() == null ? -1 : rhs.getMessageId() == null ? 1 :
                Long.signum(lhs.getMessageId() - rhs.getMessageId());
	}


	public long getUnreadCount() {
		return unreadCount;
	}

	private boolean isReadable(Message message) {
		boolean readable = true;
		if (message instanceof PhotoMessage) {
			PhotoMessage photo = (PhotoMessage) message;
			boolean casual = photo.getState() == PhotoMessage.State.CASUAL;
			Long photoId = photo.getPhotoId();
			boolean isExpired = photoId == null || photoId.equals(0L);
			readable = !(casual && isExpired);
		}
		return readable;
	}

	public boolean discardMessage(Message message) {
		return messages.remove(message);
	}

	public boolean hasPendingMessage() {
		for (Message msg : messages) {
			if (msg.isForeign()) return true;
		}
		return false;
	}

	public void mergeFrom(Chat chat) {
		participants.clear();
		participants.putAll(chat.participants);
		expectedParticipants = chat.expectedParticipants;
		canJoin = chat.canJoin;

		// Не через addMessage: он увеличивает unreadCount, чего не должно быть при мерже.
		messages.addAll(chat.getMessages());

		lastTimestamp = chat.lastTimestamp;

		Log.e("Chat merge", "new unread count: "+chat.unreadCount);

		unreadCount = chat.unreadCount;
		title = chat.title;
		firstTimestamp = chat.firstTimestamp;
	}

    public void markAsRead() {
        if (unreadCount == 0) {
            return;
        }
        unreadCount = 0;
        ChatParticipant myParticipant = participants.get(myUserId);
        Message lastMessage = getLastMessage();
        if (lastMessage != null) {
            Long current = lastMessage.getMessageId();
            if (myParticipant != null) {
                Long prev = myParticipant.getMaxMessageId();
                if (hasRecentActivity() && current != null && current > 0 && !current.equals(prev)) {
                    new ChatReadCommand(this, current).send();
                }
                myParticipant.updateMaxMessageId(current);
            } else if (current != null) {
                new ChatReadCommand(this, current).send();
            }
            messageStorage.notifyUnreadWatchers();

            for (Message message : messages) {
                message.onShown();
            }
        }
    }

	public void setDialog(boolean dialog) {
		isDialog = dialog;
	}

	public boolean hasActiveParticipant(Long userId) {
		return isDialog && participants.keySet().contains(userId);
	}

	public Long getOpponentId() {
		if (isDialog) {
			for (Long keyId : participants.keySet()) {
				if (!myUserId.equals(keyId)) {
					return keyId;
				}
			}
		}
		return null;
	}

	private ChatParticipant addParticipant(Long inviterId, Long maxMsgId, Long userId, boolean isSelected) {
		ChatParticipant participant = new ChatParticipant(this, userId, inviterId, maxMsgId, 0L, 0L, 0L);
		participant.setSelected(isSelected);
		participants.put(userId, participant);
		return participant;
	}

	public void addParticipants(Long inviterId, long[] userIds, Long maxMsgId, boolean isSelected) {
		// Собираем новых участников
		for (long userId : userIds) {
			Long userIdL = userId;
			if (!participants.containsKey(userIdL)) {
				addParticipant(inviterId, maxMsgId, userIdL, isSelected);
			}
		}
	}

	public void inviteParticipant(long userId) {
		addParticipantIds(new long[]{userId}, false);
	}

	public void addParticipantWithState(Long inviterId, Long userId, Long state, Long maxMsgId, boolean isSelected) {
		ChatParticipant participant = addParticipant(inviterId, maxMsgId, userId, isSelected);
		participant.setFlags(state);
	}

	public void addParticipantIds(long[] userIds, boolean isSelected) {
		Long lastMsgId = 0L;
		Message lastMessage = getLastMessage();
		if (lastMessage != null) lastMsgId = lastMessage.getMessageId();
		addParticipants(myUserId, userIds, lastMsgId, isSelected);
	}

	public void removeParticipant(Long participantId) {
		ChatParticipant participant = participants.get(participantId);
		if (participant.isSelected()) {
			participants.remove(participantId);
		}
	}

	public void markLeft(Long participantId, Long msgId) {
		if (msgId == null && getLastMessage() != null) {
			msgId = getLastMessage().getMessageId();
		}
		if (msgId == null) {
			msgId = -1L;
		}
		leftParticipants.put(participantId, msgId);
		participants.remove(participantId);
	}

	public void setParticipants(ChatParticipant[] participants) {
		for (ChatParticipant participant : participants) {
			this.participants.put(participant.getUserId(), participant);
		}
	}

	public void setTitle(String title_) {
		if (title_ == null) {
			Log.e("Chat", "New title here: " + title_, new Exception());
		}
		title = title_;
	}

	@Override
	@Deprecated
	public Long getUserId() {
		return null;
	}

	public String toString() {
		return "Chat [" + id + "]";
	}

	public void setLastTimestamp(Long lastTimestamp) {
		this.lastTimestamp = lastTimestamp;
	}

	public long getLastActivityTime() {
		return Math.max(lastTimestamp, getLastMessage() != null ? getLastMessage().getServerTime() : 0L);
	}

	public boolean isFull() {
		return expectedParticipants > 0 && expectedParticipants == getParticipantCount();
	}

	public int getParticipantCount() {
		return participants.size();
	}

	public boolean isEmptyOrMember() {
		return participants.size() == 0 ? canJoin : participants.containsKey(myUserId);
	}

	public Long[] getOrderKey() {
		return isDialog && id <= 0 ? new Long[]{0L, getOpponentId()} :
				id <= 0 ? new Long[]{1L, 0L} : new Long[]{1L, id};
	}

	public static boolean isValidOrderKey(Long[] key) {
		return key.length == 2 && key[1] != null && (key[0] == 0 || key[1] > 0);
	}

	public ChatParticipant getMyParticipant() {
		return participants.get(myUserId);
	}

	public ChatParticipant getParticipant(Long userId) {
		return participants.get(userId);
	}

	public void setTyping(Long userId, Boolean value) {
		boolean oldStateTyping = typingUsers.size() > 0;
		if (value) {
			typingUsers.put(userId, System.currentTimeMillis());
		} else {
			typingUsers.remove(userId);
		}
		boolean newStateTyping = typingUsers.size() > 0;
		messageStorage.notifyTyping(id, typingUsers.keySet(), oldStateTyping != newStateTyping);
	}

	public Map<Long, Long> getTypingUsers() {
		return typingUsers;
	}

	public void setExpectedParticipants(int expectedParticipantCount) {
		expectedParticipants = expectedParticipantCount;
	}

	public int compareChats(Chat that) {
		if (this != that) {
            int cmp;
            boolean thisHasUnread = getUnreadCount() > 0;
            boolean thatHasUnread = that.getUnreadCount() > 0;
            if (thisHasUnread != thatHasUnread) {
                cmp = thisHasUnread ? -1 : 1;
            } else if (thisHasUnread) {
                cmp = compareByTime(that);
            } else {
                cmp = compareByTime(that);
            }
            return cmp;
		}
        return 0;
	}


    private int compareByTime(Chat that) {
        return Utils.compareLongs(that.getLastActivityTime(), this.getLastActivityTime());
    }

	public SortedSet<Message> getRecentMessages() {
		SortedSet<Message> messages = new TreeSet<>(this);
		getMyParticipant();
		List<Message> allMessages = new ArrayList<>(this.messages);
		messages.addAll(allMessages.subList((int) Math.max(0L, this.messages.size() - unreadCount), this.messages.size()));
		return messages;
	}

	public void clearMessages() {
		messages.clear();
		unreadCount = 0;
		active = false;
	}

	public boolean hasRecentActivity() {
		return id >= 0 || getUnreadCount() > 0;
	}

	public boolean hasParticipant(Long participantId) {
		return participants.containsKey(participantId);
	}

	public boolean containsParticipant(Long userId) {
		return participants.containsKey(userId);
	}

	public String getDisplayTitle(UserStorageComponent userStorage) {
		String result;
		if (!TextUtils.isEmpty(title)) {
			result = title;
		} else {
			String nicks = buildParticipantNames(userStorage);
			result = nicks != null ? nicks : L10n.translate("chat_empty_title");
		}
		return result;
	}

	public String buildParticipantNames(UserStorageComponent userStorage) {
		List<String> nicks = new ArrayList<>();
		for (ChatParticipant participant : getParticipants()) {
			Long userId = participant.getUserId();
			if (!userId.equals(myUserId)) {
                UserInfo user = userStorage.getUser(userId);
                String nick = user.getNick();
                if (!TextUtils.isEmpty(nick)) {
                    nicks.add(nick);
                } else {
                    if (!TextUtils.isEmpty(user.getName())) {
                        nicks.add(user.getName());
                    }
                }
			}
		}
		return nicks.isEmpty() ? null : Joiner.on(", ").join(nicks);
	}

	public long[] getParticipantIds() {
        long[] result = new long[participants.size()];
		int resultIdx = 0;
		for (ChatParticipant participant : participants.values()) {
			Long participantId = participant.getUserId();
            if (myUserId.equals(participantId)) {
                // My id to the end
                result[result.length - 1] = participantId;
            }
			result[resultIdx++] = participant.getUserId();
		}
		return result;
	}

	public Map<Long, Long> getLeftParticipants() {
		return leftParticipants;
	}
}
