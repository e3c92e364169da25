/*
 * Event carrying a chosen region id together with the request code that produced it.
 */
package drug.vokrug.activity.search;

import drug.vokrug.bus.IEvent;

public class RegionSelected implements IEvent {
    public final String regionId;
    public final int requestCode;

    public RegionSelected(String regionId, int requestCode) {
        this.regionId = regionId;
        this.requestCode = requestCode;
    }
}
