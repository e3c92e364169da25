package drug.vokrug.objects.system;

import drug.vokrug.system.db.DBConnection;

/**
 * One announcement of AnnouncementBuilder (its id is its type): first shown at the enter count
 * offset, then every interval enters, at most maxToShow times (0: no cap). The count of shows is
 * kept in the ANNOUNCEMENTS_V3 table; a negative count retires the announcement.
 */
public class Announcement {
    private final int id;
    private final int offset;
    private final int interval;
    private final int maxToShow;
    /** Shows over all rounds that markRepeatShow may start. */
    private int limit;
    private int shown;
    private int shownInAllRounds;

    public Announcement(int id, int offset, int interval, int maxToShow) {
        this.id = id;
        this.offset = offset;
        this.interval = interval;
        this.maxToShow = maxToShow;
        this.limit = maxToShow;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return id;
    }

    public int getOffset() {
        return offset;
    }

    public int getInterval() {
        return interval;
    }

    public int getMaxToShow() {
        return maxToShow;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getShown() {
        return shown;
    }

    /** The count stored in the table. */
    public void setShown(int shown) {
        this.shown = shown;
        shownInAllRounds = Math.max(shown, 0);
    }

    public int getShownCount() {
        return shown;
    }

    public int getAlreadyShown() {
        return shown;
    }

    public void markShown() {
        shown++;
        shownInAllRounds++;
        DBConnection.updateAnnouncement(id, shown, true);
    }

    /** Retires the announcement: it is not shown again. */
    public void markDismissed() {
        shown = -1;
        DBConnection.updateAnnouncement(id, shown, false);
    }

    /** The user did what the announcement asked (rated the app): it is retired. */
    public void markHandled() {
        markDismissed();
    }

    /** Starts a new round of shows while the shows of all rounds stay under the limit. */
    public void markRepeatShow() {
        if (shownInAllRounds < limit) {
            shown = 0;
            DBConnection.updateAnnouncement(id, shown, true);
        }
    }
}
