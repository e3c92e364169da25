/*
 * Reads the billing settings array from Config in the constructor and turns each element into
 * per-provider settings, dispatched by its name. External and market elements are parsed by hand,
 * and yakassa and qiwi elements are mapped by Gson. While parsing, the names seen are collected
 * into order, and each item's defaultForOperators entries are added to the shared operatorDefaults
 * map. A failure inside one element is logged and skipped, so valid is false only when parseConfig
 * itself throws a JSONException.
 */
package drug.vokrug.utils.payments.cfg;

import com.google.gson.Gson;

import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingConfig {
    private static final String QIWI_BILLLING = "qiwi";
    private static final String YAKASSA_BILLLING = "yakassa";
    private static final String MARKET_BILLLING = "market";
    private static final String EXTERNAL_BILLLING = "external";
    public static final String SUBSCRIPTIONS = "subscriptions";

    /**
     * These default instances stay in place when no element matches or its parse fails;
     * externalBillingConfig has no default and stays null then.
     */
    public QiwiBillingConfig qiwiBillingConfig = new QiwiBillingConfig();

    public MarketBillingConfig marketBillingConfig = new MarketBillingConfig();
    public YandexKassaBillingConfig yandexKassaBillingConfig = new YandexKassaBillingConfig();
    public ExternalBillingConfig externalBillingConfig;
    /**
     * Operator to billing item name, filled from defaultForOperators; a later item naming the same
     * operator overwrites the earlier one.
     */
    public Map<String, String> operatorDefaults = new HashMap<>();
    public boolean valid;
    /**
     * Names in parse order; a market element contributes "market" followed by each of its item
     * names.
     */
    public String [] order;

    public class ExternalBillingConfig {

        public Map<String, ExternalBillingItem> list = new HashMap<>();
        public final int delayedLogins;

        public ExternalBillingConfig(int delay) {
            delayedLogins = delay;
        }
    }

    public class MarketBillingConfig {

        public Map<String, MarketBillingItem> list = new HashMap<>();
    }

    public class AocConfig {

        public final boolean enabled;
        public final boolean collectStats;
        public final String verifyConfigKey;
        public final String parserConfigKey;
        public final ConfirmType confirmType;


        public AocConfig(boolean enabled, boolean collectStats, String verifyConfigKey, String parserConfigKey, int confirmType) {
            this.enabled = enabled;
            this.collectStats = collectStats;
            this.verifyConfigKey = verifyConfigKey;
            this.parserConfigKey = parserConfigKey;
            this.confirmType = ConfirmType.getById(confirmType);
        }
    }

    /**
     * Ids are not contiguous: 2 has no constant, so getById(2) falls through to NONE, as does any
     * unknown id.
     */
    public enum ConfirmType implements drug.vokrug.system.config.IExperiment {

        NONE(0), AUTO(1), USER_CONFIRM(3);

        private final int i;

        private ConfirmType(int i) {
            this.i = i;
        }

        @Override
        public int getVariant() {
            return i;
        }

        public static ConfirmType getById(int id) {
            for (ConfirmType ct : values()) {
                if (ct.i == id) {
                    return ct;
                }
            }
            return NONE;
        }
    }

    /**
     * Parsing runs on construction, so each new instance reads Config again.
     */
    public BillingConfig() {
        try {
            parseConfig();
            valid = true;
        } catch (final JSONException e) {
            CrashCollector.logException(e);
            valid = false;
        }
    }

    private void parseConfig() throws JSONException {
        JSONArray jArr = Config.BILLING_V504.getJsonArray();
        ArrayList<String> ord = new ArrayList<>();
        // A null array is treated as empty, which leaves every provider at its default and order
        // empty.
        for (int i = 0; jArr != null && i < jArr.length(); i++) {
            try {
                JSONObject jo = (JSONObject) jArr.get(i);
                String billingName = jo.getString("name");
                // The name is recorded before the switch, so an unknown name or a failed parse
                // still appears in order.
                ord.add(billingName);
                // Names other than these four are only recorded in order.
                switch (billingName) {
                    case EXTERNAL_BILLLING: {
                        externalBillingConfig = parseExternalBilling(jo);
                    }
                    break;
                    case MARKET_BILLLING: {
                        marketBillingConfig = parseMarketBilling(jo, ord);
                    }
                    break;
                    case YAKASSA_BILLLING: {
                        yandexKassaBillingConfig = new Gson().fromJson(jo.toString(), YandexKassaBillingConfig.class);
                    }
                    break;
                    case QIWI_BILLLING: {
                        qiwiBillingConfig = new Gson().fromJson(jo.toString(), QiwiBillingConfig.class);
                    }
                    break;
                }
            } catch (Exception e) {
                // Any failure in this element, including a cast of a non-object, is logged, and
                // the loop goes on to the next element.
                CrashCollector.logException(e);
            }

        }
        order = new String[ord.size()];
        ord.toArray(order);
    }

    /**
     * Each list item needs name and products, and enabled defaults to false. Each products entry
     * is read as a string and mapped by Gson to MarketPriceConfig, and its sku feeds the fallback
     * product name lists.
     */
    private MarketBillingConfig parseMarketBilling(JSONObject mo, ArrayList<String> ord) throws JSONException {
        MarketBillingConfig marketBilling = new MarketBillingConfig();
        JSONArray list = mo.getJSONArray("list");

        for (int j = 0; j < list.length(); j++) {
            JSONObject eo = (JSONObject) list.get(j);
            String billingName = eo.getString("name");
            boolean billingEnabled = eo.has("enabled") ? eo.getBoolean("enabled") : false;
            MarketBillingItem betmp = new MarketBillingItem(billingEnabled, billingName);
            parseEnabledParams(eo, betmp);
            JSONArray products = eo.getJSONArray("products");
            List<String> productNames = new ArrayList<>();
            for (int k = 0; products.length() > k; k++) {
                String p = products.getString(k);
                MarketPriceConfig markerPriceConfig = new Gson().fromJson(p, MarketPriceConfig.class);
                betmp.getAllProducts().add(markerPriceConfig);
                productNames.add(markerPriceConfig.getSku());
            }

            // When walletProducts is absent, every SKU from products is used. For example,
            // products with skus a and b and no walletProducts give wallet products [a, b].
            if (eo.has("walletProducts")) {
                JSONArray walletProducts = eo.getJSONArray("walletProducts");
                for (int k = 0; k < walletProducts.length(); k++) {
                    String productName = walletProducts.getString(k);
                    betmp.getWalletProducts().add(productName);
                }
            } else {
                betmp.getWalletProducts().addAll(productNames);
            }

            // Same fallback as for walletProducts, taken from the products SKUs.
            if (eo.has("purchaseProducts")) {
                JSONArray purchaseProducts = eo.getJSONArray("purchaseProducts");
                for (int k = 0; k < purchaseProducts.length(); k++) {
                    String productName = purchaseProducts.getString(k);
                    betmp.getPurchaseProducts().add(productName);
                }
            } else {
                betmp.getPurchaseProducts().addAll(productNames);
            }

            // Subscription key to product name pairs are copied as given.
            if (eo.has(SUBSCRIPTIONS)) {
                JSONObject subscriptions = eo.getJSONObject(SUBSCRIPTIONS);
                for (Iterator<String> iter = subscriptions.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    String productName = subscriptions.getString(key);
                    betmp.getSubscriptions().put(key, productName);
                }
            }
            // Item names go into the caller's order list after the market name itself; a throw
            // part way leaves the names already added.
            ord.add(billingName);
            // Keyed by item name, so a duplicate name replaces the earlier item.
            marketBilling.list.put(billingName, betmp);
        }
        return marketBilling;
    }

    /**
     * Fills the four region and operator lists of the item and maps each comma-separated operator
     * in defaultForOperators to the item's name in the shared operatorDefaults.
     */
    private void parseEnabledParams(JSONObject mo, AbsBillingConfig betmp) throws JSONException {
        parseList(mo, "enabledRegions", betmp.enabledRegions);
        parseList(mo, "disabledRegions", betmp.disabledRegions);
        parseList(mo, "enabledOperators", betmp.enabledOperators);
        parseList(mo, "disabledOperators", betmp.disabledOperators);
        if (mo.has("defaultForOperators")) {
            String dfo = mo.getString("defaultForOperators");
            // An empty string adds nothing. Parts are not trimmed, so "a, b" maps "a" and " b".
            if (dfo.length() > 0) {
                String ops[] = dfo.split(",");
                for (String operator : ops) {
                    operatorDefaults.put(operator, betmp.name);
                }
            }
        }
    }

    /**
     * A missing key leaves the list untouched. A value that is not an array is logged and also
     * adds nothing, while a bad element part way keeps the elements already added.
     */
    private void parseList(JSONObject mo, String listName, List<String> list) throws JSONException {
        if (mo.has(listName)) {
            try {
                JSONArray jarr = mo.getJSONArray(listName);
                for (int j = 0; j < jarr.length(); j++) {
                    list.add(jarr.getString(j));
                }
            }catch (JSONException exception) {
                CrashCollector.logException(exception);
            }
        }
    }

    private ExternalBillingConfig parseExternalBilling(JSONObject mo) throws JSONException {
        // delayedLogins, list and each item's enabled, name, link, text and app are required. A
        // missing one throws to parseConfig, which logs it and leaves externalBillingConfig as it
        // was.
        ExternalBillingConfig externalBilling = new ExternalBillingConfig(mo.getInt("delayedLogins"));
        JSONArray list = mo.getJSONArray("list");

        for (int j = 0; j <  list.length(); j++) {
            JSONObject eo = (JSONObject) list.get(j);
            ExternalBillingItem betmp = new ExternalBillingItem(
                    eo.getBoolean("enabled"),
                    eo.getString("name"),
                    eo.getString("link"),
                    eo.getString("text"),
                    eo.getString("app")
            );
            parseEnabledParams(eo, betmp);
            // Keyed by name, so a duplicate name replaces the earlier item.
            externalBilling.list.put(betmp.name, betmp);
        }
        return externalBilling;
    }


    /**
     * All five keys are required; confirmType goes through ConfirmType.getById, so unknown ids
     * become NONE.
     */
    private AocConfig parseAocConfig(JSONObject mo) throws JSONException {
        AocConfig aoc = new AocConfig(
                mo.getBoolean("enabled"),
                mo.getBoolean("collectStatistics"),
                mo.getString("aocSmsVerificationCfg"),
                mo.getString("aocSmsParserCfg"),
                mo.getInt("confirmType"));
        return aoc;
    }
}
