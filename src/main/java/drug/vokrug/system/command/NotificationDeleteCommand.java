/*
 * Sends command 112 with the notification id followed by a constant 1.
 */
package drug.vokrug.system.command;

public class NotificationDeleteCommand
    extends Command
{
    public NotificationDeleteCommand(Long notificationId)
    {
        super(112);
        addLong(notificationId);
        addLong(1L);
    }
}
