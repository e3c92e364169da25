/*
 * Screen listing the meetings with one Bluetooth device: a summary row, recent meetings and the
 * first meeting, each under a header. onCreate reads the address from the intent, builds the
 * summary row and sends a DeviceMeetingsCommand. Its MeetingsCommandListener fills meetings and
 * firstMeeting and posts a GodEvent, to which handleGodEvent responds by updating visibility.
 * MeetingsStorage reads these package-level fields to build the rows and shows downloading rows
 * until they are filled.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.system.CategoryDividerItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.command.DeviceMeetingsCommand;
import drug.vokrug.system.storage.LIIStorage;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.BitmapUtils;
import drug.vokrug.utils.image.DevicesImagesStorage;

import java.util.ArrayList;
import java.util.List;

public class MeetingsOfDeviceActivity extends ListActivity{
  
  @Subscribe
  public void handleGodEvent(GodEvent event) {
      updateVisibility();
  }
  
  /**
   * Static, so the titles are translated once, when the class loads.
   */
  final static InformationalItemInfo myMeetingsHeader = new CategoryDividerItemInfo(L10n.translate("information_list_item_my_meetings_with_device"), 0);
  final static InformationalItemInfo lastMeetingsHeader = new CategoryDividerItemInfo(L10n.translate("information_list_item_last_meetings"), 1);
  final static InformationalItemInfo firstMeetingHeader = new CategoryDividerItemInfo(L10n.translate("information_list_item_first_meeting"), 2);
  
  /**
   * onCreate reads the address back under the same btDeviceAddress key.
   */
  public static void start3(Activity activity, String deviceAddress) {
    Intent intent = new Intent(activity, MeetingsOfDeviceActivity.class);
    intent.putExtra("btDeviceAddress", deviceAddress);
    activity.startActivity(intent);
  }
  
  String deviceAddress;  
  ListItemInfo deviceInfoItem;
  final List<ListItemInfo> meetings = new ArrayList<ListItemInfo>();
  ListItemInfo firstMeeting = null;
  
  @Override
  public void onCreate(Bundle icicle) {
    // Assigned before super.onCreate, so the address is set if the base setup calls overrides such
    // as getTopPanelTitle.
    deviceAddress = getIntent().getStringExtra("btDeviceAddress");
    
    super.onCreate(icicle);
    
    deviceInfoItem = new DeviceInfoListItem(this, UserInfoStorage.getCurrentUser().getId());
    
    DeviceMeetingsCommand meetingsCommand = new DeviceMeetingsCommand(deviceAddress);
    meetingsCommand.send(new MeetingsCommandListener(this));
  }
  
  @Override
  protected ListActivity.ListParams createListParams() {
    return new ListActivity.ListParams(this, ListActivity.ListType.LIST, storage, ""); //$NON-NLS-1$
  }
  
  /**
   * Like any field initializer it runs at construction, so createListParams sees it despite being
   * declared later in the file.
   */
  private final LIIStorage<ListItemInfo> storage = new MeetingsStorage(this);
  
  @Override
  protected CharSequence getTopPanelTitle() {
    return BluetoothService.getDevice(deviceAddress).getDisplayName();
  }

  @Override
  protected Bitmap getTopPanelImage() {
    return loadDeviceIcon(this, BluetoothService.getDevice(deviceAddress));
  }
  

  /**
   * Icon side in pixels by screen density: LDPI 28, HDPI 60, XHDPI 90, any other 40. The device
   * bitmap is scaled to that square.
   */
  public static Bitmap loadDeviceIcon(Context context, BTDeviceInfo deviceInfo) {
    int size;
    
    switch(ClientCore.getInstance().getDeviceInfo().getScreenDensity()) {
    case LDPI:
      size = 28;
      break;
    case HDPI:
      size = 60;
      break;
    case XHDPI:
      size = 90;
      break;
    default:
      size = 40;
      break;
    }
    
    return BitmapUtils.scale(DevicesImagesStorage.getDeviceBitmap(deviceInfo), size, size);
  }
}
