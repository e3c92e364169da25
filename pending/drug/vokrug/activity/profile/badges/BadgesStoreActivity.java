package drug.vokrug.activity.profile.badges;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.badges.BadgesComponent;

public class BadgesStoreActivity extends UpdateableActivity {

    private OnBoardingFragment.OnBoardingConfig onBoardingConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBoardingConfig = Config.ON_BOARDING_PAGES.parseJsonConfig(OnBoardingFragment.OnBoardingConfig.class);
        BadgesComponent component = ClientCore.getInstance().getComponent(BadgesComponent.class);

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if(savedInstanceState == null) {
            // Onboarding is shown only when the user owns no badges and its config parsed to
            // non-null. Otherwise the activity goes straight to the preview.
            Fragment fragment = component.getMyBadges().isEmpty() && onBoardingConfig != null
                    ? new OnBoardingFragment()
                    : new PreviewFragment();
            getSupportFragmentManager()
                    .a()
                            .a(android.R.id.content, fragment)
                            .b();
        }

        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(L10n.translate("badges_magazine_title"));
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

}
