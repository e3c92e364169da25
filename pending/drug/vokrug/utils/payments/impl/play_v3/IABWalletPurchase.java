/*
 * Buys coins for the wallet through the shared billing helper. It launches the purchase flow for
 * productSku with request code 1. On success it notifies the handler and sends a verification
 * command with the payload and no service data. On failure it calls handler.onFailure. The same
 * helper goes to the command so the purchase can be consumed after the server replies.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.payments.IPaymentRequestHandler;
import drug.vokrug.utils.payments.impl.PlayWalletPurchase;

import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Purchase;

public class IABWalletPurchase extends PlayWalletPurchase {

    final OpenIabHelper helper;
    final String payload;

    public IABWalletPurchase(OpenIabHelper helper, String productId, int coins, CurrentUserInfo info, Config config, String payload) {
        super(productId, coins, info, config);

        this.helper = helper;
        this.payload = payload;
    }

    @Override
    public void a(FragmentActivity activity, final IPaymentRequestHandler handler) {
        IabHelper.OnIabPurchaseFinishedListener listener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                Statistics.trackSystemAction("play3.purchase.status" + result.a());
                if (result.isSuccess()) {
                    handler.onSuccess();
                    // The five-argument command sends only the SKU, order id and payload strings.
                    new PaymentVerificationCommand3(purchase.e(), purchase.f(), purchase, helper, payload).send();
                } else {
                    handler.onFailure();
                }
            }
        };
        helper.launchPurchaseFlow(activity, productSku, 1, listener);
    }
}
