package drug.vokrug.objects.system.events;

/** An event about a badge: the events list binds it by the badge's id. */
public interface IBadgeEvent {
    long getBadgeId();
}
