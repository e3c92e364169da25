package drug.vokrug.utils.payments;

import androidx.fragment.app.FragmentActivity;

/**
 * A paid service bought directly through a payment service of the billing screens; the executor
 * runs the paid action.
 */
public interface IServicePurchase extends IPurchase {
    void purchase(IPurchaseExecutor executor, IPaidService service, FragmentActivity activity, IPaymentRequestHandler handler);
}
