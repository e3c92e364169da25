/*
 * Records one profile visitor by user id and visit time, with a highlight flag for display.
 * Equality, hashing and comparison all key on the user id first, and the user's profile is looked
 * up in UserInfoStorage by that id.
 */
package drug.vokrug.objects.business;

import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.OrangeMenu;

public class Guest implements OrangeMenu.Identifiable, Comparable {
    private final Long userId;
    private Long time;
    private boolean highlighted = false;

    @Override
    public int compareTo(Object another) {
        return compareByTime((Guest) another);
    }

    public Guest(Long userId, Long time) {
        this.time = time;
        this.userId = userId;
    }

    @Override
    public Long getId() {
        return userId;
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return null;
    }

    @Override
    public Long getUserId() {
        return userId;
    }

    public Long getTime() {
        return time;
    }

    /**
     * The same user gives 0 whatever the times, so a sorted set keeps one entry per user.
     * Otherwise the other's time is passed first, which reverses the usual argument order. another
     * must be non-null.
     */
    public int compareByTime(Guest another) {
        if(this.userId.equals(another.userId)) return 0;
        return Utils.compareLongs(another.getTime(), this.getTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Guest guest = (Guest) o;
        return userId.equals(guest.userId);

    }

    @Override
    public int hashCode() {
        return userId.hashCode();
    }

    public UserInfo getUserInfo() {
        return UserInfoStorage.get(userId);
    }

    public long getElapsed() {
        return TimeUtils.toServerTimeMillis(getTime());
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void highlight() {
        this.highlighted = true;
    }

    public void unhighlight() {
        this.highlighted = false;
    }
}
