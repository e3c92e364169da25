package playstore;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Google Play store behind the Billing Library stand-in
 * (com.android.billingclient.api): the products it sells, the purchases the user owns. It answers
 * unpaid: every purchase flow ends as cancelled by the user, unless a test's own call
 * ({@link #approvePurchases}) lets that many purchases go through. Nothing is sold until a test
 * offers it.
 */
public final class PlayStoreStandIn {

    private static final Map<String, SkuDetails> catalogue = new ConcurrentHashMap<>();
    /** Owned purchases by token, with their sku type. */
    private static final Map<String, Purchase> owned = new ConcurrentHashMap<>();
    private static final Map<String, String> ownedTypes = new ConcurrentHashMap<>();
    /** The receipts (the purchases' JSON) the store issued, by purchase token, consumed or not. */
    private static final Map<String, String> issued = new ConcurrentHashMap<>();
    private static final AtomicInteger approved = new AtomicInteger();

    private PlayStoreStandIn() {
    }

    /** Puts a product on sale; type is "inapp" or "subs". */
    public static void offer(String sku, String type, long priceAmountMicros, String currency, String title) {
        catalogue.put(sku, new SkuDetails(sku, type, priceAmountMicros, currency, title));
    }

    /** The next count purchase flows are paid. For tests only. */
    public static void approvePurchases(int count) {
        approved.set(count);
    }

    /** Back to an empty store with nothing owned. */
    public static void reset() {
        catalogue.clear();
        owned.clear();
        ownedTypes.clear();
        issued.clear();
        approved.set(0);
    }

    public static List<SkuDetails> skuDetails(String type, List<String> skus) {
        List<SkuDetails> result = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = catalogue.get(sku);
            if (details != null && details.getType().equals(type)) {
                result.add(details);
            }
        }
        return result;
    }

    public static List<Purchase> owned(String type) {
        List<Purchase> result = new ArrayList<>();
        for (Map.Entry<String, Purchase> entry : owned.entrySet()) {
            if (type.equals(ownedTypes.get(entry.getKey()))) {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    /** The purchase, when one is approved and the product is on sale; else null (cancelled). */
    public static Purchase buy(SkuDetails details) {
        if (details == null || !catalogue.containsKey(details.getSku()) || approved.getAndUpdate(n -> Math.max(0, n - 1)) <= 0) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        String json = "{\"orderId\":\"GPA." + token + "\",\"productId\":\"" + details.getSku()
                + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0}";
        Purchase purchase = new Purchase(json, "stand-in", details.getSku(), token);
        owned.put(token, purchase);
        ownedTypes.put(token, details.getType());
        issued.put(token, json);
        return purchase;
    }

    /** A consumable is used up and may be bought again. */
    public static boolean consume(String token) {
        ownedTypes.remove(token);
        return owned.remove(token) != null;
    }

    public static boolean acknowledge(String token) {
        Purchase purchase = owned.get(token);
        if (purchase != null) {
            purchase.setAcknowledged();
        }
        return purchase != null;
    }

    /** Whether the store issued this receipt under this purchase token: what a backend checks before it credits it. */
    public static boolean issued(String token, String receipt) {
        return receipt != null && receipt.equals(issued.get(token));
    }
}
