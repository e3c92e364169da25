package drug.vokrug.events;

import drug.vokrug.bus.IEvent;

/**
 * The Bluetooth meetings have changed.
 */
public class BluetoothEvent implements IEvent {
}
