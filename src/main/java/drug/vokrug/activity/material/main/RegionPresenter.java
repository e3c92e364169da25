/*
 * Drives the region list: a data provider loads the full region set once, and getData reduces it
 * for the current state. That state is the selection type, the parent region being browsed
 * (parentRegionCode, "world" for the top level) and the search text. When no text is entered, the
 * list shows the parent's children under the parent itself. With text, it shows name or
 * phone-prefix matches across all regions. The selected method reads the same state either to
 * report a pick through the callback or to move down a level and redraw the view.
 */
package drug.vokrug.activity.material.main;

import android.text.TextUtils;

import drug.vokrug.activity.material.main.presenter.RegionChooseState;
import drug.vokrug.activity.material.view.IRegionSearchView;
import drug.vokrug.dagger.Components;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import mvp.list.Chunk;
import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;
import mvp.list.ListState;
import mvp.list.NoFilter;

public class RegionPresenter extends ListPresenter<IRegionSearchView, RegionInfo> {
    private RegionsComponent regionsComponent = Components.getRegionsComponent();
    /**
     * Receives the region the user finally picks; selected and its helpers call it instead of
     * returning a value.
     */
    final Consumer<RegionInfo> onRegionSelectedAction;

    /**
     * Holds the region whose children are listed while no filter is set; the value "world" means
     * the top level, meaning regions with no parents.
     */
    String parentRegionCode;
    String filter;

    private RegionActivity.RegionSelection selectionType;
    private String previousRegionCode;

    public RegionPresenter(RegionChooseState state, Consumer<RegionInfo> onRegionSelectedAction) {
        // The provider gets the same state object, so it knows whether data still has to be
        // loaded.
        super(new RegionListDataProvider(state));
        this.onRegionSelectedAction = onRegionSelectedAction;
        this.parentRegionCode = state.parentRegionCode;
        this.filter = state.filter;
        this.selectionType = state.selectionType;
        this.previousRegionCode = state.previousRegionCode;

    }

    @Override
    protected void updateViewState() {
        // The view's fields are pushed before super.updateViewState, so they are in place when the
        // list state is applied.
        view.setFilter(filter);
        view.setParentRegion(getParentRegionCode());
        view.setSelectionType(selectionType);
        view.setPreviousRegion(previousRegionCode);
        super.updateViewState();
    }

    public void selected(RegionInfo region) {
        // While a search filter is set, every tap is a final pick, because the result list is
        // flat.
        if (!isFilterDisabled()) {
            onRegionSelected(region);
            return;
        }

        // The parent row shown at the top of the list by addParentRegion picks the parent itself
        // instead of opening it again.
        if (parentRegionCode != null && parentRegionCode.equals(region.getCode())) {
            onRegionSelected(region);
            return;
        }

        boolean hasChild = region.hasChild();

        // WALL has no case here, so its drill-down relies on hasChild alone.
        switch (selectionType) {
            case SEARCH:
                if (region.getRegionType().equals(RegionInfo.RegionType.REGION)) {
                    hasChild = false;
                }
                break;
            case COUNTRY:
                onRegionSelected(region);
                return;
        }

        // A leaf is reported; a branch becomes the new parent, and redrawing lists its children.
        // For example, in WALL mode at "world", tapping a region with children sets
        // parentRegionCode to its code and shows that region first, then its children.
        if (!hasChild) {
            onRegionSelected(region);
        } else {
            this.parentRegionCode = region.getCode();
            updateViewState();
        }
    }

