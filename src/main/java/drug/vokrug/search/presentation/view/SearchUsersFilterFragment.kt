/*
 * Shows a user-search filter form with sex buttons, an age range bar and buttons for place,
 * geolocation and apply. Each control forwards its action to the presenter. The presenter renders
 * state back through the show* methods, so a tap changes nothing visible until the presenter
 * responds. Listeners are attached in onViewCreated, and close dismisses the hosting dialog.
 */
package drug.vokrug.search.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.search.R
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.presentation.presenter.SearchUsersFilterPresenter
import drug.vokrug.uikit.l10n.LocalizedButton
import drug.vokrug.uikit.widget.rangebar.RangeBar

class SearchUsersFilterFragment : DaggerBaseCleanFragment<ISearchUsersFilterView, SearchUsersFilterPresenter>(), ISearchUsersFilterView {

    companion object {
        /**
         * Declared as var, so any code can reassign it; it starts as the class's simple name.
         */
        var TAG: String = SearchUsersFilterFragment::class.java.simpleName

        /**
         * Builds the fragment with no arguments bundle, so all state comes from the presenter.
         */
        fun create(): SearchUsersFilterFragment = SearchUsersFilterFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_filter_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap does not highlight the button itself; the highlight changes only when the
        // presenter calls showSexSettings.
        this.view?.findViewById<LocalizedButton?>(R.id.button_choose_sex_any)?.setOnClickListener { _ ->
            onClickChooseSex(SearchSex.ANY)
        }

        this.view?.findViewById<LocalizedButton?>(R.id.button_choose_sex_female)?.setOnClickListener { _ ->
            onClickChooseSex(SearchSex.FEMALE)
        }

        this.view?.findViewById<LocalizedButton?>(R.id.button_choose_sex_male)?.setOnClickListener { _ ->
            onClickChooseSex(SearchSex.MALE)
        }

        // The label of this button is replaced whenever the presenter calls showPlace.
        this.view?.findViewById<Button?>(R.id.button_where)?.setOnClickListener {
            presenter?.chooseWhere()
        }

        this.view?.findViewById<ImageView?>(R.id.geo_location)?.setOnClickListener {
            presenter?.chooseGeoLocation()
        }

        this.view?.findViewById<Button?>(R.id.button_apply)?.setOnClickListener {
            presenter?.applySearchUserFilter()
        }

        // Only pin indices reach the presenter; the pin value strings and the touch start and end
        // events are ignored.
        this.view?.findViewById<RangeBar?>(R.id.age_interval)?.apply {
            setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
                override fun onRangeChangeListener(rangeBar: RangeBar?, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?) {
                    presenter?.onAgeRangeChange(leftPinIndex, rightPinIndex)
                }

                override fun onTouchEnded(rangeBar: RangeBar?) {
                }

                override fun onTouchStarted(rangeBar: RangeBar?) {
                }
            })
        }
    }

    /**
     * Expression body: yields the presenter call's result, or null when there is no presenter.
     */
    private fun onClickChooseSex(sex: SearchSex) =
            presenter?.chooseSex(sex)

    /**
     * Exactly one button ends up activated. For FEMALE, the any button is false, female is true
     * and male is false.
     */
    override fun showSexSettings(sex: SearchSex) {
        view?.findViewById<LocalizedButton?>(R.id.button_choose_sex_any)?.isActivated = sex == SearchSex.ANY
        view?.findViewById<LocalizedButton?>(R.id.button_choose_sex_female)?.isActivated = sex == SearchSex.FEMALE
        view?.findViewById<LocalizedButton?>(R.id.button_choose_sex_male)?.isActivated = sex == SearchSex.MALE
    }

    /**
     * The tick range and the minimal index gap are set before the pins, so the indices are applied
     * against the new range.
     */
    override fun showAgeRange(min: Int, max: Int, leftIndex: Int, rightIndex: Int, minAgeDiapason: Int) {
        view?.findViewById<RangeBar?>(R.id.age_interval)?.setTickEnd(max)
        view?.findViewById<RangeBar?>(R.id.age_interval)?.setTickStart(min)
        view?.findViewById<RangeBar?>(R.id.age_interval)?.setIndexDiapasonMinimal(minAgeDiapason)
        view?.findViewById<RangeBar?>(R.id.age_interval)?.setRangePinsByIndices(leftIndex, rightIndex)
    }

    /**
     * A null text leaves the header empty.
     */
    override fun showHeaderChooseSexText(text: String?) {
        view?.findViewById<TextView?>(R.id.header_choose_sex)?.text = text
    }

    override fun showHeaderAgeIntervalText(text: String?) {
        view?.findViewById<TextView?>(R.id.header_age_interval)?.text = text
    }

    override fun showHeaderWhereText(text: String?) {
        view?.findViewById<TextView?>(R.id.header_where)?.text = text
    }

    /**
     * The label is supplied by the presenter and is separate from the range bar's own pin values.
     */
    override fun showAgeRangeText(text: String?) {
        view?.findViewById<TextView?>(R.id.text_age_interval)?.text = text
    }

    /**
     * GONE also frees the button's layout space, unlike INVISIBLE.
     */
    override fun showApplyButton(show: Boolean) {
        view?.findViewById<Button?>(R.id.button_apply)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showPlace(place: String?) {
        view?.findViewById<Button?>(R.id.button_where)?.text = place
    }

    /**
     * Has an effect only when the parent fragment is a DialogFragment; otherwise the call does
     * nothing.
     */
    override fun close() {
        (parentFragment as? DialogFragment)?.dismiss()
    }
}
