/*
 * Carries no data; PhotoComplaintsFragment reloads its complaints whenever one is posted.
 */
package drug.vokrug.activity.mian.events;

import drug.vokrug.bus.IEvent;

public class ModerEvent implements IEvent {

}
