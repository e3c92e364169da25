/*
 * Base for feed events that are identified by author and server time: equals, hashCode and the
 * default ordering all use userId and serverEventTime, newest first. Like and comment counters and
 * the user's mark can change, and each change draws a fresh number from a shared counter into
 * version, so a larger version marks a later change. changeMark updates the mark and the counter
 * locally before it sends SendEventLikeCommand. The grouping setters store values assigned by the
 * adapter, which getGroupId and getIndex return, and subclasses override describe, onShown and
 * onEventHappens for type-specific text and behaviour.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.activity.mian.StickyHeadersBaseAdapter;
import drug.vokrug.system.command.SendEventLikeCommand;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.day.splitter.DateHolder;
import drug.vokrug.widget.OrangeMenu;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Event implements StickyHeadersBaseAdapter.IGroupable, DateHolder, OrangeMenu.Identifiable, Comparable {

    /**
     * Shared by all events; the first event gets id 1, and ids only grow within the running
     * process.
     */
    private static final AtomicLong idCounter = new AtomicLong(0L);

    private final Long userId;
    private final Long serverEventTime;
    private boolean shownForUser = false;
    /**
     * Local id returned by getId; unlike equals, it differs for two events with the same author
     * and time.
     */
    private final Long id = idCounter.incrementAndGet();
    /**
     * Set by setGroupIndex and returned as the group id.
     */
    private long position;

    @Override
    public int compareTo(Object another) {
        // Casts the argument, so comparing with a non-Event throws ClassCastException.
        return compareByTime((Event) another);
    }

    /**
     * The server id or time of an event that came without one (such an event cannot be liked).
     */
    public static final Long UNKNOWN_INFO = -1L;
    public static final Long MARK_LIKE = 1L;
    public static final Long MARK_IGNORED = 0L;

    /**
     * Every change takes the next value, so of two equal events the later-made or later-changed
     * one has the higher version.
     */
    private static final AtomicLong versionCounter = new AtomicLong(0L);

    private final Long serverId;
    private Long likesCounter;
    private Long userMark;
    private Long commentsCounter;
    private final Long commentatorsCounter;
    /**
     * Each new event starts with a fresh counter value.
     */
    private long version = versionCounter.incrementAndGet();

    protected Event(Long userId, Long serverEventTime) {
        // Defaults: server id UNKNOWN_INFO, no likes, mark MARK_IGNORED, and zero comments and
        // commentators.
        this(userId, serverEventTime, UNKNOWN_INFO, 0L, MARK_IGNORED, 0L, 0L);
    }

    protected Event(Long userId, Long serverEventTime, Long serverId, Long likesCounter, Long userMark,
                    Long commentsCounter, Long commentatorsCounter) {
        this.userId = userId;
        this.serverEventTime = serverEventTime;
        this.serverId = serverId;
        this.likesCounter = likesCounter;
        this.userMark = userMark;
        this.commentsCounter = commentsCounter;
        this.commentatorsCounter = commentatorsCounter;
    }

    public Long getServerEventTime() {
        return serverEventTime;
    }

    public Long getServerTime() {
        return serverEventTime;
    }

    public Long getTime() {
        return serverEventTime;
    }

    public Long getServerId() {
        return serverId;
    }

    public Long getUserMark() {
        return userMark;
    }

    public void setUserMark(Long userMark) {
        this.userMark = userMark;
        version = versionCounter.incrementAndGet();
    }

    public Long getLikesCounter() {
        return likesCounter;
    }

    public void incLikesCounter() {
        // Unboxes the Long, so likesCounter must be non-null here; the same holds for
        // decLikesCounter and incCommentsCounter.
        likesCounter++;
        version = versionCounter.incrementAndGet();
    }

    public void decLikesCounter() {
        likesCounter--;
        version = versionCounter.incrementAndGet();
    }

    /**
     * Toggles the current user's like here and sends it; SendEventLikeCommand undoes the change
     * when the server refuses it or does not answer.
     */
    public void changeMark() {
        // Example: mark 1 with 5 likes becomes mark 0 with 4 likes, and 0 is sent. Any mark other
        // than MARK_LIKE, including null, turns into a like. Each branch bumps version twice.
        if (MARK_LIKE.equals(userMark)) {
            setUserMark(MARK_IGNORED);
            decLikesCounter();
        } else {
            setUserMark(MARK_LIKE);
            incLikesCounter();
        }
        // Sends the mark already stored, that is, the new one.
        new SendEventLikeCommand(this, userMark).send();
    }

    public Long getCommentsCounter() {
        return commentsCounter;
    }

    public void setCommentsCounter(Long commentsCounter) {
        this.commentsCounter = commentsCounter;
        version = versionCounter.incrementAndGet();
    }

    public void incCommentsCounter() {
        commentsCounter++;
        version = versionCounter.incrementAndGet();
    }

    public long getVersion() {
        return version;
    }

    public void setShownForUser(boolean shownForUser) {
        // Not counted as a change: version stays as it is.
        this.shownForUser = shownForUser;
    }

    public boolean isShownForUser() {
        return shownForUser;
    }

    /** Runs once the user has seen the event. */
    public void onShown() {
    }

    /**
     * Runs when the event arrives; the event types that act on arrival do their work here.
     */
    public void onEventHappens() {
    }

    @Override
    public boolean equals(Object o) {
        boolean res = this == o;
        if (!res) {
            if (o instanceof Event) {
                Event e = (Event) o;
                // Identity ignores the server id, the counters and the local id, so two events by
                // one user at one server time are equal.
                res = userId.equals(e.userId) && serverEventTime.equals(e.serverEventTime);
            }
        }
        return res;
    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (serverEventTime != null ? serverEventTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Event{" +
                "userId=" + userId +
                ", serverEventTime=" + serverEventTime +
                ", shownForUser=" + shownForUser +
                ", id=" + id +
                '}';
    }

    /** The line that EventsAdapter shows for this event; empty unless the type gives one. */
    public CharSequence describe(Context context) {
        return "";
    }

    @Override
    public Long getUserId() {
        return userId;
    }

    @Override
    public Long getId() {
        return id;
    }

    // newer events come first
    public int compareByTime(Event another) {
        // Example: this at 100 and another at 200 gives signum(100) = 1, so this event sorts after
        // the newer one.
        return Long.signum(another.getServerEventTime() - getServerEventTime());
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return null;
    }

    @Override
    public long getTimeMillis() {
        // Server time converted by TimeUtils for the DateHolder contract.
        return TimeUtils.toServerTimeMillis(serverEventTime);
    }

    @Override
    public void setGroupIndex(long index) {
        this.position = index;
    }

    private int index;

    @Override
    public void setGroupSize(int groupSize) {
        // Stores the group size into index, which getIndex returns.
        this.index = groupSize;
    }

    @Override
    public long getGroupId() {
        return position;
    }

    public int getIndex() {
        return index;
    }
}
