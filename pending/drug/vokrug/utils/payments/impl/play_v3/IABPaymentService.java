/*
 * Connects an in-app billing helper to the app's payment service model. The constructor starts
 * helper setup on the main thread. The setup callback looks up the purchase holder keyed by the
 * connected store's name, loads the SKU and the wallet and service purchase lists from it, marks
 * the service ready and then queries the inventory. The inventory callback sends a verification
 * command for each owned purchase and, when Config.FAIR_COST is on, copies store prices onto
 * matching purchases. The ready flag is the state shared between setup and isAvailable. Subclasses
 * supply the store key sent with each verification.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import android.content.Intent;

import drug.vokrug.system.Config;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.payments.IPaymentService;
import drug.vokrug.utils.payments.IServicePurchase;
import drug.vokrug.utils.payments.IWalletPurchase;
import drug.vokrug.utils.payments.impl.bazar.BazarPaymentService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Inventory;
import org.onepf.oms.appstore.googleUtils.Purchase;
import org.onepf.oms.appstore.googleUtils.SkuDetails;

public abstract class IABPaymentService extends IPaymentService implements IabHelper.OnIabSetupFinishedListener, IabHelper.QueryInventoryFinishedListener {
    private final OpenIabHelper helper;
    /**
     * Purchase holders keyed by app store name, matched against the name the helper reports after
     * setup.
     */
    private final Map<String, IABPurchaseHolder> holders;
    /**
     * SKUs requested in the inventory query and then scanned one by one for price details.
     */
    private final Set<String> skus;
    /**
     * Becomes true only when setup succeeds and a holder matches the connected store; nothing in
     * this class sets it back to false.
     */
    private boolean ready;

    public IABPaymentService(
            final OpenIabHelper helper,
            final Map<String, IABPurchaseHolder> holders,
            final Set<String> skus) {
        this.helper = helper;
        this.holders = holders;
        this.skus = skus;
        // Setup is posted to the main thread rather than run inline, and this object receives the
        // setup callback as the listener.
        ThreadingUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                helper.startSetup(IABPaymentService.this);
            }
        });
    }

    protected abstract String getStoreKey();

    @Override
    public void onIabSetupFinished(IabResult result) {
        // A failed setup disposes the helper and leaves ready false, so isAvailable reports false
        // and no inventory query is made.
        if (!result.isSuccess()) {
            helper.dispose();
            return;
        }

        String storeName = helper.getConnectedAppstoreName();
        IABPurchaseHolder holder = holders.get(storeName);
        if (holder != null) {
            ready = true;
            setSku(holder.sku);
            setWalletPurchaseList(holder.getWalletPurchases());
            setServicePurchaseList(holder.getServicePurchases());
        } else {
            // A store with no matching holder is recorded in statistics under its name, and the
            // helper is disposed.
            Statistics.trackSystemAction("unused.payment.service." + storeName);
            helper.dispose();
        }

        if (ready) {
            // Passing true asks for SKU details along with purchases; the price loop below depends
            // on those details.
            helper.queryInventoryAsync(true, new ArrayList<String>(skus), this);
        }
    }

    @Override
    public boolean isAvailable() {
        return ready;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the helper, which completes the purchase flows started with
        // launchPurchaseFlow.
        helper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        if (!result.isSuccess()) return;
        List<Purchase> purchases = inv.getAllPurchases();
        // Each purchase still owned is sent for verification with this service's store key as
        // payload; consumption waits for the server reply.
        for (Purchase purchase : purchases) {
            new PaymentVerificationCommand3(purchase.e(), purchase.f(), purchase, helper, getStoreKey()).send();
        }
        if (Config.FAIR_COST.asBoolean()) {
            for (String sku : skus) {
                SkuDetails details = inv.getSkuDetails(sku);
                if (details != null) {
                    String priceText = details.b();
                    // priceValue stays null when JSON parsing fails, so only the price text is
                    // updated.
                    Double priceValue = null;
                    try {
                        JSONObject json = new JSONObject(details.c());
                        // Micros are divided by one million, so "990000" becomes 0.99.
                        priceValue = Long.parseLong(json.getString("price_amount_micros")) / 1E6d;
                    } catch (JSONException e) {
                        // JSON errors are reported to CrashCollector, except from a
                        // BazarPaymentService instance.
                        if (!(this instanceof BazarPaymentService)) {
                            CrashCollector.logThrowable(e);
                        }
                    }
                    for (IWalletPurchase wallet : getWalletPurchaseList()) {
                        // A purchase matches when its default price label equals the SKU; the cast
                        // requires every listed wallet purchase to be an IABWalletPurchase.
                        if (sku.equals(((IABWalletPurchase) wallet).buildDefaultPriceLabel())) {
                            wallet.setPriceText(priceText);
                            if (priceValue != null)
                                wallet.setPriceValue(priceValue);
                        }
                    }
                    for (IServicePurchase service : getServicePurchaseList()) {
                        // Same matching for services; every listed service purchase must be an
                        // IABServicePurchase or the cast throws.
                        if (sku.equals(((IABServicePurchase) service).buildDefaultPriceLabel())) {
                            service.setPriceText(priceText);
                            if (priceValue != null)
                                service.setPriceValue(priceValue);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposes the helper after the base class cleanup.
        helper.dispose();
    }
}
