/*
 * Lets the user edit friend-search filters (sex, marital status, age range, region, hobbies,
 * online flag and extra profile fields) and returns them to the host activity as a JSON extra.
 * Starting values come from a SearchManager built in onCreate, and the views are bound in
 * onViewCreated, so the setup helpers must run after both. Extra fields travel through the
 * interactor's selectedSearchParamsProcessor: it is seeded with saved values in onCreate and reset
 * again in onDestroyView. onStart turns each emission into a set of non-default fields whose size
 * drives a counter badge. performSearch reads every control through the searchParams getter, sets
 * RESULT_OK and finishes the activity.
 */
package drug.vokrug.activity.material.main.search.params

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.google.gson.Gson

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.material.main.SpinnerAdapter
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.activity.material.main.search.params.viewstrategies.ViewStrategiesFactory
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.search.domain.SearchUsersParamsInteractor
import drug.vokrug.uikit.dialog.EditIntRangeDialog
import drug.vokrug.utils.Utils
import drug.vokrug.handleThrowable

import io.reactivex.processors.BehaviorProcessor
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class SearchFriendsFragment : BaseCleanFragment<ISearchParamsView, SearchParamsPresenter>(), ISearchParamsView {

    private lateinit var sex: Spinner
    private lateinit var maritalStatus: Spinner
    private lateinit var age: TextView
    private lateinit var region: TextView
    private lateinit var geoButton: ImageView
    private lateinit var hobbies: EditText
    private lateinit var online: CheckBox
    private lateinit var btnPerformSearch: Button
    private lateinit var newParamsCounterTextView: TextView
    private lateinit var counterGroup: Group

    private lateinit var sexAdapter: ArrayAdapter<SearchSex>
    /**
     * Nullable but assigned in onCreate; setupMaritalStatus dereferences it with !!, so it must
     * run after onCreate.
     */
    private var maritalStatusAdapter: MaritalStatusAdapter? = null

    /**
     * Age bounds of the current selection, where -1 in either field means "any age"; seeded from
     * searchHelper in setupAge and changed by handleAgeSelection.
     */
    private var ageSince: Int = 0
    private var ageTo: Int = 0

    private lateinit var searchHelper: SearchManager
    private val searchUsersParamsInteractor: SearchUsersParamsInteractor? = Components.getSearchUsersParamsInteractor()

    /**
     * Extra fields currently holding a non-default value; the same mutable instance is re-emitted
     * on every change rather than copied.
     */
    private var newParamsCounter: MutableSet<Field> = mutableSetOf()
    /**
     * The processor keeps the latest set and replays it to the subscriber added in onStart; the
     * empty default keeps the badge hidden until something is counted.
     */
    private var newParamsCounterProcessor: BehaviorProcessor<MutableSet<Field>> = BehaviorProcessor.createDefault(mutableSetOf())

    private val viewStrategy: ISearchViewStrategy = ViewStrategiesFactory.getSearchFriendsStrategy()

    private val sexSelection: SearchSex?
        get() = sexAdapter.getItem(sex.selectedItemPosition)

    /**
     * Built fresh on each read from the live controls; the !! on sexSelection throws if the sex
     * adapter returns no item.
     */
    private val searchParams: SearchParameters
        get() {
            val sex = sexSelection!!
            // Falls back to -1 when the adapter or the item is missing; a selected status of 2
            // becomes 2L, while -1 becomes null (no marital filter).
            val maritalStatus = this.maritalStatusAdapter?.let {
                this.maritalStatusAdapter?.getItem(this.maritalStatus.selectedItemPosition) ?: -1
            } ?: -1

            val maritalStatusData = if (maritalStatus >= 0) maritalStatus.toLong() else null
            val isOnline = online.isChecked
            val strHobbies = Utils.getTextOrNull(this.hobbies)

            /* additional params */
            val fields = searchUsersParamsInteractor?.selectedSearchParamsProcessor?.value
                    ?: mapOf()
            Log.i("SearchUsers", "fields: $fields")

            val alcohol = fields[Field.ALCOHOL]?.get(0)
            val smoking = fields[Field.SMOKING]?.get(0)
            val religion = fields[Field.RELIGION]?.get(0)
            val education = fields[Field.EDUCATION]?.get(0)
            val heightMin = fields[Field.HEIGHT]?.get(0)
            val heightMax = fields[Field.HEIGHT]?.get(1)
            val children = fields[Field.CHILDREN]?.get(0)

            // Four StoreData arguments are passed as null here; the strategy both stores and
            // returns the final parameters.
            return viewStrategy.storeAndGetSearchParams(
                    StoreData(sex, ageSince, ageTo, isOnline, strHobbies, maritalStatusData,
                            null, null, null, null,
                            alcohol, smoking, religion,
                            education, heightMin, heightMax,
                            children)
            )
        }

    /**
     * Only the keyboard search action starts a search and consumes the event; other actions return
     * false so default handling continues.
     */
    private val searchStarter = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            return@OnEditorActionListener true
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = lifecycleActivity as Context

        sexAdapter = SpinnerAdapter(activity, SearchSex.values())
        sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item)

        maritalStatusAdapter = MaritalStatusAdapter(activity)
        maritalStatusAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_item)

        val currentUser = Components.getCurrentUser()
        // Without a current user the manager falls back to male and an empty region id.
        searchHelper = currentUser?.let { SearchManager(requireActivity(), it.isMale, it.regionId) }
                ?: SearchManager(requireActivity(), true, "")

        // The strategy needs the manager before setUpView and setupRegion use it.
        viewStrategy.setSearchManager(searchHelper)

        // Seeds the processor with the saved extra values before onStart subscribes, so the badge
        // reflects stored filters on first show.
        setupAdditionalParams()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(lifecycleActivity as Context)
                .inflate(viewStrategy.resourceId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The strategy prepares the inflated layout before the fields below are looked up.
        viewStrategy.setUpView(view)

        sex = view.findViewById(fr.im.R.id.new_search_sex)
        maritalStatus = view.findViewById(fr.im.R.id.new_search_marital_status)
        age = view.findViewById(fr.im.R.id.new_search_age)
        region = view.findViewById(drug.vokrug.R.id.new_search_region)
        geoButton = view.findViewById(drug.vokrug.R.id.geo_location)
        hobbies = view.findViewById(drug.vokrug.R.id.new_search_interests)
        online = view.findViewById(drug.vokrug.R.id.new_search_online)
        btnPerformSearch = view.findViewById(fr.im.R.id.positive)
        newParamsCounterTextView = view.findViewById(drug.vokrug.R.id.params_counter)
        counterGroup = view.findViewById(drug.vokrug.R.id.counter_group)

        sex.adapter = sexAdapter
        maritalStatus.adapter = maritalStatusAdapter

        region.setOnClickListener { presenter?.openGeoFilter() }
        geoButton.setOnClickListener { presenter?.detectLocation() }

        // The marital status list depends on sex, so any sex change rebuilds it.
        sex.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                setupMaritalStatus()
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                setupMaritalStatus()
            }
        }

        // setupMaritalStatus is called after setupSex so the list is built for the restored sex
        // rather than waiting on the listener.
        setupAge()
        setupRegion()
        setupSex()
        setupMaritalStatus()
        setupCityAndHobbies()

        online.isChecked = searchHelper.online
        btnPerformSearch.text = L10n.localize("apply")
        btnPerformSearch.setOnClickListener { performSearch() }
    }

    override fun initPresenter(): SearchParamsPresenter? = SearchParamsPresenter()

    override fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo) {
        viewStrategy.setGeoRecordInfo(geoRecordInfo)
    }

    override fun onStart() {
        super.onStart()
        // Hides the badge for an empty set, otherwise shows its size; for example, ALCOHOL and
        // HEIGHT set gives "2". Disposed on stop and recreated on the next start.
        newParamsCounterProcessor
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    if (it.isEmpty()) {
                        counterGroup.visibility = View.GONE
                    } else {
                        counterGroup.visibility = View.VISIBLE
                        newParamsCounterTextView.text = it.size.toString()
                    }
                }, { handleThrowable(it) })
                .disposeBy(lifecycle.disposers.onStop)

        // A zero in the first slot counts as "not set"; fields missing from an emitted map keep
        // their earlier counted state.
        searchUsersParamsInteractor?.selectedSearchParamsProcessor
                ?.observeOn(UIScheduler.uiThread())
                ?.subscribe({
                    it.forEach { (field, value) ->
                        when (field) {
                            Field.ALCOHOL -> {
                                if (value[0] != 0L) newParamsCounter.add(Field.ALCOHOL)
                                else newParamsCounter.remove(Field.ALCOHOL)
                            }
                            Field.SMOKING -> {
                                if (value[0] != 0L) newParamsCounter.add(Field.SMOKING)
                                else newParamsCounter.remove(Field.SMOKING)
                            }
                            Field.RELIGION -> {
                                if (value[0] != 0L) newParamsCounter.add(Field.RELIGION)
                                else newParamsCounter.remove(Field.RELIGION)
                            }
                            Field.EDUCATION -> {
                                if (value[0] != 0L) newParamsCounter.add(Field.EDUCATION)
                                else newParamsCounter.remove(Field.EDUCATION)
                            }
                            Field.HEIGHT -> {
                                // HEIGHT counts if either bound is non-zero, so [0, 180] is
                                // counted and only [0, 0] clears it.
                                if (value[0] == 0L && value[1] == 0L) {
                                    newParamsCounter.remove(Field.HEIGHT)
                                } else {
                                    newParamsCounter.add(Field.HEIGHT)
                                }
                            }
                            Field.CHILDREN -> {
                                if (value[0] != 0L) newParamsCounter.add(Field.CHILDREN)
                                else newParamsCounter.remove(Field.CHILDREN)
                            }
                            else -> {
                            }
                        }

                        // Emitted inside the loop, once per map entry, so an empty map triggers no
                        // badge update.
                        newParamsCounterProcessor.onNext(newParamsCounter)
                    }
                }, { handleThrowable(it) })
                ?.disposeBy(lifecycle.disposers.onStop)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewStrategy.clear()
        // Resets the processor to the saved values so extra-param edits that were not applied do
        // not carry over.
        clearNotSavedAdditionalParams()
    }

    private fun setupCityAndHobbies() {
        // Reads the "searchParams" extra of the launching intent; when it is absent Gson returns
        // null, the case is logged and hobbies stay empty, though the search listener is already
        // attached.
        val currentSearch = Gson().fromJson(requireActivity().intent.getStringExtra("searchParams"), SearchParameters::class.java)
        hobbies.setOnEditorActionListener(searchStarter)

        if (currentSearch == null) {
            CrashCollector.logException(IllegalStateException("currentSearch == null"))
            return
        }

        if (currentSearch.interests != null) {
            hobbies.setText(currentSearch.interests)
        }
    }

    private fun setupSex() {
        val selected = searchHelper.sex
        val position = sexAdapter.getPosition(selected)
        sex.setSelection(position)
    }

    private fun setupMaritalStatus() {
        // Uses the current selection, or falls back to the saved status when nothing (or a
        // negative value) is selected.
        var status = if (maritalStatus.selectedItemPosition >= 0)
            maritalStatusAdapter!!.getItem(maritalStatus.selectedItemPosition)!!
        else
            -1
        if (status < 0) {
            val savedStatus = searchHelper.maritalStatus
            if (savedStatus != null && savedStatus >= 0L) status = savedStatus.toInt()
        }
        val selection = sexSelection
        // setNewSex changes the adapter contents, so positions are looked up only afterwards.
        maritalStatusAdapter!!.setNewSex(selection)
        var position = maritalStatusAdapter!!.getPosition(status)
        // If the status is not offered for this sex, it is mapped through
        // UserInfoResources.newMaritalStatus and looked up again; failing that, the -1 entry is
        // selected.
        if (position < 0) {
            status = UserInfoResources.newMaritalStatus(status)
            position = maritalStatusAdapter!!.getPosition(status)
        }
        if (position < 0) position = maritalStatusAdapter!!.getPosition(-1)
        maritalStatus.setSelection(position)
    }

    private fun performSearch() {
        val result = searchParams
        val intent = Intent()
        // Uses the same "searchParams" key that setupCityAndHobbies reads on the way in.
        intent.putExtra("searchParams", Gson().toJson(result))
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun setupRegion() {
        viewStrategy.setupRegion(lifecycleActivity, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results stop here and never reach the base class.
        if (resultCode == Activity.RESULT_CANCELED) return
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupAge() {
        ageSince = searchHelper.ageSince
        ageTo = searchHelper.ageTo
        updateAgeLabel()
        age.setOnClickListener {
            var ageFrom = ageSince
            var ageTo = this.ageTo
            // If either bound is "any", the dialog opens at the manager's default range instead.
            if (ageFrom < 0 || ageTo < 0) {
                ageFrom = searchHelper.defaultValueSince
                ageTo = searchHelper.defaultValueTo
            }
            EditIntRangeDialog()
                    .setCaption(L10n.localize("user_profile_age"))
                    .setPositiveText(L10n.localize("ok"))
                    .setNegativeText(L10n.localize("any"))
                    .setMinValueFrom(Config.BOTTOM_AGE_RESTRICTION.getInt())
                    .setMinValueTo(Config.BOTTOM_AGE_RESTRICTION.getInt())
                    .setMaxValueFrom(Config.TOP_AGE_RESTRICTION.getInt())
                    .setMaxValueTo(Config.TOP_AGE_RESTRICTION.getInt())
                    .setInitValueFrom(ageFrom)
                    .setInitValueTo(ageTo)
                    .setOnRangeEdited(object : EditIntRangeDialog.OnRangeEdited {
                        override fun onRangeEdited(from: Int?, to: Int?) {
                            handleAgeSelection(from, to)
                        }
                    })
                    .setNegativeAction { handleAgeSelection(null, null) }
                    .show(lifecycleActivity)
        }
    }

    internal fun handleAgeSelection(valFrom: Int?, valTo: Int?) {
        // A null bound becomes -1; a bound of -1 on either side makes the label read "any".
        ageSince = valFrom ?: -1
        ageTo = valTo ?: -1
        updateAgeLabel()
    }

    private fun updateAgeLabel() {
        // With 18 and 30 the label is "search_from_to" filled with 18 and 30; with 18 and -1 it is
        // "search_any".
        if (ageSince < 0 || ageTo < 0) {
            age.text = L10n.localize("search_any")
        } else {
            age.text = L10n.localize("search_from_to", ageSince, ageTo)
        }
    }

    private fun setupAdditionalParams() {
        searchUsersParamsInteractor?.selectedSearchParamsProcessor?.onNext(getDefaultParamsValue())
    }

    private fun clearNotSavedAdditionalParams() {
        searchUsersParamsInteractor?.selectedSearchParamsProcessor?.onNext(getDefaultParamsValue())
    }

    private fun getDefaultParamsValue(): MutableMap<Field, List<Long>> {
        val defValues = mutableMapOf<Field, List<Long>>()
        // When the feature is disabled the map stays empty, so searchParams gets null extras and
        // the counter loop sees no entries.
        if (searchUsersParamsInteractor?.config?.enabled == true) {
            searchHelper?.let { defValues[Field.ALCOHOL] = listOf(it.alcohol) }
            searchHelper?.let { defValues[Field.SMOKING] = listOf(it.smoking) }
            searchHelper?.let { defValues[Field.RELIGION] = listOf(it.religion) }
            searchHelper?.let { defValues[Field.EDUCATION] = listOf(it.education) }
            // HEIGHT is the only two-element list, read as value[0] and value[1] by the subscriber
            // and by searchParams.
            searchHelper?.let { defValues[Field.HEIGHT] = listOf(it.heightMin, it.heightMax) }
            searchHelper?.let { defValues[Field.CHILDREN] = listOf(it.children) }
        }

        return defValues
    }
}
