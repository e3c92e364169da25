/*
 * Presenter contract for the profile ad purchase screen: adapter creation, finish and purchase
 * option clicks.
 */
package drug.vokrug.inner.subscription.presentation

interface IProfileAdPurchasePresenter {
    fun adapterCreated()
    fun clickOnFinishBtn()
    fun clickOnPurchaseOption(purchaseOption: PurchaseOption)
}
