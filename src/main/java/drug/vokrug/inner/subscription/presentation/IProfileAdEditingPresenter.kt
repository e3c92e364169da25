/*
 * Presenter contract receiving profile ad editing clicks: finish, prolong, text and phone.
 */
package drug.vokrug.inner.subscription.presentation

interface IProfileAdEditingPresenter {
    fun clickOnFinishBtn()
    fun clickOnProlongBtn()
    fun clickOnText()
    fun clickOnPhone()
}
