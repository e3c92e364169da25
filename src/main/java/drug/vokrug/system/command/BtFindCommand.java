/*
 * Reports a found Bluetooth device to the server and stores the server's description of it. The
 * constructor sends the address without colons, the name and the alias. parseResponse builds a
 * BTDeviceInfo with buildDeviceInfo, stores it through BluetoothService, and posts UI events,
 * adding a tab notification only for a new device. buildDeviceInfo is static and reads items in a
 * fixed order: strings, longs, then a count or a user form.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.events.BluetoothEvent;
import drug.vokrug.bus.IEvent;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.Utils;

public class BtFindCommand extends Command {
    private final String defaultName;
    private final String defaultAddress;

    final EventBus eventBus2;

    public BtFindCommand(String address, String name, String alias, EventBus eventBus2) {
        super(4);

        this.eventBus2 = eventBus2;
        String[] params = new String[]{Utils.stripColons(address), name, alias};
        addStrings(params);
        defaultName = name;
        // Holds the alias; it is the alias fallback when the answer has fewer than three strings.
        defaultAddress = alias;
    }

    @Override
    protected void parseResponse(long commandId, Object[] arguments) {
        BTDeviceInfo deviceInfo = buildDeviceInfo(arguments[0], defaultName, defaultAddress, true);
        boolean isNew = BluetoothService.addOrUpdateDevice(deviceInfo);
        // Both events go out in one postUI call.
        IEvent[] events = isNew ? new IEvent[]{new BluetoothEvent(), new TabNotificationEvent()} : new IEvent[]{new BluetoothEvent()};
        eventBus2.postUI(events);
    }

    /**
     * With isAdd true, last sync is the current server time and only three longs are read. With
     * false, the fourth long is the last sync and the device is marked trusted. The collection
     * must yield at least three items.
     */
    public static BTDeviceInfo buildDeviceInfo(Object arguments, String defaultName, String defaultAddress, boolean isAdd) {
        Iterator it = ((ICollection) arguments).iterator();
        BTDeviceInfo deviceInfo = new BTDeviceInfo();
        String stringValues[] = (String[]) it.next();
        deviceInfo.setName(stringValues[0]);
        // Example: ["a"] takes both the device name and the alias from the defaults; ["a","b"]
        // falls back for the alias only.
        if (stringValues.length > 1) {
            deviceInfo.setDeviceName(stringValues[1]);
        } else {
            deviceInfo.setDeviceName(defaultName);
        }
        if (stringValues.length > 2) {
            deviceInfo.setAlias(stringValues[2]);
        } else {
            deviceInfo.setAlias(defaultAddress);
        }

        Long longValues[] = (Long[]) it.next();
        deviceInfo.setRssi(longValues[0].intValue());
        deviceInfo.setPairingState(longValues[1].intValue());
        deviceInfo.setChatId(longValues[2]);

        if (isAdd) {
            deviceInfo.setLastSync(TimeUtils.getServerTime());
        } else {
            deviceInfo.setLastSync(longValues[3].longValue());
            deviceInfo.setTrusted(true);
        }

        // A Long third item is the connection count; anything else is parsed as a user form, and
        // its id becomes the owner id.
        Object oid = it.next();
        if (oid instanceof Long) {
            deviceInfo.setConnectionCount(((Long) oid).intValue());
        } else {
            deviceInfo.setOwnerId(UserInfoFactory.getInstance().loadUserInfo(oid).getId());
        }
        return deviceInfo;
    }
}
