/*
 * Bundles a SKU with the wallet and service purchase lists for one store. IABPaymentService picks
 * the bundle by connected store name and installs its lists once setup succeeds.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import drug.vokrug.utils.payments.IServicePurchase;
import drug.vokrug.utils.payments.IWalletPurchase;

import java.util.Collections;
import java.util.List;

public class IABPurchaseHolder {
    public final String orderId;
    public final String sku;

    public final List<IWalletPurchase> walletPurchases;
    public final List<IServicePurchase> servicePurchases;

    public IABPurchaseHolder(String orderId, List<IWalletPurchase> walletPurchases, List<IServicePurchase> servicePurchases, String sku) {
        this.orderId = orderId;
        this.walletPurchases = walletPurchases;
        this.servicePurchases = servicePurchases;
        this.sku = sku;
    }

    public List<IWalletPurchase> getWalletPurchases() {
        // Returns a read-only view, not a copy, so later changes made through the public field
        // still show through.
        return Collections.unmodifiableList(walletPurchases);
    }

    public List<IServicePurchase> getServicePurchases() {
        return Collections.unmodifiableList(servicePurchases);
    }
}
