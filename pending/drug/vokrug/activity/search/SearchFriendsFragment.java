/*
 * Runs the general friend-search form: sex, age range, marital status, region, city, interests and
 * online-only. onViewCreated loads the last saved choices into the widgets, mostly from
 * SearchManager's preferences and, for city and interests, from the current user's saved search.
 * search() reads the widgets back, saves them through SearchManager.saveParams and posts a
 * SearchParams2 on the EventBus. The marital-status list depends on the chosen sex, so every sex
 * change reruns updateMaritalSelection to keep a fitting status selected. Age and region are
 * picked in a dialog and an activity, and come back as AgeSelectedEvent and RegionSelected
 * (request code 234) events that update ageFrom, ageTo and regionId.
 */
package drug.vokrug.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.RegionActivity;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.activity.SearchParams2.Sex;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoResources;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.dialog.AgeDialog;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

public class SearchFriendsFragment extends UpdatableFragment {
    static final StatTracker statTracker = new StatTracker("new.search");

    final CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();

    Spinner sexSpinner;
    Button ageButton;
    ImageView cityIcon;
    Button regionButton;
    Button searchButton;
    Spinner maritalSpinner;
    CheckBox onlineCheck;
    EditText cityEdit;
    EditText interestsEdit;

    private ArrayAdapter<SearchParams2.Sex> sexItems;
    private MaritalStatusAdapter maritalItems;
    private RegionsComponent regions = RegionsComponent.get();

