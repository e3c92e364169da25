/*
 * View contract for the add-phone screen: toggling the next button and setting its action bar,
 * description and button texts.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IAddPhoneNumberView : CleanView {
    fun enableNextButton(enable: Boolean)

    fun setActionBarText(text : String)

    fun setDescriptionText(text : String)

    fun setNextButtonText(text : String)
}
