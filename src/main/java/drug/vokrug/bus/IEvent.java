package drug.vokrug.bus;

/**
 * Marker interface for bus events.
 */
@Deprecated
public interface IEvent {
}
