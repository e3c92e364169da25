/*
 * Shows the guest list screen in a fragment viewer, launched for a result, and attaches an ad
 * banner each time the activity starts.
 */
package drug.vokrug.activity.material.main;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.FragmentViewerActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.ads.AdsComponent;

public class MaterialGuestActivity extends FragmentViewerActivity {

    /**
     * Comes back to the launching activity's onActivityResult, letting it tell this screen's
     * result apart.
     */
    public static final int REQUEST_GUEST_TO_WALL = 2305;

    public static void startForResult(FragmentActivity activity) {
        Intent intent = new Intent(activity, MaterialGuestActivity.class);
        // Extras select the GuestList fragment, a localized title and a visible action bar shadow.
        intent.putExtra("FragmentTag", "GuestList");
        intent.putExtra("Title", L10n.localize("profile_guests"));
        intent.putExtra("HideActionBarShadow", false);
        activity.startActivityForResult(intent, REQUEST_GUEST_TO_WALL);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FrameLayout bannerPlaceholder = (FrameLayout) findViewById(R.id.banner_placeholder_guests);
        AdsComponent adsComponent = Components.getAdsComponent();
        // Without an ads component the placeholder is left empty and no banner is attached.
        if (adsComponent != null) {
            adsComponent.attachBanner(this, bannerPlaceholder, "guest");
        }
    }

}
