/*
 * Records the currency and the optional paid service tied to leaving the wallet.
 */
package drug.vokrug.billing

import com.lannetia.billing.InternalCurrency

data class LeaveWalletAction (val currency: InternalCurrency, val paidService: PaidService?)
