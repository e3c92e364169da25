package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import drug.vokrug.activity.DeviceNotesActivity;
import drug.vokrug.utils.Statistics;

final class ActionItem$15 implements View.OnClickListener {
  final Activity activity;
  
  final String deviceId;
  
  final String label;
  
  ActionItem$15(String label, Activity activity, String deviceId) {
    this.label = label;
    this.activity = activity;
    this.deviceId = deviceId;
  }
  
  /**
   * Opens DeviceNotesActivity with the device address under its btAddressExtra key. The captured
   * activity is used as the launch context.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "notes." + this.label);
    Intent intent = new Intent(this.activity, DeviceNotesActivity.class);
    intent.putExtra(DeviceNotesActivity.btAddressExtra, this.deviceId);
    this.activity.startActivity(intent);
  }
}
