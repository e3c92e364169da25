/*
 * Hosts the region picker screen: it places a MaterialRegionFragment in the content area and sets
 * the title from the selection type passed in the TYPE extra. The static start helpers are the
 * entry points. Each one builds an intent with the region to open first (START_PARENT_REGION), a
 * selection type and, for search and country, the earlier choice. It then launches this activity
 * for a result.
 */
package drug.vokrug.activity.material.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.material.view.MaterialRegionFragment;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;

public class RegionActivity extends BaseFragmentActivity {
    public static final int WALL_REQUEST_CODE = 4646;
    public static final String RESULT_REGION = "result_region";
    public static final String RESULT_PREFIX = "result_prefix";

    public static final String RESULT_PHONE_LEN = "result_phone_len";
    public static final String RESULT_REGION_NAME = "result_region_name";

    public static final String TYPE = "type";
    public static final String START_PARENT_REGION = "parentRegion";
    public static final String PREVIOUS_CHOICE_REGION = "previousChoice";
    public static final String REQUEST_CODE = "requestCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing fragment and a second replace would build a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MaterialRegionFragment(), "region_choose")
                    .commit();
        }
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
        // Every start helper below puts a TYPE extra, so when the screen is opened through them
        // the switch has a value to branch on.
        RegionSelection type = (RegionSelection) getIntent().getSerializableExtra(TYPE);
        switch (type) {
            case COUNTRY:
                setTitle(L10n.localize("country_selection"));
                break;
            case SEARCH:
                setTitle(L10n.localize("region_selection"));
                break;
            case WALL:
                setTitle(L10n.localize("live_region_selection"));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow counts as a cancel: the result is set to RESULT_CANCELED before the back
        // press finishes the screen.
        if(item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The wall picker opens where the current wall region sits: an unknown code opens "world", a
     * region with children opens on itself, and a leaf opens on its first parent. For example, a
     * city code with no children and parents ["r1"] opens "r1".
     */
    public static void startWallSelection(Activity fragment, int code, String currentRegionWallCode) {
        final Intent intent = new Intent(fragment, RegionActivity.class);

        RegionInfo regionInfo = RegionsComponent.get().getRegion(currentRegionWallCode);
        if (regionInfo == null) {
            intent.putExtra(START_PARENT_REGION, "world");
        } else if (regionInfo.hasChild()) {
            intent.putExtra(START_PARENT_REGION, currentRegionWallCode);
        } else {
            // Relies on a leaf region having at least one parent; get(0) throws on an empty list.
            intent.putExtra(START_PARENT_REGION, regionInfo.getParents().get(0));
        }

        intent.putExtra(TYPE, RegionSelection.WALL);
        fragment.startActivityForResult(intent, code);
    }

    /**
     * An empty code opens "world". A known region opens on itself only if it has children and is
     * not of type REGION, so REGION entries act as leaves here as in RegionPresenter.selected.
     * Otherwise it opens on its first parent. An unknown code is passed through unchanged as the
     * parent.
     */
    public static void startSearchSelection(Fragment fragment, String currentChoiceRegionCode, int code) {
        Intent intent = new Intent(fragment.getActivity(), RegionActivity.class);
        // The request code also travels as an extra, in addition to being the
        // startActivityForResult code.
        intent.putExtra(REQUEST_CODE, code);
        
        intent.putExtra(PREVIOUS_CHOICE_REGION, currentChoiceRegionCode);
    
        if (TextUtils.isEmpty(currentChoiceRegionCode)) {
            intent.putExtra(START_PARENT_REGION, "world");
        } else {
            RegionInfo region = RegionsComponent.get().getRegion(currentChoiceRegionCode);
            if (region != null) {
                if (region.hasChild() && !region.getRegionType().equals(RegionInfo.RegionType.REGION)) {
                    intent.putExtra(START_PARENT_REGION, currentChoiceRegionCode);
                } else {
                    intent.putExtra(START_PARENT_REGION, region.getParents().get(0));
                }
            } else {
                intent.putExtra(START_PARENT_REGION, currentChoiceRegionCode);
            }
        }
    
        intent.putExtra(TYPE, RegionSelection.SEARCH);
        fragment.startActivityForResult(intent, code);
    }

    /**
     * Country selection always starts from the top level "world", whatever the current region is.
     */
    public static void startCountrySelection(Fragment fragment, String currentRegionCode, int code) {
        final Intent intent = new Intent(fragment.getActivity(), RegionActivity.class);
        intent.putExtra(START_PARENT_REGION, "world");
        intent.putExtra(PREVIOUS_CHOICE_REGION, currentRegionCode);
        intent.putExtra(TYPE, RegionSelection.COUNTRY);
        fragment.startActivityForResult(intent, code);
    }

    /**
     * Same as the Fragment overload, but launched from an activity instead of a fragment.
     */
    public static void startCountrySelection(FragmentActivity fragment, String currentRegionCode, int code) {
        final Intent intent = new Intent(fragment, RegionActivity.class);
        intent.putExtra(START_PARENT_REGION, "world");
        intent.putExtra(PREVIOUS_CHOICE_REGION, currentRegionCode);
        intent.putExtra(TYPE, RegionSelection.COUNTRY);
        fragment.startActivityForResult(intent, code);
    }

    /**
     * Chooses the title, the start helpers' rules and all of RegionPresenter's filtering and tap
     * behaviour.
     */
    public enum RegionSelection{
        SEARCH, WALL, COUNTRY
    }
    
}
