/*
 * Data-free IEvent implementation, so its type alone carries the meaning.
 */
package drug.vokrug.system;

import drug.vokrug.bus.IEvent;

public class ReloginEvent implements IEvent {
}
