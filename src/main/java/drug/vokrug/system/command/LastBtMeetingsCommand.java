/*
 * Requests recent Bluetooth meetings (command 36 with the pair 8, 0). Each returned device is
 * built without extra data and added to BluetoothService as an expired device, and then a
 * BluetoothEvent is posted.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.events.BluetoothEvent;
import drug.vokrug.system.BluetoothService;

public class LastBtMeetingsCommand
    extends Command
{
    public LastBtMeetingsCommand()
    {
        super(36);
        addLongArray(new Long[]{ 8L, 0L });
    }

    @Override
    protected void parseResponse(long requestId, Object[] data)
    {
        ICollection[] devices = (ICollection[]) data[1];

        for(int i = 0; i < devices.length; ++i)
            BluetoothService.addExpiredDevice(BtFindCommand.buildDeviceInfo(devices[i], null, null, false));

        eventBus.post(new BluetoothEvent());
    }
}
