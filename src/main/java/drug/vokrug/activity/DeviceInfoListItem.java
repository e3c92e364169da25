/*
 * List row summarizing the current user's meetings with one Bluetooth device, looked up by the
 * owning activity's deviceAddress each time its text is built. The main text puts the device's
 * pairing state and formatted last sync time into a localized string. The text after the nick is
 * the current user's short info.
 */
package drug.vokrug.activity;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;

class DeviceInfoListItem extends ListItemInfo {

        final MeetingsOfDeviceActivity outer;

        DeviceInfoListItem(MeetingsOfDeviceActivity outer, long id) {
            super(id);
            this.outer = outer;
        }

        @Override
        public CharSequence buildMainText(Context context) {
            return L10n.translateFormat("your_meetings_with_device", BluetoothService.getDevice(outer.deviceAddress).getPairingState(), StringUtils.formatDateTime(BluetoothService.getDevice(outer.deviceAddress).getLastSync(), true));
        }

        @Override
        public CharSequence buildAfterNickText(Context context) {
            return StringUtils.formatUserShortInfo(UserInfoStorage.getCurrentUser());
        }
    }
