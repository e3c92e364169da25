package drug.vokrug.uikit.bottomsheet.edittext

interface ITextEditBottomSheetPresenter {
    /**
     * text may be null.
     */
    fun clickOnSendBtn(text: String?): Boolean
}
