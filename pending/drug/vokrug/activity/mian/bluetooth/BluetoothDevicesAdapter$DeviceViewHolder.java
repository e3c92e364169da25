/*
 * Binds one Bluetooth device row. setItem keeps the item cast to BTDeviceInfo, and the avatar and
 * nick binders hand off to the base holder when the device has an owner; otherwise they draw from
 * the device itself. Because of the cast, the holder must only be given BTDeviceInfo items, and
 * setItem must run before either binder.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.utils.image.BitmapUtils;
import drug.vokrug.utils.image.DevicesImagesStorage;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import fr.im.R;

public class BluetoothDevicesAdapter$DeviceViewHolder extends BaseViewHolder {
	/**
	 * Set by setItem and null until then, so bindAvatar or bindNick called earlier would throw a
	 * NullPointerException.
	 */
	public BTDeviceInfo device;
	
	public BluetoothDevicesAdapter$DeviceViewHolder(BluetoothDevicesAdapter adapter, View rootView) {
		super(rootView);
		this.adapter = adapter;
	}
	
	@Override
	public void setItem(OrangeMenu.Identifiable item) {
		super.setItem(item);
		device = (BTDeviceInfo) item;
	}
	
	@Override
	public void bindAvatar() {
		if (device.hasOwner()) {
			super.bindAvatar();
		} else {
			Bitmap avatarBitmap = DevicesImagesStorage.getDeviceBitmap(device);
			Resources res = adapter.getContext().getResources();
			// A device with at least one recorded connection gets the note icon overlaid on its
			// stored image.
			if (device.getConnectionCount() > 0) {
				avatarBitmap = BitmapUtils.overlay(avatarBitmap, BitmapFactory.decodeResource(res, R.drawable.ic_device_note));
			}
			avatar.setCustomDrawable(new BitmapDrawable(res, avatarBitmap));
		}
	}
	
	@Override
	public void bindNick() {
		if (device.hasOwner()) {
			super.bindNick();
		} else {
			nickText.setText(device.getDisplayName());
		}
	}
	
	final BluetoothDevicesAdapter adapter;
}
