/*
 * Contract for the friend filter view: closing it, toggling the apply button, and showing nick,
 * name, surname and place, each of which may be null.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface ISearchFriendFilterView : CleanView {
    fun close()
    fun showApplyButton(show: Boolean)
    fun showNickText(nick: String?)
    fun showNameText(name: String?)
    fun showSurnameText(surname: String?)
    fun showPlace(place: String?)
}
