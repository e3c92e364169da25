/*
 * Hosts SearchParametersFragment in a full activity, passing the category id from the launch
 * intent, and relays a region picked in a child screen to the bus as a RegionSelected event. The
 * result is stored in onActivityResult and posted only in onResumeFragments, then cleared so it is
 * posted once.
 */
package drug.vokrug.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.bus.EventBus;

public class SmallScreenSearchParametersActivity extends UpdateableActivity {
	private String resultValue;
	private int requestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only on first creation; after recreation the fragment manager restores the fragment, so
		// none is instantiated again. No ARG_DIALOG key is put, so the fragment reads isDialog as
		// false.
		if (savedInstanceState == null) {
			// A missing "id" extra yields 0.
			int categoryId = getIntent().getIntExtra("id", 0);
			Bundle args = new Bundle();
			args.putInt("id", categoryId);
			Fragment parameters = Fragment.instantiate(this, SearchParametersFragment.class.getName(), args);
			FragmentTransaction ft = getSupportFragmentManager().a();
			ft.a(android.R.id.content, parameters);
			ft.b();
		}
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		// Deliver the picked region once the fragments are resumed and can receive it
		if (resultValue != null) {
			EventBus.instance.post(new RegionSelected(resultValue, requestCode));
			resultValue = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and cancelled results are ignored; a result without a "result" extra
		// leaves nothing to post.
		if (requestCode == 234 && resultCode == Activity.RESULT_OK) {
			if (data != null && data.hasExtra("result")) {
				resultValue = data.getStringExtra("result");
				this.requestCode = requestCode;
			}
		}
	}
}