    private void onRegionSelected(RegionInfo region) {
        try {
            onRegionSelectedAction.accept(region);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSearchFilter(String filter) {
        // A redraw happens only on a real change. The filter argument must not be null, since
        // equals is called on it.
        if (!filter.equals(this.filter)) {
            this.filter = filter;
            updateViewState();
        }
    }

    /**
     * Does nothing while no parent is set, and also when the code is unchanged.
     */
    public void setParentRegionCode(String parentRegionCode) {
        if (this.parentRegionCode != null) {
            if (this.parentRegionCode.equals(parentRegionCode)) return;
            this.parentRegionCode = parentRegionCode;
            updateViewState();
        }
    }

    @Override
    public List<RegionInfo> getData() {
        // Matching is case-insensitive. For countries a leading "+" is dropped, so "+44" becomes
        // "44" and matches the bare phone prefix.
        String filter = this.filter != null ? this.filter.toLowerCase() : null;
        String string = selectionType.equals(RegionActivity.RegionSelection.COUNTRY)
                && filter != null ? filter.replace("+", "") : filter;

        return Observable
                .fromIterable(super.getData())
                .filter(r -> {
                    // In COUNTRY mode, only countries with a non-empty phone prefix pass; other
                    // modes pass everything here.
                    return !selectionType.equals(RegionActivity.RegionSelection.COUNTRY) || r.getRegionType().equals(RegionInfo.RegionType.COUNTRY) && !TextUtils.isEmpty(r.getPhonePrefix());
                })
                .filter(r -> {

                    // Without a filter, COUNTRY lists every country, "world" lists top-level
                    // regions, and any other parent lists its direct children. With a filter,
                    // countries may match on the "+"-prefixed phone code against the raw text, and
                    // every region may match on its localized name.
                    if (isFilterDisabled()) {
                        if (selectionType.equals(RegionActivity.RegionSelection.COUNTRY)) return true;

                        if ("world".equals(parentRegionCode)) {
                            return r.getParents().isEmpty();
                        }
                        return r.getParents().contains(parentRegionCode);
                    } else {
                        if (selectionType.equals(RegionActivity.RegionSelection.COUNTRY) &&
                                r.getPhonePrefixWithPlus().contains(this.filter)) return true;

                        return regionsComponent.getRegionName(r.getCode(), true).toLowerCase().contains(string);
                    }
                })
                .filter(r -> {
                    // SEARCH hides cities. WALL keeps regions with a wall, plus regions with
                    // children while browsing so the user can step into them. COUNTRY keeps
                    // countries only.
                    switch (selectionType) {
                        case SEARCH:
                            return !r.getRegionType().equals(RegionInfo.RegionType.CITY);
                        case WALL:
                            if (r.isWallAvailable()) return true;
                            return r.hasChild() && isFilterDisabled();
                        case COUNTRY:
                            return r.getRegionType().equals(RegionInfo.RegionType.COUNTRY);
                        default:
                            return false;
                    }

                })
                .toSortedList((region1, region2) -> {
                    // Without a filter the component's own region order is used. With a filter,
                    // prefix matches go first: for "ger", "Germany" sorts before "Algeria",
                    // although both contain the text.
                    if (isFilterDisabled()) {
                        return regionsComponent.compareRegions(region1, region2);
                    } else {

                        // For countries a phone-prefix match outranks the name test, so "44" puts
                        // the country with prefix 44 ahead of ones where "44" occurs only later in
                        // the prefix.
                        if (RegionActivity.RegionSelection.COUNTRY.equals(selectionType)) {
                            boolean filt1 = region1.getPhonePrefix().startsWith(string);
                            boolean filt2 = region2.getPhonePrefix().startsWith(string);

                            if (filt1 != filt2) {
                                return filt1 ? -1 : 1;
                            }
                        }

                        boolean searchCompare1 = regionsComponent.getRegionName(region1.getCode(), true).toLowerCase().startsWith(string);
                        boolean searchCompare2 = regionsComponent.getRegionName(region2.getCode(), true).toLowerCase().startsWith(string);

                        if (searchCompare1 != searchCompare2) {
                            return searchCompare1 ? -1 : 1;
                        } else {
                            return regionsComponent.compareRegions(region1, region2);
                        }
                    }

                })
                .flatMapObservable(Observable::fromIterable)
                .startWith(addParentRegion())
                .toList()
                .blockingGet();
    }

    /**
     * A parent row appears only while browsing without a filter below the top level and outside
     * COUNTRY mode. It also needs the parent code to resolve to a known region, and in WALL mode
     * that region must have a wall.
     */
    private Observable<RegionInfo> addParentRegion() {
        if (!isFilterDisabled()) return Observable.<RegionInfo>empty();
        if ("world".equals(parentRegionCode)) return Observable.<RegionInfo>empty();

        if (RegionActivity.RegionSelection.COUNTRY.equals(selectionType)) {
            return Observable.<RegionInfo>empty();
        }

        RegionInfo parent = Components.getRegionsComponent().getRegion(parentRegionCode);

        if (RegionActivity.RegionSelection.WALL.equals(selectionType) &&
                parent != null && !parent.isWallAvailable()) {
            return Observable.<RegionInfo>empty();
        }

        return parent != null ? Observable.just(parent) : Observable.<RegionInfo>empty();
    }

    /**
     * Both null and "" count as no filter.
     */
    public boolean isFilterDisabled() {
        return TextUtils.isEmpty(filter);
    }

    public String getParentRegionCode() {
        return parentRegionCode;
    }

    public String getFilter() {
        return filter;
    }

    public RegionActivity.RegionSelection getSelectionType() {
        return selectionType;
    }

    public String getPreviousRegionCode() {
        return previousRegionCode;
    }

    /**
     * Never queries pages. The full list arrives at once when the regions are loaded.
     */
    private static class RegionListDataProvider extends ListDataProvider<RegionInfo> {

        /**
         * The provider's own component reference, used both to wait for the load and to read the
         * loaded regions.
         */
        final RegionsComponent regionsComponent;

        protected RegionListDataProvider(ListState<RegionInfo> state) {
            super(new NoFilter(), state);
            regionsComponent = Components.getRegionsComponent();
            // Waits for the regions only while the state still expects data.
            if (hasMore()) {
                // Only the first true value of the loaded flag triggers the fill, so later
                // emissions do not add the regions again.
                regionsComponent.isRegionsLoaded().filter(loaded -> loaded).firstElement().subscribe(loaded -> onRegionChanges());
            }
        }

        @Override
        protected Flowable<Chunk<RegionInfo>> query(List<RegionInfo> data, int count) {
            // Returns nothing, so any page request yields no chunk; data arrives only through
            // onRegionChanges.
            return Flowable.<Chunk<RegionInfo>>empty();
        }

        private void onRegionChanges() {
            // The list is filled once, on the first load, and emitted.
            data.addAll(regionsComponent.getRegions());
            // Clearing hasMore tells the list that everything is loaded.
            hasMore = false;
            emitData(data);
        }
    }

}
