/*
 * Region picker screen: a searchable list of regions with a breadcrumb bar of parent regions above
 * it. Its presenter is built from the launching intent's extras or, after recreation, from the
 * saved bundle, and it drives the view through showData and the IRegionSearchView setters. Taps on
 * list items and breadcrumbs go to the presenter, and typing in the search field becomes the
 * presenter's filter. When a region is chosen, the callback handed to the presenter returns the
 * region's code, name, phone prefix and phone length as the activity result and finishes the
 * activity.
 */
package drug.vokrug.activity.material.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.activity.material.main.RegionPresenter;
import drug.vokrug.activity.material.main.presenter.RegionChooseState;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.recycler.DividerItemDecoration;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import mvp.PresenterFactory;

public class MaterialRegionFragment extends ListMVPFragment<IRegionSearchView, RegionPresenter, RegionInfo> implements IRegionSearchView, SearchView.OnQueryTextListener, IScrollable {

    public static final String TAG = "region_choose";
    public static final int INPUT_LIMIT = 30;

    /**
     * Holds the same RegionAdapter instance that the base class stores, typed so the
     * region-specific setters can be called without a cast; createAdapter fills both fields.
     */
    private RegionAdapter adapter;
    private ViewGroup navigationBar;
    private ImageView worldView;
    RegionsComponent regionsComponent = Components.getRegionsComponent();

