/*
 * Screen showing the moderation rules for users in an empty layout, with a localized title and an
 * up button that closes it.
 */
package drug.vokrug.activity.mian.wall;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.activity.moderation.cmd.ModerationRulesFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;

public class WallRulesActivity extends UpdateableActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		UserUiComponent userComponent = Components.getUserUiComponent();
		// With no user UI component there is nothing to inject from, but Android still requires
		// super.onCreate. It is called with null state, and the screen then returns to the
		// launcher and skips the rest.
		if (userComponent == null) {
			super.onCreate(null);
			ActivityHelperKt.returnToLauncher(this);
			return;
		}

		// Injection comes before super.onCreate, the dagger-android order, so the fragment
		// injector is set if restored fragments need it.
		userComponent.inject(this);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_empty);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(L10n.localize("moderation3_rules_for_user"));

			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setIcon(android.R.color.transparent);
		}

		// Only on a fresh start: after recreation the fragment manager restores the existing
		// fragment, and a replace would discard it.
		if (savedInstanceState == null) {

			ModerationRulesFragment fragment = ModerationRulesFragment.newInstance(
				false,
				false
			);

			getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment, fragment)
				.commit()
			;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every options item, including home, finishes the activity.
		finish();
		return true;
	}
}
