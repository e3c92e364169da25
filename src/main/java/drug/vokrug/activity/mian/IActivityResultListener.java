package drug.vokrug.activity.mian;

import android.content.Intent;

/**
 * A view part that takes an activity result; returns whether it handled it.
 */
public interface IActivityResultListener {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
