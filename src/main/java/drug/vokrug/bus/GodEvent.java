/*
 * An IEvent carrying no data; its type alone is the message.
 */
package drug.vokrug.bus;

@Deprecated()
public class GodEvent implements IEvent {
}
