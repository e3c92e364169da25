/*
 * Declares what a phone-number editing screen must show: the region prefix and name, the phone
 * text, a phone length and a loading state.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.phone.domain.LoadingState

interface IEditPhoneNumberView : CleanView {
    fun setPrefix(prefixString: String)
    fun setRegionName(regionName: String)
    fun setPhone(phoneString: String)
    fun getPhone(): String
    fun setPhoneLength(len: Int)

    fun setLoadingState(loadingState: LoadingState)
}
