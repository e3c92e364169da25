/*
 * Sends a mark for an event as one Long array holding the server id and the mark. When the server
 * replies false or the request times out, the event's local mark and like counter are rolled back.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.server.data.Command;

/**
 * Лайк для событий
 */
public class SendEventLikeCommand extends Command {

	private final Event event;
	private final Long userMark;

	public SendEventLikeCommand(final Event event, final Long userMark) {
		super(182, Components.getCommandQueueComponent());
		addParam(new Long[] { event.getServerId(), userMark });

		this.event      = event;
		this.userMark   = userMark;
	}

	@Override
	protected void parseAnswer(long seqNumber, Object[] vars) {
		super.parseAnswer(seqNumber, vars);
		boolean processed = (Boolean) vars[0];
		if (!processed) {
			revertMark();
		}
	}

	@Override
	protected void timeout() {
		revertMark();
	}

	/**
	 * Any mark other than MARK_LIKE is undone as an unlike: the counter goes up and the mark goes
	 * back to MARK_LIKE. For example, MARK_LIKE with 5 likes returns to 4 and MARK_IGNORED.
	 */
	private void revertMark() {
		if (Event.MARK_LIKE.equals(userMark)) {
			event.decLikesCounter();
			event.setUserMark(Event.MARK_IGNORED);
		} else {
			event.incLikesCounter();
			event.setUserMark(Event.MARK_LIKE);
		}
	}
}
