package drug.vokrug.activity;

import android.app.Activity;

/**
 * Cancels and closes the activity; it is posted through runOnUiThread.
 */
class UpdateableActivity$1 implements Runnable {
  final UpdateableActivity activity;

  UpdateableActivity$1(UpdateableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
