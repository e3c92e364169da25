package drug.vokrug.utils.payments;

import androidx.fragment.app.FragmentActivity;

/**
 * Coins for the wallet, bought through a payment service of the billing screens.
 */
public interface IWalletPurchase extends IPurchase {
    void purchase(FragmentActivity activity, IPaymentRequestHandler handler);
}
