/*
 * Presenter contract receiving paid-account purchase screen clicks and the option adapter's
 * creation.
 */
package drug.vokrug.inner.subscription.presentation

interface IPaidAccountPurchasePresenter {
    fun clickOnFinishBtn()
    fun clickOnSupport()
    fun clickOnPurchaseOption(purchaseOption: PurchaseOption)
    fun adapterCreated()
}
