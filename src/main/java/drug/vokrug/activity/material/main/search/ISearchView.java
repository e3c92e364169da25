/*
 * Contract for the user search screen: a list of users with ads mixed in, plus calls to open an
 * entry, confirm or change the city, set the subtitle and show search parameters or the geo
 * filter.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.geofilter.domain.GeoRecordInfo;

import mvp.list.IListView;

public interface ISearchView extends IListView<ListWithAdsItem<ExtendedUserData>> {
    void open(ListWithAdsItem<ExtendedUserData> data);
    void showConfirmCityDialog(final GeoRecordInfo record, boolean isCurrentCityApprox);
    void performSearchWithNewGeo(GeoRecordInfo record);
    void setSubtitle(String query, String subtitle);
    void showSearchParameters();
    void showGeoFilter();
}
