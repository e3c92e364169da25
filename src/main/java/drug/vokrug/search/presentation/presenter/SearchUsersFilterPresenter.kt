/*
 * Keeps an editable copy of the user search parameters (sex, age range, place) while the filter
 * screen is open, shows each change on the view, and writes the copy back only on apply. Place
 * results come from two asynchronous sources, manual city choice and location detection. Both go
 * through handleGeoRecordInfo into one BehaviorProcessor, whose subscriber set up in onCreate
 * updates the copy and the shown place. The waitGeoFilter flag marks a pending city choice so that
 * onCreate can collect the navigator's stored result. onCreate must run before onStart or any
 * action, because they all read localSearchParams.
 */
package drug.vokrug.search.presentation.presenter

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.search.domain.ISearchUsersFilterUseCases
import drug.vokrug.search.presentation.view.ISearchUsersFilterView
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class SearchUsersFilterPresenter @Inject constructor(
        private val searchUserFilterUseCases: ISearchUsersFilterUseCases,
        private val geoFilterNavigator: IGeoFilterNavigator,
        private val locationNavigator: ILocationNavigator,
        private val geoFilterUseCases: IGeoFilterUseCases
) : BaseCleanPresenter<ISearchUsersFilterView>() {

    companion object {
        private val STAT_SOURCE = "SearchUsers"
    }

    /**
     * Working copy edited by the screen; being lateinit, it must be assigned in onCreate before
     * anything reads it.
     */
    private lateinit var localSearchParams: SearchUserParams
    /**
     * Set when the city chooser opens and cleared when any place result arrives.
     */
    private var waitGeoFilter: Boolean = false
    /**
     * Single path for place results from both sources; as a BehaviorProcessor it hands its latest
     * record to a later subscriber.
     */
    private val geoFilterProcessor = BehaviorProcessor.create<GeoRecordInfo>()

    /**
     * Slider bounds are read once at construction; slider indices are offsets from minAge.
     */
    private val minAge: Int = searchUserFilterUseCases.getMinAge()
    private val maxAge: Int = searchUserFilterUseCases.getMaxAge()
    private val minAgeDiapason: Int = searchUserFilterUseCases.getMinAgeDiapason()


    override fun onCreate() {
        super.onCreate()

        // Copied so that edits stay local until applySearchUserFilter stores them.
        localSearchParams = searchUserFilterUseCases.getSearchParams().copy()

        if (locationNavigator.isDetecting()) {
            chooseGeoLocation()
        }
        // A result pushed here, before the subscription below exists, is still delivered because
        // the processor replays its latest value.
        if (waitGeoFilter) {
            view?.lifecycleActivity?.let {
                handleGeoRecordInfo(geoFilterNavigator.tryGetResult(it))
            }
        }

        geoFilterProcessor
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithLogError {
                    // The previous place is kept so the apply button appears only on a real
                    // change; choosing the same city again does not show it.
                    val geoName = localSearchParams.geoName
                    val geoCode = localSearchParams.geoCode
                    localSearchParams = localSearchParams.copy(geoName = it.name, geoCode = it.code)
                    view?.showPlace(getLocalizedGeoName(it.name, it.code))
                    if (geoName != localSearchParams.geoName || geoCode != localSearchParams.geoCode) {
                        view?.showApplyButton(true)
                    }
                }.storeToComposite(onCreatePresenterSubscription)

    }

    override fun onStart() {
        super.onStart()

        view?.showSexSettings(localSearchParams.sex)
        view?.showHeaderChooseSexText("!\u041c\u043d\u0435 \u0438\u043d\u0442\u0435\u0440\u0435\u0441\u043d\u044b")
        view?.showHeaderAgeIntervalText("!\u0412\u043e\u0437\u0440\u0430\u0441\u0442")
        view?.showHeaderWhereText("!\u041e\u0442\u043a\u0443\u0434\u0430")

        // Negative bounds mean no limit: the text shows search_any, and getAgeRangeIndexForValue
        // places the pin at index 0.
        val ageSince = localSearchParams.ageSince.toInt()
        val ageTo = localSearchParams.ageTo.toInt()
        view?.showAgeRange(minAge, maxAge,
                getAgeRangeIndexForValue(minAge, ageSince), getAgeRangeIndexForValue(minAge, ageTo),
                minAgeDiapason
        )
        view?.showAgeRangeText(getLocalizedRange(ageSince, ageTo))

        view?.showPlace(getLocalizedGeoName(localSearchParams.geoName, localSearchParams.geoCode))
    }

    private fun getLocalizedRange(from: Int, to: Int): String {
        // If either bound is negative the whole range reads as any, so (-1, 30) shows search_any.
        return if (from < 0 || to < 0) {
            L10n.localize("search_any")
        } else {
            L10n.localize("search_from_to", from, to)
        }
    }

    fun chooseSex(sexVal: SearchSex) {
        localSearchParams = localSearchParams.copy(sex = sexVal)
        view?.showSexSettings(sexVal)
        view?.showApplyButton(true)
    }

    /**
     * Indices map back through getAgeValueFromIndex, so after any slider move a stored negative
     * bound becomes a concrete age.
     */
    fun onAgeRangeChange(leftPinIndex: Int, rightPinIndex: Int) {
        val ageFrom = getAgeValueFromIndex(minAge, maxAge, leftPinIndex)
        val ageTo = getAgeValueFromIndex(minAge, maxAge, rightPinIndex)
        localSearchParams = localSearchParams.copy(ageSince = ageFrom.toLong(), ageTo = ageTo.toLong())

        view?.showAgeRangeText(getLocalizedRange(ageFrom, ageTo))
        view?.showApplyButton(true)
    }

    fun chooseWhere() {
        view?.lifecycleActivity?.let {
            handleGeoRecordInfo(chooseCity(it))
        }
    }

    /**
     * Detects location, asking for permission. With no location it falls back to the city chooser;
     * otherwise it resolves the location to a CITY record. An empty Maybe leaves the place
     * unchanged.
     */
    fun chooseGeoLocation() {
        view?.lifecycleActivity?.let { activity ->
            handleGeoRecordInfo(
                    locationNavigator.tryDetectLocationWithRequestPermissions(activity, STAT_SOURCE)
                            .flatMap { requestResult ->
                                val loc = requestResult.location
                                if (loc == null) {
                                    // no location detected: fall back to manual city choice
                                    view?.lifecycleActivity?.let { chooseCity(it) } ?: Maybe.empty()
                                } else {
                                    geoFilterUseCases.findGeoRecord(loc, GeoRecordType.CITY)
                                }
                            }
            )
        }
    }

    /**
     * Edits are saved only here; closing the screen any other way discards them.
     */
    fun applySearchUserFilter() {
        searchUserFilterUseCases.setSearchParams(localSearchParams)
        view?.close()
    }

    /**
     * The flag is set before navigating so that onCreate can collect the result later.
     */
    private fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        waitGeoFilter = true
        return geoFilterNavigator.chooseCityInSearch(activity)
    }

    /**
     * The subscription goes into onCreateViewSubscription, not the composite used for the
     * processor subscriber.
     */
    private fun handleGeoRecordInfo(thisHandleGeoRecordInfo: Maybe<GeoRecordInfo>) {
        thisHandleGeoRecordInfo
                .subscribeWithLogError {
                    waitGeoFilter = false
                    geoFilterProcessor.onNext(it)
                }.storeToComposite(onCreateViewSubscription)
    }

    /**
     * Offset from min, clamped at 0: min 14 and age 20 give 6, and a negative age gives 0.
     */
    private fun getAgeRangeIndexForValue(min: Int, current: Int): Int {
        val result = current - min
        return if (result < 0) 0 else result
    }

    /**
     * Inverse of getAgeRangeIndexForValue, clamped to [min, max]: min 14, max 80 and index 70 give
     * 80.
     */
    private fun getAgeValueFromIndex(min: Int, max: Int, index: Int): Int {
        var result = min + index
        if (result < min) result = min
        if (result > max) result = max
        return result
    }

    /**
     * code is ignored; a null name shows the literal fallback.
     */
    private fun getLocalizedGeoName(name: String?, code: String?): String {
        return name ?: "!Unknown"
    }

}
