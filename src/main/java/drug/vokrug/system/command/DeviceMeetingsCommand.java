/*
 * Sends command 37 with a fixed Long array of 9 and 0, then the device address with its colons
 * removed.
 */
package drug.vokrug.system.command;

import drug.vokrug.utils.Utils;

public class DeviceMeetingsCommand extends Command {

    public DeviceMeetingsCommand(String address) {
        super(37);
        addLongArray(new Long[]{9L, 0L});
        address = Utils.stripColons(address);
        addString(address);
    }

}
