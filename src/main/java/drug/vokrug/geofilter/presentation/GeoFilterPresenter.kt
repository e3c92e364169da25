/*
 * Drives the geo filter list screen. A typed query is either served from a per-query cache or
 * collected in one-second windows and turned into a request through the use cases. The use cases'
 * record stream is rendered, with history and popular headers when the list is unfiltered, and
 * then cached. Texts, location lookup, clicks and request building differ by screen type and are
 * delegated to a strategy chosen from the injected type. Both streams live in the on-create
 * subscription, which is also handed to the strategy.
 */
package drug.vokrug.geofilter.presentation

import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GeoFilterPresenter @Inject constructor(
        private val geoFilterUseCases: IGeoFilterUseCases,
        type: GeoFilterFragment.GeoFilterType
) : BaseCleanPresenter<IGeoFilterCleanView>(), IGeoFilterPresenter {

    /**
     * Chosen once from the injected type, and every type-specific decision below goes through it.
     */
    private val presenterStrategy : IPresenterStrategy =
            when(type) {
                GeoFilterFragment.GeoFilterType.SEARCH -> SearchGeoFilterStrategy()
                GeoFilterFragment.GeoFilterType.PROFILE -> ProfileGeoFilterStrategy()
            }

    private val queryTextProcessor = PublishProcessor.create<String>()
    /**
     * Query whose records are shown or awaited. It is stamped into each ViewGeoRecordInfo and
     * decides whether headers are added.
     */
    private var currentQuery : String = ""

    /**
     * Queries shorter than this are never requested, and the list is only cleared.
     */
    private val searchMinLen: Int = Config.GEO_RECORD_SEARCH_MIN_LEN.getInt()

    // Cached list items by query text
    private val tempResults = HashMap<String, List<ViewGeoRecordInfo>>()

    /**
     * Set only after a successful location lookup, so a failed or empty lookup is tried again on
     * the next onStart.
     */
    private var locationOnCreateChecked: Boolean = false

    /**
     * Runs after every property initializer above, so the strategy, processor and cache exist when
     * onPresenterCreated builds the subscriptions.
     */
    init {
        onPresenterCreated()
    }

    override fun turnOnGeo() {
        presenterStrategy.turnOnGeo()
    }

    override fun onQueryTextChange(newText: String) {
        // A cache hit skips the one-second batching and the request, and shows the stored list at
        // once.
        if (tempResults.containsKey(newText)) {
            currentQuery = newText
            setData(tempResults[newText]!!)
        } else {
            queryTextProcessor.onNext(newText)
        }
    }

    override fun itemClicked(item: ExtendedGeoRecordInfo) {
        presenterStrategy.itemClicked(item)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        // Gives the strategy the same container that the two streams set up below are stored in.
        presenterStrategy.setOnCreateSubscription(getOnCreatePresenterSubscription())

        handleGeoRecords()
        handleOnQueryTextChange()
    }

    override fun onStart() {
        super.onStart()

        // Each start resets the loader and empty state, then applies the strategy's button
        // visibility and texts.
        getView()?.setVisibleLoader(false)
        getView()?.setVisibleEmptyState(false)
        getView()?.setVisibleDetectGeoButton(presenterStrategy.getVisibleDetectGeoButton())
        getView()?.setEmptyStateButtonText(presenterStrategy.getEmptyStateButtonText())
        getView()?.setEmptyStateText(presenterStrategy.getEmptyStateText())

        if (presenterStrategy.checkLocationOnCreate() && !locationOnCreateChecked) {
            // Skipped when no view is attached. Errors go to handleThrowable and are swallowed, so
            // the Maybe just completes without touching the search input.
            getView()?.let { view ->
                val disposable = presenterStrategy.checkLocation()
                        .subscribeOn(Schedulers.io())
                        .observeOn(UIScheduler.uiThread())
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .subscribe { currentCityName ->
                            locationOnCreateChecked = true
                            view.setSearchInput(currentCityName)
                        }
                // Tied to the on-start container, unlike the long-lived streams kept in the
                // on-create one.
                getOnStartViewSubscription().add(disposable)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Assumes the view is a Fragment hosted by a BaseFragmentActivity, since these casts throw
        // otherwise. The weak references keep the strategy from holding the screen alive.
        val weakActivity = WeakReference(getView()?.getLifecycleActivity() as BaseFragmentActivity)
        val weakFragment = WeakReference(getView() as Fragment)
        presenterStrategy.setWeakView(weakActivity, weakFragment)
        // setWeakView runs first, so the references are in place when the strategy's onCreate
        // runs.
        presenterStrategy.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenterStrategy.clear()
    }

    override fun getCurrentQuery(): String {
        return currentQuery
    }

    override fun getQueryHint(): String {
        return presenterStrategy.getQueryHintText()
    }

    private fun handleGeoRecords() {
        val disposable = geoFilterUseCases
                .getRecords()
                .observeOn(UIScheduler.uiThread())
                .subscribe { res ->
                    val viewRecords: MutableList<ViewGeoRecordInfo> = res.result.map { ViewGeoRecordInfo(it, currentQuery) }.toMutableList()
                    // Section headers are only shown for the unfiltered list
                    if (presenterStrategy.isNeedShowHeadersInList() && currentQuery.isEmpty() && !res.fromLocation) {
                        // A header goes before the first history item, and another before the
                        // first non-history item. For example, [H1, H2, P1] becomes [history, H1,
                        // H2, P1]. The second search then finds P1 at index 3, giving [history,
                        // H1, H2, popular, P1]. Header rows have a null geoRecordInfo, so the
                        // second search skips them.
                        val historyHeaderPosition = viewRecords.indexOfFirst { it.geoRecordInfo != null && it.geoRecordInfo.fromHistory }
                        if (historyHeaderPosition != -1) {
                            viewRecords.add(historyHeaderPosition, ViewGeoRecordInfo(null, "", L10n.localize("geo_filter_header_history")))
                        }
                        val popularHeaderPosition = viewRecords.indexOfFirst { it.geoRecordInfo != null && !it.geoRecordInfo.fromHistory }
                        if (popularHeaderPosition != -1) {
                            viewRecords.add(popularHeaderPosition, ViewGeoRecordInfo(null, "", L10n.localize("geo_filter_header_popular")))
                        }
                    }
                    setData(viewRecords)
                    // Cached under the request's nameParts, with any headers included. That key is
                    // what the batched query path checks before requesting.
                    tempResults[res.requestParams.nameParts] = viewRecords
                }

        disposable.storeToComposite(getOnCreatePresenterSubscription())
    }

    /**
     * Hides the loader, and shows the empty state exactly when the list is empty.
     */
    private fun setData(viewRecords: List<ViewGeoRecordInfo>) {
        getView()?.setVisibleLoader(false)
        getView()?.setVisibleEmptyState(viewRecords.isEmpty())
        getView()?.setData(viewRecords)
    }

    private fun handleOnQueryTextChange() {
        // Only the last query typed within each second is requested
        val disposable = queryTextProcessor
                .buffer(1L, TimeUnit.SECONDS)
                .filter { it.isNotEmpty() }
                .map { uniteRequests -> presenterStrategy.getRequestParams(uniteRequests.last()) }
                .observeOn(UIScheduler.uiThread())
                .subscribe { requestParams ->
                    if (tempResults.containsKey(requestParams.nameParts)) {
                        // Already cached, so no request is made and currentQuery and the shown
                        // list stay unchanged.
                        return@subscribe
                    }
                    currentQuery = requestParams.nameParts
                    if (requestParams.nameParts.length >= searchMinLen) {
                        geoFilterUseCases.request(requestParams)
                        getView()?.setVisibleLoader(true)
                    }
                    // The old list is cleared and the empty state hidden even for queries too
                    // short to request. Results arrive later through handleGeoRecords.
                    getView()?.setData(emptyList())
                    getView()?.setVisibleEmptyState(false)
                }

        disposable.storeToComposite(getOnCreatePresenterSubscription())
    }

}
