package drug.vokrug.objects.system;

/**
 * A notification of the server's notification command (NotificationFactory makes it); two are the
 * same notification when their ids are.
 */
public abstract class Notification {
    private final Long id;

    protected Notification(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Notification && id.equals(((Notification) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
