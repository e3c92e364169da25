/*
 * Presenter whose only job is cleanup: on destroy, after the base teardown, it unregisters the
 * purchase executor registered under the given id.
 */
package drug.vokrug.activity.billing

import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.clean.base.presentation.CleanView

class BillingFragmentPresenter(
        private val billingUseCases: IBillingUseCases?,
        private val purchaseExecutorUnique: Long
) : BaseCleanPresenter<CleanView>() {

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // A null use-case object skips the removal.
        billingUseCases?.removePurchaseExecutor(purchaseExecutorUnique)
    }
}
