/*
 * Main screen callbacks: switch to the wall, refresh strip notifications.
 */
package drug.vokrug.activity.material.main;

public interface IMainActivity {
    void toggleToWall();

    void invalidateStripNotifications();
}
