/*
 * Presenter contract for a text edit sheet's send button.
 */
package drug.vokrug.uikit.bottomsheet.edittext

interface ITextEditBottomSheetPresenter {
    fun clickOnSendBtn(text: String): Boolean
}