    SearchManager searchManager;
    /**
     * A negative ageFrom or ageTo means no age limit. In that case updateAgeText shows the "any"
     * text and the age dialog opens on the default range instead.
     */
    int ageFrom;
    int ageTo;
    String regionId;

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);

        // The adapters are built here, before onViewCreated attaches them to the spinners.
        sexItems = new SexAdapter(getActivity());
        sexItems.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        maritalItems = new MaritalStatusAdapter(getActivity());
        maritalItems.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        searchManager = new SearchManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_friends, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come first, since every widget field is null until it is injected.
        Views.inject(this, view);

        sexSpinner.setAdapter(sexItems);
        maritalSpinner.setAdapter(maritalItems);
        // Any change of sex, including the one restoreSex makes, re-filters the marital list and
        // reselects a status that fits.
        sexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updateMaritalSelection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                updateMaritalSelection();
            }
        });

        initAge();
        initRegion();

        // restoreSex must run before updateMaritalSelection, which filters the marital list by the
        // selected sex.
        restoreSex();
        updateMaritalSelection();
        restoreTextFields();

        // Defaults to online-only when nothing is saved.
        onlineCheck.setChecked(searchManager.isOnline());

        searchButton.setText(L10n.translate("search"));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statTracker.trackEvent("click.friends");
                search();
            }
        });
    }

    private void restoreTextFields() {
        getArguments().getInt("id");

        // params is dereferenced below without a null check, so the current user must have saved
        // search parameters when this runs.
        SearchParams2 params = currentUser.getSearchParams();

        // Added before the saved city is set, so the restored text also switches the icon.
        cityEdit.addTextChangedListener(new OptionalTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An empty field shows the home icon and any text shows the remove icon, matching
                // what a click on the icon will do.
                if (s.length() == 0) {
                    cityIcon.setImageResource(R.drawable.ic_home);
                } else {
                    cityIcon.setImageResource(R.drawable.ic_action_remove);
                }
            }
        });

        // the icon either fills in the user's own value or clears the field
        cityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityEdit.getText().length() == 0) {

                    cityEdit.setText(currentUser.getBirthdayString());
                    // Moves the cursor after the filled-in text.
                    cityEdit.setSelection(cityEdit.getText().length());
                } else
                    cityEdit.setText("");
            }
        });


        cityEdit.setOnEditorActionListener(editorActionListener);
        interestsEdit.setOnEditorActionListener(editorActionListener);

        if (params.city != null)
            cityEdit.setText(params.city);
        if (params.interests != null)
            interestsEdit.setText(params.interests);
    }


    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            boolean handled = false;

            // Only the keyboard's search action starts a search and is consumed. Every other
            // action returns false and keeps its default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                statTracker.trackEvent("ime.friends");
                search();
                handled = true;
            }

            return handled;
        }
    };

    private void restoreSex() {
        // Takes the saved sex code, or the sex opposite to the current user's when none is saved,
        // and maps it to its adapter position.
        Sex sex = searchManager.getSex();
        int position = sexItems.getPosition(sex);
        sexSpinner.setSelection(position);
    }

    final void updateMaritalSelection() {
        // Position -1 means nothing is selected yet, as on the first load.
        int selectedId = maritalSpinner.getSelectedItemPosition();
        int status = -1;
        if (selectedId >= 0)
            status = (int) maritalItems.getItem(selectedId);
        // A negative code (nothing selected, or the "any" entry) falls back to the saved status.
        // For example, on the first load with saved status 2, status becomes 2.
        if (status < 0) {
            Long statusLong = searchManager.getMaritalStatus();
            if (statusLong != null && statusLong >= 0)
                status = statusLong.intValue();
        }

        Sex sex = selectedSex();
        // Replaces the list with the statuses for this sex, so status has to be looked up again
        // below.
        maritalItems.setSex(sex);

        // fall back to the counterpart status code, then to "any"
        int selection = maritalItems.getPosition(status);
        if (selection < 0) {
            status = UserInfoResources.swapStatusCode(status);
            selection = maritalItems.getPosition(status);
        }
        // -1 is the "any" code, so a status that matches neither form ends on that entry.
        if (selection < 0)
            selection = maritalItems.getPosition(-1);

        maritalSpinner.setSelection(selection);
    }

    final void search() {
        Sex sex = selectedSex();
        // The adapter holds status codes. A negative code means any status and is sent and saved
        // as null.
        Integer selectedStatus = maritalItems.getItem(maritalSpinner.getSelectedItemPosition());
        Long maritalStatus = null;
        if (selectedStatus.intValue() >= 0)
            maritalStatus = (long) selectedStatus.intValue();

        boolean online = onlineCheck.isChecked();
        String city = Utils.getTextOrNull(cityEdit);
        String interests = Utils.getTextOrNull(interestsEdit);

        // Saved before posting, so the next visit restores exactly these choices.
        searchManager.saveParams(sex, ageFrom, ageTo, regionId, city, interests, online, maritalStatus);

        // The four personal fields stay null, so this form searches by profile traits only.
        SearchParams2 params = new SearchParams2(
                null,
                null,
                null,
                null,

                sex,
                city, interests, regionId, online,

                ageFrom, ageTo, maritalStatus);

        EventBus.instance.post(params);
    }

    private Sex selectedSex() {
        Sex sex = sexItems.getItem(sexSpinner.getSelectedItemPosition());
        return sex;
    }

    @Subscribe
    public void handleSelectedRegion(RegionSelected e) {
        // Only selections started by this screen's region button (request 234) are accepted, and
        // only when the code actually changes.
        if (e.requestCode == 234 && !StringUtils.equalsIgnoreCaseNullable(regionId, e.regionCode)) {
            regionId = e.regionCode;
            updateRegionText();
        }
    }

    private void initRegion() {
        // Uses the saved region, or the current user's own region key when none is saved.
        regionId = searchManager.getRegion();

        regionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 234 identifies region selections made for this screen
                RegionActivity.start(getActivity(), 234, RegionActivity.RegionSelection.SEARCH, regionId, currentUser.getRegionKey(), L10n.translate("region_selection"));
            }
        });

        updateRegionText();
    }

    private void updateRegionText() {
        regionButton.setText(regions.getRegionName(regionId, true));
    }

    private void initAge() {
        ageFrom = searchManager.getAgeSince();
        ageTo = searchManager.getAgeTo();
        updateAgeText();

        ageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int from = ageFrom;
                int to = ageTo;

                // If either bound is negative, no limit is set, so the dialog starts from the
                // defaults derived from the user's age.
                if (from < 0 || to < 0) {
                    from = searchManager.getDefaultAgeSince();
                    to = searchManager.getDefaultAgeTo();
                }

                AgeDialog.newInstance(from, to).showDialog(getActivity());
            }
        });
    }

    @Subscribe
    public void handleAgeSelection(AgeDialog.AgeSelectedEvent e) {
        // The dialog's bounds are kept only in memory and reach preferences on the next search().
        ageFrom = e.from;
        ageTo = e.to;
        updateAgeText();
    }

    private void updateAgeText() {
        int ageFrom = this.ageFrom;
        int ageTo = this.ageTo;

        // Both bounds must be non-negative to show a range; for example, 18 and 25 are passed to
        // the "search_from_to" format. Otherwise the "any" text is shown.
        if (this.ageFrom >= 0 && this.ageTo >= 0) {
            ageButton.setText(L10n.translateFormat("search_from_to", ageFrom, ageTo));
            ageButton.setText(L10n.translateFormat("search_from_to", ageFrom, ageTo));
        } else
            ageButton.setText(L10n.translate("search_any"));
    }
}
