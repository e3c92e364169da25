/*
 * Registers a Bluetooth address received from the server, colons stripped, as a found phone device
 * unless BluetoothService already knows it.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.Utils;

public class BtFromNetListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {
		String address = Utils.stripColons((String) parameters[0]);
		if (!BluetoothService.containsDevice(address)) {
			BluetoothService.onDeviceFound(address, address, "phone");
		}
	}

}
