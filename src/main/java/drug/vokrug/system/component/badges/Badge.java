package drug.vokrug.system.component.badges;

/**
 * A badge of the store: its id (0 is "no badge") and its price in coins.
 */
public class Badge {
    public final long id;
    public final long cost;

    public Badge(long id, long cost) {
        this.id = id;
        this.cost = cost;
    }
}
