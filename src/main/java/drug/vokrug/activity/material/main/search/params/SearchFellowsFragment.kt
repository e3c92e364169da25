/*
 * Collects nickname, first name, surname and phone number for a search for acquaintances, and
 * returns the result to the calling activity as a JSON SearchParameters extra. The fields are
 * refilled from saved state or the launching intent. Layout, city and region handling go to a
 * strategy from ViewStrategiesFactory. Region and location clicks go to SearchParamsPresenter,
 * which sends a GeoRecordInfo back through setGeoRecordInfo. The strategy gets its SearchManager
 * in onCreate, before any search can read searchParams.
 */
package drug.vokrug.activity.material.main.search.params

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.search.SearchConfig
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.activity.material.main.search.params.viewstrategies.ViewStrategiesFactory
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.utils.Utils

class SearchFellowsFragment : BaseCleanFragment<ISearchParamsView, SearchParamsPresenter>(), ISearchParamsView {

    private lateinit var btnPerformSearch: Button
    private lateinit var nick: EditText
    private lateinit var firstName: EditText
    private lateinit var secondName: EditText
    private lateinit var phoneNumber: EditText
    /**
     * The strategy supplies the layout resource, handles region and city state and builds the
     * final SearchParameters; onDestroyView clears it.
     */
    private val viewStrategy: ISearchViewStrategy = ViewStrategiesFactory.getSearchFellowsStrategy()
    /**
     * All four text fields share this listener, so the keyboard's search action starts a search;
     * returning true consumes that action, and false passes every other action on.
     */
    private val searchStarter = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            true
        } else {
            false
        }
    }
    /**
     * Stays null when onCreate finds no host activity, user component or current user;
     * performSearch then sends the params it built itself.
     */
    private var search: SearchManager? = null

    private val searchParams: SearchParameters
        get() {
            // Each read builds a new StoreData with sex ANY, the configured age bounds, online
            // false and every profile filter null, so only the four text fields differ between
            // reads; the strategy both stores it and turns it into SearchParameters.
            return viewStrategy.storeAndGetSearchParams(StoreData(
                    selectedSex = SearchSex.ANY,
                    ageSince = Config.BOTTOM_AGE_RESTRICTION.getInt(),
                    ageTo = Config.TOP_AGE_RESTRICTION.getInt(),
                    online = false, hobbies = null, maritalStatus = null,
                    phoneNumber = Utils.getTextOrNull(phoneNumber),
                    nick = Utils.getTextOrNull(nick),
                    firstName = Utils.getTextOrNull(firstName),
                    secondName = Utils.getTextOrNull(secondName),
                    alcohol = null, smoking = null, religion = null, education = null,
                    heightMin = null, heightMax = null, children = null))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val act = lifecycleActivity
        val currentUserComponent = Components.getUserComponent()
        if (act != null && currentUserComponent != null) {
            // Returning here leaves search null, and the strategy never receives a manager.
            val currentUser = currentUserComponent.currentUser ?: return
            search = SearchManager(act, currentUser.isMale, currentUser.regionId)
            viewStrategy.setSearchManager(search!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(viewStrategy.resourceId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewStrategy.setUpView(view)
        nick = view.findViewById(R.id.new_search_nick)
        firstName = view.findViewById(R.id.new_search_first_name)
        secondName = view.findViewById(R.id.new_search_second_name)
        phoneNumber = view.findViewById(R.id.new_search_phone_number)
        // The phone cell is hidden unless the search config parses and has fellowShowPhoneCell
        // set, so a missing config also hides it.
        val searchConfig = Config.SEARCH.objectFromJson(SearchConfig::class.java)
        if (searchConfig == null || !searchConfig.fellowShowPhoneCell) {
            view.findViewById<View>(R.id.cell_container)?.visibility = View.GONE
        }

        btnPerformSearch = view.findViewById(fr.im.R.id.positive)
        btnPerformSearch.text = L10n.localize("search")
        btnPerformSearch.setOnClickListener { performSearch() }

        nick.setOnEditorActionListener(searchStarter)
        firstName.setOnEditorActionListener(searchStarter)
        secondName.setOnEditorActionListener(searchStarter)
        phoneNumber.setOnEditorActionListener(searchStarter)

        // Saved state takes priority; the launching intent's extra is read only when the saved
        // string is null or empty.
        var params = savedInstanceState?.getString("searchParams")
        if (TextUtils.isEmpty(params)) {
            params = requireActivity().intent.getStringExtra("searchParams")
        }

        view.findViewById<TextView>(R.id.new_search_region).setOnClickListener {
            presenter?.openGeoFilter()
        }
        view.findViewById<ImageView>(R.id.geo_location).setOnClickListener {
            presenter?.detectLocation()
        }

        val searchParameters = Gson().fromJson(params, SearchParameters::class.java)
        // && binds tighter than ||, so the fields are refilled for a parsed fellows search, or
        // whenever saved state exists.
        if (searchParameters != null && searchParameters.isFellowsSearch || savedInstanceState != null) {
            nick.setText(searchParameters!!.nick)
            phoneNumber.setText(searchParameters.phone)
            firstName.setText(searchParameters.name)
            secondName.setText(searchParameters.surName)
            viewStrategy.setupCity(searchParameters)
        }
        // Called after the fields and city are restored, so the strategy sets up the region on the
        // filled view.
        setupRegion()
    }

    override fun initPresenter(): SearchParamsPresenter = SearchParamsPresenter()

    override fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo) {
        viewStrategy.setGeoRecordInfo(geoRecordInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewStrategy.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same "searchParams" key that onViewCreated reads back when the fragment
        // is recreated.
        outState.putString("searchParams", Gson().toJson(searchParams))
    }

    private fun performSearch() {
        val tmp = Intent()
        var params = searchParams
        // Non-fellows params are swapped for the manager's default parameters when a manager
        // exists; without one, the built params are sent unchanged.
        if (!params.isFellowsSearch) {
            params = search?.defaultSearchParameter ?: params
        }
        // The "searchParams" key matches the one this fragment reads from its launching intent;
        // the activity finishes straight after setting RESULT_OK.
        tmp.putExtra("searchParams", Gson().toJson(params))
        requireActivity().setResult(Activity.RESULT_OK, tmp)
        requireActivity().finish()
    }

    private fun setupRegion() {
        // The host activity may be null here and is passed on as is, along with this fragment.
        viewStrategy.setupRegion(lifecycleActivity, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result is ignored
        if (resultCode == 0) return
        super.onActivityResult(requestCode, resultCode, data)
    }
}
