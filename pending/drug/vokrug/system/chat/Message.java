/*
 * Base of all chat message kinds, plus the parser that turns a server collection into one of them.
 * parse reads a five-long header, skips one element, then chooses a subclass by the type code and
 * reads that subclass's payload; NOTIFICATION and unknown codes become a text message with a
 * translated placeholder. Each instance gets a process-wide local id at creation and records the
 * current user id, which isOwn compares with the sender. A message counts as sent once it has a
 * server message id, and that id also drives equality and hashing.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;
import drug.vokrug.app.DVApplication;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.OrangeMenu;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Message implements OrangeMenu.Identifiable {

	/**
	 * Shared counter that gives each message in this process, sent or not, a distinct localId
	 * starting at 1.
	 */
	private static final AtomicLong idGenerator = new AtomicLong();

	private Chat cachedChat;
	private final long localId = idGenerator.incrementAndGet();
	private final MessageType type;
	private Long chatId;
	private Long senderId;
	private Long serverTime;
	private Long messageId;
	private final Long currentUserId;
	private boolean processed = false;

	protected Message(Long chatId, Long senderId, Long messageId, Long serverTime, MessageType type) {
		this.chatId = chatId;
		this.senderId = senderId;
		this.messageId = messageId;
		this.type = type;

		// Captured once at construction, so later changes to the current user do not affect isOwn
		// for this message.
		currentUserId = UserStorageComponent.get().getAnyCurrentUserId();

		// A missing or zero server time falls back to the current server time taken at
		// construction.
		if (serverTime == null || serverTime.equals(0L)) {
			this.serverTime = TimeUtils.getServerTime();
		} else {
			this.serverTime = serverTime;
		}
	}

	@SuppressWarnings("unchecked")
	public static Message parse(Object param) {
		ICollection root = (ICollection) param;
		Iterator pit = root.iterator();
		// header: messageId, chatId, senderId, serverTime, type code
		Long[] header = (Long[]) pit.next();

		Long messageId = header[0];
		Long chatId = header[1];
		Long senderId = header[2];
		Long serverTime = header[3];
		// Codes with no matching constant map to UNKNOWN, which falls to the default branch below.
		MessageType messageType = MessageType.fromCode(header[4]);

		// the element after the header is skipped
		pit.next();
		Message message;
		switch (messageType) {
			case TEXT:
				String text = (String) pit.next();
				message = new TextMessage(chatId, senderId, messageId, serverTime, text);
				break;
			case VOTE_FOR:
				message = new VoteMessage(chatId, senderId, messageId, serverTime, true);
				break;
			case VOTE_AGAINST:
				message = new VoteMessage(chatId, senderId, messageId, serverTime, false);
				break;
			case PRESENT:
				ICollection p = (ICollection) pit.next();
				// The present payload must hold exactly two elements: the present id, then its
				// text.
				Assert.assertEquals(p.size(), 2);
				Iterator pitSub = p.iterator();
				Long presentId = (Long) pitSub.next();
				String presentText = (String) pitSub.next();
				message = new PresentMessage(chatId, senderId, messageId, serverTime, presentId, presentText);
				break;
			case STICKER:
				Long stickerId = (Long) pit.next();
				message = new StickerMessage(chatId, senderId, messageId, serverTime, stickerId);
				break;
			case PHOTO:
				Iterator pitSubList = ((ICollection) pit.next()).iterator();
				// photo params: photoId, width, height
				Long[] photoParams = (Long[]) pitSubList.next();
				long photoId = photoParams[0];
				long width = photoParams[1];
				long height = photoParams[2];
				final PhotoMessage photoMessage = new PhotoMessage(chatId, senderId, messageId, serverTime, photoId);
				// The ratio is set only when both sides are positive; for example, 800 by 600
				// gives about 1.33. Otherwise it stays null.
				if (width > 0 && height > 0) {
					photoMessage.setAspectRatio((float) width / (float) height);
				}
				Boolean isBig = ((Boolean) pitSubList.next());
				final ResourceRef imageRef = new ResourceRef(PhotoMessage.imageResource, photoId);
				final boolean hasMessageImage = ImageStorageComponent.get().getGalleryStorage().contains(imageRef);

				// The photo is kept if the server marks it big or its image is already in gallery
				// storage, and a missing image is loaded only when a current user exists; in every
				// other case the message goes to NO_PHOTO.
				if (isBig || hasMessageImage) {
					if (!hasMessageImage && UserInfoStorage.getCurrentUser() != null) {
						MessageStorageComponent.get().getPhotoMessageImageLoader().load(imageRef);
					}
				} else {
					photoMessage.setNoPhoto();
				}
				message = photoMessage;
				break;
			// Reached by NOTIFICATION and UNKNOWN, which the switch does not name.
			default:
				message = new TextMessage(chatId, senderId, messageId, serverTime, L10n.translate("unknown_message"));
		}
		return message;
	}

	public boolean isSent() {
		return messageId != null;
	}

	public Long getMessageId() {
		return messageId;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " {chatId=" + chatId + ", senderId=" + senderId + ", messageId=" + messageId +
				", serverTime=" + serverTime + "}";
	}

	@Override
	public Long getId() {
		return messageId;
	}

	@Override
	@Deprecated
	public OrangeMenu.Identifiable getData() {
		return null;
	}

	@Override
	@Deprecated
	public Long getUserId() {
		return getSenderId();
	}

	/**
	 * Two distinct objects are equal only with the same class and the same non-null messageId, so
	 * an unsent message equals only itself, which matches the identity hash fallback.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Message message = (Message) o;

		if (messageId != null && messageId.equals(message.messageId)) return true;

		return false;
	}

	@Override
	public int hashCode() {
		return messageId != null ? messageId.hashCode() : super.hashCode();
	}

	public Long getServerTime() {
		return serverTime;
	}

	public void setServerTime(Long serverTime) {
		this.serverTime = serverTime;
	}

	public MessageType getType() {
		return type;
	}

	public abstract CharSequence getDisplayText(Context context);

	public abstract CharSequence getPreviewText(Context context);

	public static CharSequence buildSmiles(String text) {
		return MessageBuilder.build(DVApplication.getInstance(), text, MessageBuilder.BuildType.SMILES);
	}

	public long getLocalId() {
		return localId;
	}

	/**
	 * Compares the sender with the user id captured at construction.
	 */
	public boolean isOwn() {
		return senderId.equals(currentUserId);
	}

	public boolean isForeign() {
		return !isOwn();
	}

	public void setChatId(long chatId) {
		this.chatId = chatId;
	}

	public Long getChatId() {
		return chatId;
	}

	/**
	 * Looks up the chat lazily and caches it; a null result is retried on the next call, and no
	 * lookup happens while chatId is null.
	 */
	public Chat getChat2() {
		if (cachedChat == null && chatId != null) {
			cachedChat = MessageStorageComponent.get().getChat(chatId);
		}
		return cachedChat;
	}

	public Long getSenderId() {
		return senderId;
	}

	public boolean isProcessed() {
		return processed;
	}

	public void setProcessed(boolean processed) {
		this.processed = processed;
	}

	public void onShown() {}
}
