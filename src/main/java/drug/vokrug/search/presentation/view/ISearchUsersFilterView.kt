/*
 * Contract for the users filter view. Presenters close it, toggle its apply button, set the header
 * and age texts, show the place and sex settings, and pass the age range bounds together with
 * selected indexes.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.search.data.entity.SearchSex

interface ISearchUsersFilterView : CleanView {
    fun close()
    fun showApplyButton(show: Boolean)
    fun showAgeRange(min: Int, max: Int, leftIndex: Int, rightIndex: Int, minAgeDiapason: Int)
    fun showHeaderChooseSexText(text: String?)
    fun showHeaderAgeIntervalText(text: String?)
    fun showAgeRangeText(text: String?)
    fun showHeaderWhereText(text: String?)
    fun showPlace(place: String?)
    fun showSexSettings(sex: SearchSex)
}
