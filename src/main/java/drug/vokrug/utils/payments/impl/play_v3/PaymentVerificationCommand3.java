/*
 * Server command 114 that submits a store purchase for verification and consumes it according to
 * the reply. Both constructors assert the payload is a known store name and add the SKU, order id
 * and payload strings; the service variant also adds an array holding the service code and
 * creation time. parseResponse reads a result code and a balance, stores the balance on the
 * current user, queues message updates for codes 0 and 4 and consumes the purchase through the
 * helper. The async consume callback only records a statistics event.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import com.ralvilin.util.CollectionWrapper;

import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.Command;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.test.Assert;

import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Purchase;

public class PaymentVerificationCommand3 extends Command {

    /**
     * Kept only so the purchase can be consumed once the server replies.
     */
    final Purchase purchase;
    final OpenIabHelper helper;

    public PaymentVerificationCommand3(String productSku, String orderId, Purchase purchase, OpenIabHelper helper, String payload) {
        super(114);
        validateStore(payload);
        this.purchase = purchase;
        this.helper = helper;
        addStrings(new String[]{productSku, orderId, payload});
    }

    private void validateStore(String store) {
        // A null store throws before the assertion is reached.
        Assert.assertTrue(store.equals("frimdroid") || store.equals("android") || store.equals("bazaar"));
    }

    public PaymentVerificationCommand3(String productSku, String orderId, String serviceCode, Long createdAt, Purchase purchase, OpenIabHelper helper, String payload) {
        super(114);
        this.purchase = purchase;
        this.helper = helper;
        validateStore(payload);
        addStrings(new String[]{productSku, orderId, payload});
        // One wrapper holding the service code and then createdAt, sent as a single-element array.
        final CollectionWrapper service = new CollectionWrapper();
        service.add(serviceCode);
        service.add(createdAt);
        addArray(new CollectionWrapper[]{service});
    }

    @Override
    protected void parseResponse(long requestId, Object[] args) {
        // Expects a Long array whose first element is the result code and whose second is the
        // balance.
        Long[] dataObj = (Long[]) args[0];
        int result = (int)(long)dataObj[0];
        long balance = dataObj[1];

        // The balance is applied before the result is checked, for every result code.
        UserInfoStorage.getCurrentUser().setMoney(balance);
        MessagesUpdates updates = new MessagesUpdates();
        // Codes 0 to 4 all consume the purchase; 0 also queues update 14 and 4 queues update 17.
        // Any other code leaves the purchase unconsumed and queues nothing.
        switch (result) {
            case 0:
                updates.putUpdate(14, 0);
                consumePurchase();
                break;
            case 1:
            case 2:
                consumePurchase();
                break;
            case 3:
                consumePurchase();
                break;
            case 4:
                updates.putUpdate(17, 0);
                consumePurchase();
                break;
        }
        // Sent only when a case added an update.
        if (!updates.isEmpty())
            updates.send();

        // Without the double-consume fix, results 0 and 3 are consumed a second time
        if (!Config.PLAY3_FIX_DOUBLE_CONSUME.asBoolean()) {
            if (result == 0 || result == 3) {
                consumePurchase();
            }
        }
    }

    private void consumePurchase() {
        // Consumption is asynchronous, and its outcome is only logged as a success or error event.
        helper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(Purchase info, IabResult result) {
                if (result.isSuccess()) {
                    Statistics.trackSystemAction("play3.consume.success");
                } else {
                    Statistics.trackSystemAction("play3.consume.error");
                }
            }
        });
    }
}
