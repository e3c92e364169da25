/*
 * Shows a geo-search filter form and forwards every user change to GeoSearchParamsPresenter. The
 * form has sex and marital-status spinners, an age label that opens a range dialog, and a search
 * button. The presenter holds the current GeoSearchParams and calls back into updateAgeLabel,
 * setupSex, setupMaritalStatus and showAgeDialog to render them. The spinner adapters are built in
 * onCreate, and onViewCreated attaches them and wires the listeners, so the setup methods need the
 * view to exist. Confirmed params reach callers through onPositiveFlow.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UserInfoResources
import drug.vokrug.activity.material.main.SpinnerAdapter
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.activity.material.main.search.params.MaritalStatusAdapter
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.uikit.dialog.EditIntRangeDialog

import io.reactivex.Flowable

class GeoSearchParamsFragment : BaseCleanFragment<IContract.IParamsView, GeoSearchParamsPresenter>(), IContract.IParamsView {

    companion object {
        const val TAG = "GeoSearchParamsFragment"
    }

    private lateinit var sexAdapter: ArrayAdapter<SearchSex>
    private lateinit var maritalStatusAdapter: MaritalStatusAdapter

    /**
     * Null until the presenter exists; each time the search button is pressed, it emits the params
     * the presenter holds at that moment.
     */
    val onPositiveFlow: Flowable<GeoSearchParams>?
        get() = presenter?.onPositiveFlow()

    override fun initPresenter(): GeoSearchParamsPresenter = GeoSearchParamsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sex spinner lists every SearchSex value in declaration order, so setupSex can find a
        // sex by its position.
        sexAdapter = SpinnerAdapter(lifecycleActivity as Context, SearchSex.values())
        sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item)
        maritalStatusAdapter = MaritalStatusAdapter(lifecycleActivity as Context)
        maritalStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_geo_search_params, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Spinner>(R.id.new_search_sex).adapter = sexAdapter
        requireView().findViewById<Spinner>(R.id.new_search_marital_status).adapter = maritalStatusAdapter

        // Both callbacks send the spinner's current selection rather than the position argument.
        // setSex makes the presenter call setupMaritalStatus, which selects a new marital item and
        // so fires the marital listener below.
        requireView().findViewById<Spinner>(R.id.new_search_sex).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                presenter?.setSex(sexSelection)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
                presenter?.setSex(sexSelection)
            }
        }

        requireView().findViewById<Spinner>(R.id.new_search_marital_status).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                presenter?.setMaritalStatus(maritalSelection)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
                presenter?.setMaritalStatus(maritalSelection)
            }
        }

        requireView().findViewById<Button>(R.id.positive).text = L10n.localize("search")
        requireView().findViewById<Button>(R.id.positive).setOnClickListener { presenter?.onPositiveClicked() }

        requireView().findViewById<TextView>(R.id.new_search_age).setOnClickListener { presenter?.onAgeClicked() }
    }

    private val sexSelection: SearchSex
        get() = sexAdapter.getItem(requireView().findViewById<Spinner>(R.id.new_search_sex).selectedItemPosition)!!

    /**
     * Falls back to -1 when the adapter returns null. setupMaritalStatus also uses -1 as the entry
     * it selects when no status is chosen.
     */
    private val maritalSelection: Int
        get() = maritalStatusAdapter.getItem(requireView().findViewById<Spinner>(R.id.new_search_marital_status).selectedItemPosition) ?: -1

    /**
     * Any negative bound is treated as "any", because setAge stores a null bound as -1. The full
     * default range also counts as "any". Example: with defaults 18..80, params 18..80 give "any",
     * while 20..80 shows "search_from_to" with 20 and 80.
     */
    private fun isAnyAge(params: GeoSearchParams): Boolean = (params.ageSince < 0 || params.ageTo < 0) ||
            (params.ageSince == params.defaultAgeSince && params.ageTo == params.defaultAgeTo)

    private fun handleAgeSelection(valFrom: Int?, valTo: Int?) = presenter?.setAge(valFrom, valTo)

    override fun updateAgeLabel(params: GeoSearchParams) {
        if (isAnyAge(params)) {
            requireView().findViewById<TextView>(R.id.new_search_age).text = L10n.localize("search_any")
        } else {
            requireView().findViewById<TextView>(R.id.new_search_age).text = L10n.localize("search_from_to", params.ageSince, params.ageTo)
        }
    }

    override fun setupSex(params: GeoSearchParams) {
        val sex = params.sex
        val position = sexAdapter.getPosition(sex)
        requireView().findViewById<Spinner>(R.id.new_search_sex).setSelection(position)
    }

    override fun setupMaritalStatus(params: GeoSearchParams) {
        // Starts from the item the spinner already shows, or -1 if none is selected. A
        // non-negative params.maritalStatus then overrides it.
        var savedPosition = requireView().findViewById<Spinner>(R.id.new_search_marital_status).selectedItemPosition
        var currentMaritalStatus: Int = if (savedPosition >= 0) {
            maritalStatusAdapter.getItem(savedPosition)!!
        } else {
            -1
        }
        val status = params.maritalStatus
        if (status >= 0) {
            currentMaritalStatus = status
        }

        val currentSex = params.sex
        // This must run before getPosition, so the lookup searches the options offered for the new
        // sex, not the old one.
        maritalStatusAdapter.setNewSex(currentSex)

        var newMaritalPosition = maritalStatusAdapter.getPosition(currentMaritalStatus)
        // If the status is not offered for this sex, it is mapped through
        // UserInfoResources.newMaritalStatus and looked up again. If it is still missing, the -1
        // entry is selected.
        if (newMaritalPosition < 0) {
            currentMaritalStatus = UserInfoResources.newMaritalStatus(currentMaritalStatus)
            newMaritalPosition = maritalStatusAdapter.getPosition(currentMaritalStatus)
        }
        if (newMaritalPosition < 0) {
            newMaritalPosition = maritalStatusAdapter.getPosition(-1)
        }
        requireView().findViewById<Spinner>(R.id.new_search_marital_status).setSelection(newMaritalPosition)
    }

    override fun showAgeDialog(params: GeoSearchParams) {
        val ageFrom = params.ageSince
        val ageTo = params.ageTo
        var initFrom: Int = ageFrom
        var initTo: Int = ageTo
        // If either bound holds the -1 "any" value, the dialog opens at the full default range
        // instead.
        if (ageFrom < 0 || ageTo < 0) {
            initFrom = params.defaultAgeSince
            initTo = params.defaultAgeTo
        }
        // Both ends are limited to defaultAgeSince..defaultAgeTo. OK passes the chosen pair to
        // setAge. The "any" button passes null, null, which setAge stores as -1, -1, so the label
        // then reads "any".
        EditIntRangeDialog()
                .setCaption(L10n.localize("user_profile_age"))
                .setPositiveText(L10n.localize("ok"))
                .setNegativeText(L10n.localize("any"))
                .setMinValueFrom(params.defaultAgeSince).setMinValueTo(params.defaultAgeSince)
                .setMaxValueFrom(params.defaultAgeTo).setMaxValueTo(params.defaultAgeTo)
                .setInitValueFrom(initFrom).setInitValueTo(initTo)
                .setOnRangeEdited(object : EditIntRangeDialog.OnRangeEdited {
                    override fun onRangeEdited(valFrom: Int?, valTo: Int?) {
                        handleAgeSelection(valFrom, valTo)
                    }
                })
                .setNegativeAction(Runnable { handleAgeSelection(null, null) })
                .show(lifecycleActivity)
    }

    /**
     * The presenter stores the params and re-renders the age label, the sex spinner and the
     * marital spinner from them.
     */
    override fun setSearchParams(params: GeoSearchParams) {
        presenter?.setSearchParams(params)
    }
}
