/*
 * Builds search presenters and writes their state into a Bundle so that they can be rebuilt later.
 * save() reduces the presenter's list to the user ids of its non-ad items and serializes that,
 * together with the current search parameters and the confirm-city flag. create() reverses this by
 * looking each id up in the user storage component and converting the stored UserInfo back into
 * ExtendedUserData. When there is no Bundle, the presenter starts from the initial list state, the
 * default parameters and a false flag. Every presenter gets the region use cases and the ad
 * placement values given to the constructor.
 */
package drug.vokrug.activity.material.main.search;

import android.os.Bundle;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.activity.material.main.ListPresenterStateSerialization;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import mvp.PresenterFactory;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

class SearchPresenterFactory implements PresenterFactory<SearchPresenter, ISearchView> {

  /**
   * These Bundle keys are shared by save() and create(), so any renamed key must stay the same in
   * both or saved state will read back as null or false.
   */
  public static final String STATE_STATE = "state_state";
  public static final String STATE_SEARCH_PARAMETERS = "state_search_parameters";
  public static final String STATE_SEARCH_CONFIRM_CITY_BS_SHOWN = "state_search_confirm_city_bs_shown";

  private final SearchParameters defaultSearchParameters;
  private final int adPeriod;
  private final int adFirstIndex;
  private final IRegionUseCases regions;

  /**
   * The constructor takes adFirstIndex before adPeriod, and each SearchPresenter call passes them
   * in that same order.
   */
  SearchPresenterFactory(SearchParameters defaultSearchParameters,
                         IRegionUseCases regions,
                         int adFirstIndex, int adPeriod) {
    this.defaultSearchParameters = defaultSearchParameters;
    this.regions = regions;
    this.adPeriod = adPeriod;
    this.adFirstIndex = adFirstIndex;
  }

  @Override
  public SearchPresenter create(Bundle data) {
    // A new title helper is built on every call, so each presenter gets its own helper over the
    // shared regions.
    SearchTitleHelper searchTitleHelper = new SearchTitleHelper(regions);
    SearchDataProvider dataProvider;
    if (data != null) {
      String stateString = data.getString(STATE_STATE);
      String searchParametersString = data.getString(STATE_SEARCH_PARAMETERS);
      // A missing key reads as false, so a Bundle without it restores the bottom sheet as not
      // shown.
      boolean confirmCityBsShown = data.getBoolean(STATE_SEARCH_CONFIRM_CITY_BS_SHOWN);
      ListState<Object> restoredState = ListPresenterStateSerialization.deserializeState(stateString);
      SearchParameters searchParameters = ListPresenterStateSerialization.deserializeSearchParams(searchParametersString);
      if (restoredState != null) {
        // Сохранённые id пользователей превращаем обратно в данные из хранилища
        List<ExtendedUserData> dataList = new ArrayList<>();
        for (Object object : restoredState.data) {
          // The storage component is fetched again for each saved entry.
          UsersRepository userStorage = Components.getUserStorageComponent();
          // Only Long entries are read as user ids; any other object, or a user missing from
          // storage, is skipped.
          if (object instanceof Long && userStorage.hasUser((Long) object)) {
            UserInfo userInfo = userStorage.getUser((Long) object);
            dataList.add(extendedUserDataFromUserInfo(userInfo));
          }
        }
        // The restored list keeps the saved more-pages flag and filtered count.
        ListState<ExtendedUserData> restoredUsersState = new ListState<>(dataList, restoredState.hasMore, restoredState.filteredItemsCount);
        dataProvider = new SearchDataProvider(restoredUsersState);
        return new SearchPresenter(dataProvider, searchParameters, searchTitleHelper, adFirstIndex, adPeriod, confirmCityBsShown);
      }
      // If the list state could not be read back, the provider gets a null state, but the restored
      // search parameters and flag are still used.
      dataProvider = new SearchDataProvider(null);
      return new SearchPresenter(dataProvider, searchParameters, searchTitleHelper, adFirstIndex, adPeriod, confirmCityBsShown);
    }

    // A null Bundle means there is nothing to restore, so the presenter starts fresh.
    return getInitialPresenter(searchTitleHelper);
  }

  private SearchPresenter getInitialPresenter(SearchTitleHelper searchTitleHelper) {
    ListState<ExtendedUserData> initialState = ListDataProvider.initialState();
    SearchDataProvider dataProvider = new SearchDataProvider(initialState);
    return new SearchPresenter(dataProvider, defaultSearchParameters, searchTitleHelper, adFirstIndex, adPeriod, false);
  }

  /**
   * Returns null for a null UserInfo. A null user id becomes 0. The birthday is split into year,
   * zero-based Calendar month and day of month, so 5 March is passed as month 2.
   */
  private static ExtendedUserData extendedUserDataFromUserInfo(UserInfo userInfo) {
    ExtendedUserData restoredData = null;
    if (userInfo != null) {
      Calendar birthday = userInfo.getBirthday();
      restoredData = new ExtendedUserData(
        userInfo.getUserId() == null ? 0 : userInfo.getUserId(),
        userInfo.getPhotoId(),
        userInfo.getAge(false),
        userInfo.getBadgeId(),
        userInfo.getNick(),
        userInfo.getStatus(),
        userInfo.isMale(),
        userInfo.isDeleted(),
        userInfo.getVip(),
        birthday.get(Calendar.YEAR),
        birthday.get(Calendar.MONTH),
        birthday.get(Calendar.DAY_OF_MONTH),
        userInfo.getName(),
        userInfo.getSurname(),
        userInfo.getCity(),
        userInfo.getRegionId(),
        userInfo.getRole());
    }
    return restoredData;
  }

  @Override
  public void save(SearchPresenter presenter, Bundle outData) {
    // The saved fields mirror what create() reads: serialized id list, serialized parameters and
    // the confirm-city boolean.
    ListState<ListWithAdsItem<ExtendedUserData>> state = presenter.getState();
    List<Object> dataContainer = new LinkedList<>();
    // Only user ids of non-ad items are saved, so ads are rebuilt rather than restored. hasMore
    // and filteredItemsCount are written, and create() reads them back.
    for (ListWithAdsItem<ExtendedUserData> item : state.data) {
      if (!item.isAd()) {
        dataContainer.add(item.data.userId);
      }
    }
    ListState<Object> stateToSerialize = new ListState<>(dataContainer, state.hasMore, state.filteredItemsCount);
    SearchParameters params = presenter.getCurrentSearchParameters();
    outData.putString(STATE_STATE, ListPresenterStateSerialization.serializeState(stateToSerialize));
    outData.putString(STATE_SEARCH_PARAMETERS, ListPresenterStateSerialization.serializeParams(params));
    outData.putBoolean(STATE_SEARCH_CONFIRM_CITY_BS_SHOWN, presenter.isConfirmCityBsShown());
  }
}
