/*
 * One row of the Bluetooth device list, either a device or a footer, together with the header data
 * of its group. A non-null footerText makes it a footer (view type 2); otherwise it is a device
 * row (view type 0).
 */
package drug.vokrug.activity.mian.bluetooth;

import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.widget.OrangeMenu;

public class BluetoothDeviceItem implements OrangeMenu.Identifiable {
	private static long nextId = 0;
	/**
	 * Ids come from a static counter, so each new instance takes the next number, starting at 0.
	 */
	private final Long id = nextId++;
	
	public final BTDeviceInfo deviceInfo;
	public final String footerText;
	public final String headerTitle;
	public final int headerCount;
	public final long headerId;

	public BluetoothDeviceItem(String footerText, BTDeviceInfo deviceInfo, long headerId, int headerCount, String headerTitle) {
		this.footerText = footerText;
		this.headerId = headerId;
		this.headerCount = headerCount;
		this.headerTitle = headerTitle;
		this.deviceInfo = deviceInfo;
	}

	public int getViewType() {
		return footerText != null ? 2 : 0;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public OrangeMenu.Identifiable getData() {
		return deviceInfo;
	}


	@Override
	public Long getUserId() {
		// Null for footers and for devices without an owner.
		return deviceInfo != null && deviceInfo.hasOwner() ? deviceInfo.getOwnerId() : null;
	}

}
