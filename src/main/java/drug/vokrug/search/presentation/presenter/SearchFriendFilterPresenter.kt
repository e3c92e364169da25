/*
 * Keeps an editable copy of the stored friend-search parameters while the filter screen is open,
 * and writes it back only when the user applies. Nick, name and surname edits change the copy
 * directly. A place comes either from the city picker or from location detection, and both paths
 * feed one BehaviorProcessor whose subscription updates the copy and the shown place. The
 * waitGeoFilter flag records that the picker was opened, so a later onCreate can collect its
 * result.
 */
package drug.vokrug.search.presentation.presenter

import androidx.fragment.app.FragmentActivity

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.search.domain.ISearchFriendFilterUseCases
import drug.vokrug.search.presentation.view.ISearchFriendFilterView
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class SearchFriendFilterPresenter @Inject constructor(
    private val searchFriendFilterUseCases: ISearchFriendFilterUseCases,
    private val geoFilterNavigator: IGeoFilterNavigator,
    private val locationNavigator: ILocationNavigator,
    private val geoFilterUseCases: IGeoFilterUseCases
) : BaseCleanPresenter<ISearchFriendFilterView>() {

    companion object {

        private const val STAT_SOURCE = "SearchFriends"
    }

    /**
     * Assigned in onCreate, so every other method relies on onCreate having run first; until
     * applySearchFriendFilter, edits stay here and never reach the use case.
     */
    private lateinit var localSearchParams: SearchUserParams
    private var waitGeoFilter = false
    private val geoFilterProcessor: BehaviorProcessor<GeoRecordInfo> = BehaviorProcessor.create()

    override fun onCreate() {
        super.onCreate()
        localSearchParams = searchFriendFilterUseCases.getSearchParams().copy()
        // If the navigator reports detection still running, the detection flow is subscribed again
        // so its result still reaches this presenter.
        if (locationNavigator.isDetecting()) {
            chooseGeoLocation()
        }
        // A true flag means the city picker was opened earlier without a result arriving, so
        // tryGetResult's record goes through the same processor.
        if (waitGeoFilter) {
            view?.getLifecycleActivity()?.let { activity ->
                handleGeoRecordInfo(geoFilterNavigator.tryGetResult(activity))
            }
        }
        // BehaviorProcessor replays its latest value, so a record emitted by the calls above,
        // before this subscription exists, is still applied.
        geoFilterProcessor
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                val oldName = localSearchParams.geoName
                val oldCode = localSearchParams.geoCode
                localSearchParams = localSearchParams.copy(geoName = info.name, geoCode = info.code)
                view?.showPlace(getLocalizedGeoName(info.name, info.code))
                // Choosing the same city and code again leaves the apply button as it was.
                if (oldName != localSearchParams.geoName || oldCode != localSearchParams.geoCode) view?.showApplyButton(true)
            }, ::handleThrowable)
            .storeToComposite(onCreatePresenterSubscription)
    }

    override fun onStart() {
        super.onStart()
        // Null fields are skipped, leaving whatever text the view already shows.
        localSearchParams.nick?.let { view?.showNickText(it) }
        localSearchParams.name?.let { view?.showNameText(it) }
        localSearchParams.surName?.let { view?.showSurnameText(it) }
        view?.showPlace(getLocalizedGeoName(localSearchParams.geoName, localSearchParams.geoCode))
    }

    fun editNick(text: String) {
        localSearchParams = localSearchParams.copy(nick = text)
        view?.showApplyButton(true)
    }

    fun editName(text: String) {
        localSearchParams = localSearchParams.copy(name = text)
        view?.showApplyButton(true)
    }

    fun editSurname(text: String) {
        localSearchParams = localSearchParams.copy(surName = text)
        view?.showApplyButton(true)
    }

    fun chooseWhere() {
        view?.getLifecycleActivity()?.let { activity ->
            handleGeoRecordInfo(chooseCity(activity))
        }
    }

    fun chooseGeoLocation() {
        view?.getLifecycleActivity()?.let { activity ->
            val observable = locationNavigator.tryDetectLocationWithRequestPermissions(activity, STAT_SOURCE)
                .flatMap { state ->
                    val location = state.location
                    if (location == null) {
                        // Without a location it falls back to the city picker; if the view is gone
                        // it completes empty and nothing changes.
                        view?.getLifecycleActivity()?.let(this::chooseCity) ?: Maybe.empty()
                    } else {
                        geoFilterUseCases.findGeoRecord(location, GeoRecordType.CITY)
                    }
                }
            handleGeoRecordInfo(observable)
        }
    }

    private fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        // Set before the picker opens so a recreated presenter knows a result may be pending.
        waitGeoFilter = true
        return geoFilterNavigator.chooseCityInSearch(activity)
    }

    /**
     * On success the flag is cleared so a later onCreate does not fetch the result again; errors
     * keep the flag set.
     */
    private fun handleGeoRecordInfo(observable: Maybe<GeoRecordInfo>) {
        observable
            .subscribe({ info ->
                waitGeoFilter = false
                geoFilterProcessor.onNext(info)
            }, ::handleThrowable)
            .storeToComposite(onCreateViewSubscription)
    }

    fun applySearchFriendFilter() {
        searchFriendFilterUseCases.setSearchParams(localSearchParams)
        view?.close()
    }

    private fun getLocalizedGeoName(name: String?, code: String?): String {
        return name ?: "!Unknown"
    }
}
