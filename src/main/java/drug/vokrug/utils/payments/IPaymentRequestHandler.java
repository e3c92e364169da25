package drug.vokrug.utils.payments;

/**
 * Hears how one payment request of the billing screens ended.
 */
public interface IPaymentRequestHandler {
    void onSuccess();

    void onFailure();
}
