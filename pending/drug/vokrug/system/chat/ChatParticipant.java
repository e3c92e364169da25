/*
 * Holds one user's read state in a chat: read id, read marker, seen time, highest message id and a
 * flag mask, plus a UI selection bit. Equality and hashing use the user id alone, so two
 * participants for the same user match in sets whatever their other fields hold. isBehindOwner
 * asks the owning chat for its own participant on every call and compares read markers against it.
 */
package drug.vokrug.system.chat;

import drug.vokrug.widget.OrangeMenu;

public class ChatParticipant implements OrangeMenu.Identifiable {

	private Long userId;
	private Long readId;
	private Long readMarker;
	boolean selected;
	private Long seenTime;
	private Long maxMessageId;
	private Long flags;
	private final Chat chat;

	public ChatParticipant(Chat chat, Long userId, Long readId, Long readMarker, Long seenTime, Long maxMessageId, Long flags) {
		super();
		this.chat = chat;
		this.userId = userId;
		this.readId = readId;
		this.readMarker = readMarker;
		this.seenTime = seenTime;
		// A null maxMessageId is rejected here, and updateMaxMessageId only ever stores non-null
		// values, so getMaxMessageId never returns null.
		if (maxMessageId == null) throw new IllegalArgumentException();
		this.maxMessageId = maxMessageId;
		this.flags = flags;
	}

	@Override
	@Deprecated
	public Long getId() {
		return null;
	}

	@Override
	@Deprecated
	public OrangeMenu.Identifiable getData() {
		return null;
	}

	@Override
	public Long getUserId() {
		return userId;
	}

	public Long getReadMarker() {
		return readMarker;
	}

	public void setSeenTime(Long seenTime) {
		this.seenTime = seenTime;
	}

	public Long getMaxMessageId() {
		return maxMessageId;
	}

	/**
	 * Only raises the value: with a current 10, an argument of 12 stores 12, while 8 or null
	 * leaves 10.
	 */
	public void updateMaxMessageId(Long maxMessageId) {
		if (maxMessageId != null && this.maxMessageId != null && maxMessageId > this.maxMessageId) {
			this.maxMessageId = maxMessageId;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChatParticipant that = (ChatParticipant) o;

		return userId.equals(that.userId);
	}

	@Override
	public int hashCode() {
		return userId.hashCode();
	}

	/**
	 * True when readId holds this participant's own user id.
	 */
	public boolean isMarkedAsRead() {
		return userId.equals(readId);
	}

	public boolean isBehindOwner() {
		ChatParticipant owner = chat.getMyParticipant();
		// With no own participant or no own marker the owner's marker counts as 0. A null marker
		// always counts as behind.
		Long ownerReadMarker = owner == null || owner.getReadMarker() == null ? Long.valueOf(0L) : owner.getReadMarker();
		// With an owner marker of 5, markers 3 and 5 count as behind, and 6 does not.
		return readMarker == null || readMarker <= ownerReadMarker;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * Bitwise test against the mask; for example, a mask of 6 gives true for flag 2 and false for
	 * flag 1.
	 */
	public boolean hasFlag(int flag){
		return (flag & flags) != 0;
	}

	public void setFlags(Long flags) {
		this.flags = flags;
	}
}
