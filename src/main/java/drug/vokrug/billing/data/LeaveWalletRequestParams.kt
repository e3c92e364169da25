package drug.vokrug.billing.data

import com.lannetia.billing.InternalCurrency

/**
 * Sent when the user leaves the wallet of this currency without buying.
 */
data class LeaveWalletRequestParams(val currency: InternalCurrency)
