package drug.vokrug.objects.system;

import android.app.Activity;
import android.view.View;

import drug.vokrug.activity.MeetingsOfDeviceActivity;
import drug.vokrug.utils.Statistics;

final class ActionItem$14 implements View.OnClickListener {
  final Activity activity;
  
  final String deviceId;
  
  final String label;
  
  ActionItem$14(String label, Activity activity, String deviceId) {
    this.label = label;
    this.activity = activity;
    this.deviceId = deviceId;
  }
  
  /**
   * deviceId is the address given to createDeviceMeetingsItem. The captured activity is the
   * context used to start the screen.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "meetings of device." + this.label);
    MeetingsOfDeviceActivity.start3(this.activity, this.deviceId);
  }
}
