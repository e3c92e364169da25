/*
 * Keeps the current GeoSearchParams as its only state, replaces it with a modified copy on each
 * edit, and pushes the result to the view. Until setSearchParams is called, params is null and
 * every edit, age click and search click is ignored. onStart re-applies the stored params, so a
 * view that is attached again is filled in once more. A search click emits the current params on a
 * PublishProcessor.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.clean.base.presentation.BaseCleanPresenter

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class GeoSearchParamsPresenter : BaseCleanPresenter<IContract.IParamsView>(), IContract.IParamsPresenter {

    private var params: GeoSearchParams? = null
    /**
     * A PublishProcessor does not replay, so only subscribers already attached when the button is
     * pressed receive the params.
     */
    private val onPositiveProcessor = PublishProcessor.create<GeoSearchParams>()

    override fun onStart() {
        super.onStart()
        params?.let { this.setSearchParams(it) }
    }

    override fun setSearchParams(params: GeoSearchParams) {
        this.params = params
        view?.updateAgeLabel(params)
        view?.setupSex(params)
        view?.setupMaritalStatus(params)
    }

    override fun setSex(sex: SearchSex) {
        // Changing sex re-renders the marital spinner, because the statuses it offers depend on
        // sex.
        val params = this.params?.copy(sex = sex)
        this.params = params
        if (params != null) {
            view?.setupMaritalStatus(params)
        }
    }

    override fun setMaritalStatus(status: Int) {
        // The view is not updated here, because this value came from the spinner itself.
        params = params?.copy(maritalStatus = status)
    }

    override fun setAge(ageSince: Int?, ageTo: Int?) {
        // A null bound becomes -1, which the view's age label and age dialog treat as "any age".
        val params = this.params?.copy(ageSince = ageSince ?: -1, ageTo = ageTo ?: -1)
        this.params = params
        if (params != null) {
            view?.updateAgeLabel(params)
        }
    }

    override fun onAgeClicked() {
        params?.let { view?.showAgeDialog(it) }
    }

    override fun onPositiveClicked() {
        params?.let { onPositiveProcessor.onNext(it) }
    }

    override fun onPositiveFlow(): Flowable<GeoSearchParams> = onPositiveProcessor
}
