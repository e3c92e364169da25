package drug.vokrug.objects.system.events;

/**
 * An event of the events list about a badge: the list shows it in the badge row.
 */
public interface IBadgeEvent {
    long getBadgeId();
}
