/*
 * Adds rules around a geo search repository: list requests run only while the remote config
 * reports the feature enabled for the current user, ages are clamped to the configured range, and
 * params are persisted to prefs on refresh. Current search params come from the repository first,
 * then saved prefs, then the search manager's defaults. The constructor subscribes to the config
 * flow, which updates both the config and the enabled stream, and destroy disposes that
 * subscription.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import android.content.Context

import drug.vokrug.storeToComposite
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.prefs.domain.IPrefsUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

import kotlin.Pair
import kotlin.math.max
import kotlin.math.min

class GeoSearchUseCasesImpl @Inject constructor(userUserUseCases: UserUseCases,
                                                private val preferencesRepository: IPrefsUseCases,
                                                private val geoSearchRepository: IGeoSearchRepository,
                                                configRepository: IConfigUseCases,
                                                context: Context
) : IGeoSearchUseCases, IDestroyable {

    private val compositeDisposable = CompositeDisposable()
    private val searchHelper: SearchManager
    /**
     * Holds default values until the config flow emits; age bounds in requests and generated
     * params are read from whatever is current at call time.
     */
    private var config = GeoSearchConfig()
    /**
     * Keeps the latest enabled value so requestList can read it synchronously and new subscribers
     * get it immediately.
     */
    private val enabledProcessor = BehaviorProcessor.create<Boolean>()

    init {
        val currentUser = userUserUseCases.getCurrentUser()
        val isMale = currentUser.isMale
        val regionId = currentUser.regionId

        searchHelper = SearchManager(context, isMale, regionId)

        configRepository.getJsonFlow(Config.GEO_SEARCH, GeoSearchConfig::class.java)
                .subscribe {
                    // Config is assigned before the enabled flag is emitted, so anything reacting
                    // to the flag already sees the new age bounds.
                    config = it
                    enabledProcessor.onNext(it.isEnabled(currentUser))
                }
                .storeToComposite(compositeDisposable)
    }

    override fun destroy() {
        compositeDisposable.dispose()
    }

    override fun isNeedShowNotification(): Boolean = preferencesRepository.get(FIRST_APPEARANCE_PREF_KEY, true)

    override fun setNeedShowNotification(needShow: Boolean) {
        preferencesRepository.put(FIRST_APPEARANCE_PREF_KEY, needShow)
    }

    override fun requestList(params: GeoSearchParams, refresh: Boolean) {
        // Before the first config emission the value is null, so requests are silently dropped.
        if (enabledProcessor.value != true) return

        // Keep the requested ages within the configured range
        val newageSince = max(params.ageSince, config.bottomAge)
        // With bottomAge 18 and topAge 80: ageTo 10 becomes max(10, 18) = 18; ageTo -1 stays -1
        // after min and is then replaced by 80. ageSince is only raised to bottomAge, never capped
        // by topAge.
        var newAgeTo = min(params.ageTo, config.topAge)
        if (newAgeTo == -1) newAgeTo = config.topAge
        else newAgeTo = max(newAgeTo, config.bottomAge)
        geoSearchRepository.requestList(params.copy(ageSince = newageSince, ageTo = newAgeTo), refresh)

        if (refresh) {
            // Prefs receive the caller's unclamped params, and only on refresh.
            saveToPrefs(params)
        }
    }

    override fun requestList(refresh: Boolean) {
        requestList(getCurrentSearchParams(), refresh)
    }

    override fun getSearchList(): Flowable<Pair<SearchListCompletable, Boolean>> {
        return geoSearchRepository.getSearchList()
    }

    override fun getCurrentSearchParams(): GeoSearchParams {
        // Lookup order: repository state, then saved prefs, then defaults, so the result is never
        // null.
        var params: GeoSearchParams? = geoSearchRepository.getCurrentSearchParams()
        if (params == null) {
            params = generateParamsFromPrefs()
            if (params == null) {
                params = generateDefaultParams()
            }
        }
        return params
    }

    override fun isEnabledFlow(): Flowable<Boolean> {
        return enabledProcessor
    }

    private fun generateParamsFromPrefs(): GeoSearchParams? {
        // The age-since key alone marks whether params were ever saved; the other keys fall back
        // to defaults if missing.
        if (preferencesRepository.contains(AGE_SINCE_PREF_KEY)) {
            val sex: SearchSex
            val ordinal = preferencesRepository.get(SEX_PREF_KEY, 0)
            // A stored ordinal outside the enum's range falls back to ANY.
            sex = SearchSex.values().firstOrNull { it.ordinal == ordinal }
                    ?: SearchSex.ANY
            val marital = preferencesRepository.get(MARITAL_PREF_KEY, -1)
            val ageSince = preferencesRepository.get(AGE_SINCE_PREF_KEY, config.bottomAge)
            val ageTo = preferencesRepository.get(AGE_TO_PREF_KEY, config.topAge)

            val bottomAge = config.bottomAge
            val topAge = config.topAge

            return GeoSearchParams(sex, marital, ageSince, ageTo, bottomAge, topAge)
        }
        return null
    }

    private fun generateDefaultParams(): GeoSearchParams {
        val params = searchHelper.defaultSearchParameter

        // A null marital status maps to -1, the same value used when the prefs key is absent.
        return GeoSearchParams(params.sex, params.maritalStatus?.toInt() ?: -1,
                params.ageSince.toInt(), params.ageTo.toInt(),
                config.bottomAge, config.topAge)
    }

    private fun saveToPrefs(params: GeoSearchParams) {
        preferencesRepository.put(AGE_SINCE_PREF_KEY, params.ageSince)
        preferencesRepository.put(AGE_TO_PREF_KEY, params.ageTo)
        preferencesRepository.put(SEX_PREF_KEY, params.sex.ordinal)
        preferencesRepository.put(MARITAL_PREF_KEY, params.maritalStatus)
    }

    companion object {
        private val FIRST_APPEARANCE_PREF_KEY = "geoSearchFirstAppearancePrefKey"
        private val AGE_SINCE_PREF_KEY = "geoSearchAgeSinceFirstAppearancePrefKey"
        private val AGE_TO_PREF_KEY = "geoSearchAgeToFirstAppearancePrefKey"
        private val SEX_PREF_KEY = "geoSearchSexFirstAppearancePrefKey"
        private val MARITAL_PREF_KEY = "geoSearchMaritalFirstAppearancePrefKey"
    }
}
