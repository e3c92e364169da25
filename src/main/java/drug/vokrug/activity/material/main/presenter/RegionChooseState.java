/*
 * Immutable list state for choosing a region. Besides the region list and its more-pages flag, it
 * keeps the parent region code, the previously chosen region code, the text filter and the
 * selection type.
 */
package drug.vokrug.activity.material.main.presenter;

import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.regions.data.RegionInfo;

import java.util.List;

import mvp.list.ListState;

public class RegionChooseState extends ListState<RegionInfo> {

    public final String parentRegionCode;
    public final String previousRegionCode;

    public final String filter;
    public final RegionActivity.RegionSelection selectionType;

    public RegionChooseState(List<RegionInfo> data, boolean hasMore, String parentRegionCode, String previousRegionCode, String filter, RegionActivity.RegionSelection selectionType) {
        // Every state built here passes 0 as the third ListState argument.
        super(data, hasMore, 0);
        this.parentRegionCode = parentRegionCode;
        this.filter = filter;
        this.selectionType = selectionType;
        this.previousRegionCode = previousRegionCode;
    }

}
