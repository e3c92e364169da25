/*
 * Lets a page report how many notifications it has to show.
 */
package drug.vokrug.activity.mian;

public interface PageWithNotification {
    public int getNotificationCount();
}
