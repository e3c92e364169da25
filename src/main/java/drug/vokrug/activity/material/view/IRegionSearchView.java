/*
 * List view of regions that the presenter also feeds with the search filter, parent region,
 * previously chosen region and selection type.
 */
package drug.vokrug.activity.material.view;

import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.regions.data.RegionInfo;

import mvp.list.IListView;

public interface IRegionSearchView extends IListView<RegionInfo> {

    void setFilter(String filter);

    void setParentRegion(String parentRegion);

    void setPreviousRegion(String previousRegion);

    void setSelectionType(RegionActivity.RegionSelection selectionType);
}