    /**
     * Item taps go to the presenter's selected method; null items are ignored.
     */
    private final Consumer<RegionInfo> listItemClickAction = (info) -> {
        if (info != null) {
            getPresenter().selected(info);
        }
    };
    /**
     * Result callback given to the presenter. The result carries the request code from the
     * launching intent (0 if absent) and the region's code, localized name, phone prefix and phone
     * length. With a null region the activity still finishes, but no result is set, so the caller
     * gets the default canceled result.
     */
    private final Consumer<RegionInfo> onRegionSelected = info -> {
        if(info != null) {
            Intent intent = new Intent();
            intent.putExtra("requestCode", getLifecycleActivity().getIntent().getIntExtra("requestCode", 0));
            intent.putExtra("result_region", info.getCode());
            intent.putExtra("result_region_name", regionsComponent.getRegionName(info.getCode(), true));
            intent.putExtra("result_prefix", info.getPhonePrefix());
            // a phone length of zero means unknown, fall back to a default length
            int len = info.getPhoneLength() == 0 ? 14 : (int) info.getPhoneLength();
            intent.putExtra("result_phone_len", len);

            getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        }
        getLifecycleActivity().finish();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regions, container, false);
    }

    @Override
    protected void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        // The base call must come first, because it finds the recycler that the divider is added
        // to.
        super.onViewCreatedImpl(view, savedInstanceState);
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        navigationBar = view.findViewById(R.id.navigation_bar);
        worldView = (ImageView) navigationBar.findViewById(R.id.world_region);
        // The home icon jumps to the top of the hierarchy by making world the parent region.
        worldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().setParentRegionCode("world");
            }
        });
        setHasOptionsMenu(true);
        setMenuVisibility(true);
    }

    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.region_search_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        item.setTitle("search");
        SearchView searchView = (SearchView) item.getActionView();
        ((TextView) searchView.findViewById(R.id.search_src_text)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_LIMIT)});
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(getResources().getColor(R.color.text_white));
        searchTextView.setHintTextColor(getResources().getColor(R.color.text_white_semitransparent));
        ImageView close = (ImageView) searchView.findViewById(R.id.search_close_btn);
        close.setImageDrawable(getResources().getDrawable(R.drawable.region_list_ic_close_search));
        RegionActivity.RegionSelection type = getPresenter().getSelectionType();
        // COUNTRY gets its own hint, while WALL and SEARCH share the find hint.
        switch (type) {
            case COUNTRY:
                searchView.setQueryHint(L10n.localize("auth_search_hint"));
                break;
            case WALL:
                searchView.setQueryHint(L10n.localize("find"));
                break;
            case SEARCH:
                searchView.setQueryHint(L10n.localize("find"));
                break;
        }
        // Unless the presenter reports the filter as disabled, the search field opens with the
        // presenter's current filter text and takes focus.
        if (!getPresenter().isFilterDisabled()) {
            item.expandActionView();
            searchView.setQuery(getPresenter().getFilter(), false);
            searchView.requestFocus();
        }
        // The listener is attached last so that setQuery above does not echo the restored text
        // back to the presenter through onQueryTextChange.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void showData(List<RegionInfo> data) {
        super.showData(data);
        // After new data arrives, the list scrolls to the previously chosen region when there is
        // one, no filter is active, that region is not itself the current parent, and the list
        // contains it. Otherwise it scrolls to the top. For example, a previous region at index 7
        // of the data makes the list jump straight to position 7.
        String previousRegion = getPresenter().getPreviousRegionCode();
        boolean isFilterEnabled = !getPresenter().isFilterDisabled();
        if (!TextUtils.isEmpty(previousRegion) && !isFilterEnabled) {
            RegionInfo currentRegionInfo = regionsComponent.getRegion(previousRegion);

            // contains and indexOf rely on RegionInfo equality with the instance looked up from
            // the regions component.
            if (!getPresenter().getParentRegionCode().equals(previousRegion) && data.contains(currentRegionInfo)) {
                int index = data.indexOf(currentRegionInfo);
                if (index >= 0) {
                    recycler.scrollToPosition(index);
                    return;
                }
            }
        }
        scrollToBegin();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected RecyclerViewAdapter createAdapter() {
        adapter = new RegionAdapter(getContext(), listItemClickAction);
        return adapter;
    }

    @Override
    protected PresenterFactory<RegionPresenter, IRegionSearchView> factory() {
        // create and save use the same bundle keys, so the parent region, previous choice, filter
        // and selection type survive recreation of the fragment.
        return new PresenterFactory<RegionPresenter, IRegionSearchView>() {

            private static final String PARENT_REGION_CODE = "parentRegion";
            private static final String FILTER = "filter";

            @Override
            public RegionPresenter create(Bundle savedState) {
                RegionsComponent component = Components.getRegionsComponent();
                List<RegionInfo> regions = component.getRegions();
                // The region list is sorted by name before it goes into the presenter's state.
                component.sortRegionsByName(regions);
                String parentRegionCode;
                String previousRegionCode;
                String filter;
                RegionActivity.RegionSelection type;
                // On first creation every value comes from the launching intent and there is no
                // filter yet; after recreation the values written by save are used.
                if (savedState == null) {
                    parentRegionCode = getLifecycleActivity().getIntent().getStringExtra(PARENT_REGION_CODE);
                    previousRegionCode = getLifecycleActivity().getIntent().getStringExtra("previousChoice");
                    filter = null;
                    type = (RegionActivity.RegionSelection) getLifecycleActivity().getIntent().getSerializableExtra("type");
                } else {
                    parentRegionCode = savedState.getString(PARENT_REGION_CODE);
                    previousRegionCode = savedState.getString("previousChoice");
                    filter = savedState.getString(FILTER);
                    type = (RegionActivity.RegionSelection) savedState.getSerializable("type");
                }
                RegionChooseState state = new RegionChooseState(regions, !component.isAvailable(), parentRegionCode, previousRegionCode, filter, type);

                return new RegionPresenter(state, onRegionSelected);
            }

            @Override
            public void save(RegionPresenter p, Bundle state) {
                state.putString(PARENT_REGION_CODE, p.getParentRegionCode());
                state.putString("previousChoice", p.getPreviousRegionCode());
                state.putString(FILTER, p.getFilter());
                state.putSerializable("type", p.getSelectionType());
            }
        };
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every edit, including clearing the field, becomes the presenter's new filter.
        getPresenter().setSearchFilter(newText);
        return false;
    }

    @Override
    public void setFilter(String filter) {
        // A null filter is shown as empty text, and the breadcrumb bar is then shown or hidden for
        // the new filter state.
        adapter.setFilterText(filter == null ? "" : filter);
        updateNavigationBar();
    }

    @Override
    public void setParentRegion(String parentRegion) {
        // The adapter is updated even when the fragment has no context; only the breadcrumb
        // rebuild below needs one.
        adapter.setParentRegionCode(parentRegion == null ? "" : parentRegion);

        Context context = getContext();
        if (context == null) {
            return;
        }
        // Removes every breadcrumb and keeps only the bar's first child, so the bar is rebuilt
        // from scratch on each call.
        while (navigationBar.getChildCount() > 1) {
            navigationBar.removeViewAt(navigationBar.getChildCount() - 1);
        }

        // At the top level there are no breadcrumbs, and the home icon is greyed out and disabled.
        if ("world".equals(parentRegion)) {
            worldView.setImageResource(R.drawable.region_list_ic_home_grey);
            worldView.setEnabled(false);
        } else {
            worldView.setImageResource(R.drawable.region_list_ic_home_green);
            worldView.setEnabled(true);

            // Walks from the current parent up its chain of ancestors and inserts each crumb at
            // index 1, right after the first child, so higher ancestors end up further left. For
            // example, with a parent C whose chain is C, B, A, C is added first, then B pushes it
            // right, then A, giving first child, A, B, C.
            for (String parentCode = parentRegion; hasUpperRegion(parentCode); ) {
                final RegionInfo region = regionsComponent.getRegion(parentCode);

                ViewGroup elem = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.subregion_with_arrow, null);
                TextView text = (TextView) elem.findViewWithTag(getString(R.string.my_region));
                TypefaceCompat.setRobotoMediumTypeface(text);
                text.setText(regionsComponent.getRegionName(region.getCode(), true));
                // The crumb for the current parent is hint-coloured and disabled; ancestor crumbs
                // stay clickable and make their region the parent.
                if (region.getCode().equals(parentRegion)) {
                    text.setTextColor(ContextCompat.getColor(context, R.color.text_hint));
                    elem.setEnabled(false);
                } else {
                    elem.setEnabled(true);
                }
                elem.setOnClickListener(v -> getPresenter().setParentRegionCode(region.getCode()));

                navigationBar.addView(elem, 1);

                // Only the first listed parent is followed; a region with no parents leads to
                // world, which ends the loop.
                if (region.getParents().size() > 0) {
                    parentCode = (String) region.getParents().get(0);
                } else {
                    parentCode = "world";
                }
            }
        }
    }

    @Override
    public void setSelectionType(RegionActivity.RegionSelection selectionType) {
        adapter.setSelectionType(selectionType);
        updateNavigationBar();
    }

    @Override
    public void setPreviousRegion(String previousRegion) {
        adapter.setPreviousRegionCode(previousRegion == null ? "" : previousRegion);
    }

    private void updateNavigationBar() {
        // The bar is visible only when the type is not COUNTRY and the filter is disabled: SEARCH
        // or WALL with the filter disabled shows it, and COUNTRY never does.
        boolean visible = !getPresenter().getSelectionType().equals(RegionActivity.RegionSelection.COUNTRY) & getPresenter().isFilterDisabled();
        navigationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Stops the breadcrumb walk at world or at a code the regions component does not know; an
     * unknown code is also reported to CrashCollector as an exception.
     */
    private boolean hasUpperRegion(String parentCode) {
        if ("world".equals(parentCode)) {
            return false;
        } else {
            RegionInfo region = regionsComponent.getRegion(parentCode);
            if (region == null) {
                CrashCollector.logException(new NullPointerException("Upper region " + parentCode + " not found"));
                return false;
            }
            return true;
        }
    }

    @Override
    protected IRegionSearchView getPresentedView() {
        return this;
    }
}
