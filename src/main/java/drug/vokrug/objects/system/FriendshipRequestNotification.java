package drug.vokrug.objects.system;

/**
 * An incoming friendship request: who asked and when (server time). The photo flag of the command
 * is not shown by any screen.
 */
public class FriendshipRequestNotification extends Notification {
    private final long time;
    private final Long userId;

    public FriendshipRequestNotification(Long id, Long time, Long userId, Boolean justPhoto) {
        super(id);
        this.time = time;
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public Long getUserId() {
        return userId;
    }
}
