package drug.vokrug.utils.payments;

/**
 * Hears how one payment request of the older billing screens ended.
 */
public interface IPaymentRequestHandler {
    void onSuccess();

    void onFailure();
}
