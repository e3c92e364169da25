/*
 * Shows a form for finding one specific person by nick, first name, surname, phone and region, and
 * turns it into a search request posted on the app's EventBus. onCreate builds the SearchManager.
 * onViewCreated then injects the views, wires both the search button and the keyboard search
 * action to startSearch, and refills the form from the current user's saved search when that
 * search had a personal filter. startSearch posts the form's parameters, or the saved default
 * search from SearchManager when the form carries no personal filter. The chosen region lives in
 * regionId, which is set at restore time or by a RegionSelected event tagged with request code
 * 235, and is shown on the region button.
 */
package drug.vokrug.activity.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.RegionActivity;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

public class SearchFellowsFragment extends UpdatableFragment {
    /**
     * Uses the same "new.search" tracker name as the friends form; only the event suffixes tell
     * the two screens apart.
     */
    static final StatTracker statTracker = new StatTracker("new.search");

    final CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();

    EditText nickEdit;
    EditText firstNameEdit;
    EditText secondNameEdit;
    EditText phoneEdit;
    Button searchButton;
    Button regionButton;

    private SearchManager searchManager;

    private RegionsComponent regions = RegionsComponent.get();

    /**
     * Region code for the search. It stays null unless restored from saved parameters or picked in
     * RegionActivity, and null shows as an empty button with only the hint.
     */
    String regionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startSearch needs this to fall back to the saved default search.
        searchManager = new SearchManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_fellows, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because every widget field used below is null until the injector fills
        // it.
        Views.inject(this, view);

        searchButton.setText(L10n.translate("search"));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statTracker.trackEvent("click.fellows");
                startSearch();
            }
        });

        nickEdit.setOnEditorActionListener(editorActionListener);
        firstNameEdit.setOnEditorActionListener(editorActionListener);
        secondNameEdit.setOnEditorActionListener(editorActionListener);
        phoneEdit.setOnEditorActionListener(editorActionListener);

        regionButton.setHint(L10n.translate("region_selection"));

        SearchParams2 params = currentUser.getSearchParams();
        // Saved values are restored only for a search that had a personal filter, so a saved
        // general search leaves this form empty.
        if (params != null && params.hasPersonalFilter()) {
            nickEdit.setText(params.nick);
            phoneEdit.setText(params.phone);
            firstNameEdit.setText(params.name);
            secondNameEdit.setText(params.surname);
            regionId = params.regionCode;
        }

        initRegionButton();
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // Only the keyboard's search action is consumed. Any other action returns false and
            // keeps its default handling.
            boolean handled = false;

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                statTracker.trackEvent("ime.fellows");
                startSearch();
                handled = true;
            }

            return handled;
        }
    };

    final void startSearch() {
        // Fixed non-personal values apply: any sex, no city, interests or online filter, ages 14
        // to 100 and no marital status, so only the typed fields and the region narrow the search.
        SearchParams2 params = new SearchParams2(
                Utils.getTextOrNull(phoneEdit),
                Utils.getTextOrNull(nickEdit),
                Utils.getTextOrNull(firstNameEdit),
                Utils.getTextOrNull(secondNameEdit),

                SearchParams2.Sex.ANY,
                null, null, regionId, false,

                14, 100, null);

        // without any personal filter the saved default search is posted instead
        if (params.hasPersonalFilter())
            EventBus.instance.post(params);
        else
            EventBus.instance.post(searchManager.createSearchParams());
    }

    private void initRegionButton() {
        regionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 235 identifies region selections made for this screen
                RegionActivity.start(getActivity(), 235, RegionActivity.RegionSelection.SEARCH, regionId, currentUser.getRegionKey(), L10n.translate("region_selection"));
            }
        });

        // Shows the restored region, or empty text when regionId is null.
        updateRegionText();
    }

    private void updateRegionText() {
        if (regionId == null)
            regionButton.setText("");
        else
            regionButton.setText(regions.getRegionName(regionId, true));
    }

    @Subscribe
    public void handleSelectedRegion(RegionSelected e) {
        // Ignores selections made for other screens and repeats of the current region (compared
        // through StringUtils.equalsIgnoreCaseNullable), so the button is redrawn only on a real
        // change.
        if (e.requestCode == 235 && !StringUtils.equalsIgnoreCaseNullable(regionId, e.regionCode)) {
            regionId = e.regionCode;
            updateRegionText();
        }
    }
}
