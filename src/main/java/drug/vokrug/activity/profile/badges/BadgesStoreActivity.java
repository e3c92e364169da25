/*
 * Hosts the badge store screen. On first creation it adds either OnBoardingFragment or
 * PreviewFragment into the content area, then sets the action bar title and an up arrow. The
 * onboarding pages appear only when the user owns no badges and the ON_BOARDING_PAGES config
 * parses to a non-null value. The two static helpers open the screen with a "source" extra, either
 * plainly or for a result.
 */
package drug.vokrug.activity.profile.badges;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.badges.BadgesComponent;

public class BadgesStoreActivity extends UpdateableActivity {

    private OnBoardingFragment.OnBoardingConfig onBoardingConfig;

    /** Request code that MainActivity and EventsAdapter also open this screen with. */
    public static void startForResult(Activity activity, Context context, String source) {
        activity.startActivityForResult(new Intent(context, BadgesStoreActivity.class).putExtra("source", source), 1074);
    }

    public static void start(Context context, String source) {
        context.startActivity(new Intent(context, BadgesStoreActivity.class).putExtra("source", source));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OnBoardingFragment parses this config again for itself; here it only decides which
        // fragment to add.
        onBoardingConfig = Config.ON_BOARDING_PAGES.parseJsonConfig(OnBoardingFragment.OnBoardingConfig.class);
        BadgesComponent component = Components.getBadgesComponent();

        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a second copy on top.
        if(savedInstanceState == null) {
            // Example: an empty owned set and a parsed config give onboarding; one owned badge, or
            // a null config, goes straight to the preview.
            Fragment fragment = component.getMyBadges().isEmpty() && onBoardingConfig != null
                    ? new OnBoardingFragment()
                    : new PreviewFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                            .add(android.R.id.content, fragment)
                            .commit();
        }

        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(L10n.translate("badges_magazine_title"));
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up arrow acts as back, returning to whatever opened the store.
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

}
