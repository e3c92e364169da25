/*
 * Holds one comment on an event: its event id, comment id, server time, author uid and text. It is
 * built either from a raw server collection or from explicit values. Identity depends only on the
 * comment id.
 */
package drug.vokrug.objects.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.UserInfoFactory;

public class EventComment {
	private final Long eventId;
	private final Long id;
	private final Long serverTime;
	private final Long uid;
	private final String text;

	/**
	 * Reads the raw collection strictly in order. The first element is a Long array holding event
	 * id, comment id and server time at indexes 0 to 2. The second is the text. The third is
	 * handed to UserInfoFactory, and the author uid is taken from the user it returns.
	 */
	public EventComment(Object rawData) {
		@SuppressWarnings("unchecked")
		ICollection data = (ICollection) rawData;
		Iterator i = data.iterator();
		Long[] times = (Long[]) i.next();
		eventId = times[0];
		id = times[1];
		serverTime = times[2];
		text = (String) i.next();
		uid = UserInfoFactory.getInstance().getUser(i.next()).getUserId();
	}
	
	public EventComment(Long eventId, Long id, Long serverTime, Long uid, String text) {
		this.eventId = eventId;
		this.id = id;
		this.serverTime = serverTime;
		this.uid = uid;
		this.text = text;
	}

	public Long getEventId() {
		return eventId;
	}

	public Long getId() {
		return id;
	}

	public Long getServerTime() {
		return serverTime;
	}
	
	/**
	 * Converts the stored server timestamp to local time through the date-time use cases on each
	 * call.
	 */
	public long getTime() {
		return Components.getIDateTimeUseCases().getLocalTime(serverTime);
	}
	
	public Long getUid() {
		return uid;
	}

	public String getText() {
		return text;
	}

	/**
	 * Two comments are equal when their ids match, whatever their text or event.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof EventComment))
			return false;
		return id.equals(((EventComment)obj).id);
	}

	@Override
	public int hashCode() {
		// Hashes only the id, matching equals; a null id hashes to 0.
		return id != null ? id.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "EventComment{" +
				"eventId=" + eventId +
				", id=" + id +
				", serverTime=" + serverTime +
				", uid=" + uid +
				", text=" + text +
				'}';
	}
}
