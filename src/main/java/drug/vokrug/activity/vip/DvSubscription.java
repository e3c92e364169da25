/*
 * Catalogue of VIP subscription periods. Each constant bundles a string id, a period, an optional
 * badge string resource and a fallback price. The week and month entries also carry a paid-service
 * code, a statistics action and localization keys for confirmation. Price and confirmation text
 * are read from Billing when Components provides one. Otherwise currency prices fall back to the
 * built-in cost, and coin or confirmation texts become empty.
 */
package drug.vokrug.activity.vip;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.billing.IPaidSubscriptionExecutor;
import drug.vokrug.billing.PaidService;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.impl.Billing;

public enum DvSubscription {
    /**
     * Only VIP_WEEK and VIP_MONTH use the long constructor. The other two leave the paid-service
     * code, payment action and confirm keys null.
     */
    VIP_WEEK  ("vip_week",    Duration.WEEK,     null,                99,  PaidService.Type.VIP_WEEK.getCode(),  Statistics.PaymentActions.vipWeek, "vip_for_coins", "vip_week_confirm_text"),
    VIP_MONTH ("vip_month",   Duration.MONTH,    R.string.vip_subscription_pop,  199, PaidService.Type.VIP_MONTH.getCode(), Statistics.PaymentActions.vipMonth, "vip_for_coins", "vip_month_confirm_text"),
    VIP_MONTH_3("vip_3_month", Duration.MONTH_3,   null,                499),
    VIP_MONTH_6("vip_6_month", Duration.MONTH_6,   R.string.vip_subscription_profitably, 899);

    public final String id;

    private Integer l10nSign;
    private Duration duration;
    private int cost;
    private String paidServiceCode;
    private Statistics.PaymentActions paymentAction;
    private String l10nKeyConfirmCaption;
    private String l10nKeyConfirmText;

    /**
     * Short constructor, used directly by the three- and six-month entries and chained from the
     * long one.
     */
    DvSubscription(String id, Duration duration, Integer l10nSign, int cost) {
        this.id = id;
        this.l10nSign = l10nSign;
        this.duration = duration;
        this.cost = cost;
    }

    DvSubscription(String id, Duration duration, Integer l10nSign, int cost, String paidServiceCode, Statistics.PaymentActions paymentAction, String l10nKeyConfirmCaption, String l10nKeyConfirmText) {
        this(id, duration, l10nSign, cost);
        this.paidServiceCode = paidServiceCode;
        this.paymentAction = paymentAction;
        this.l10nKeyConfirmCaption = l10nKeyConfirmCaption;
        this.l10nKeyConfirmText = l10nKeyConfirmText;
    }

    /**
     * Indexes by declaration order, so 0 is VIP_WEEK and 3 is VIP_MONTH_6. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DvSubscription getByValue(int v) {
        return values()[v];
    }

    /**
     * Linear search by id. It returns null when nothing matches, and a null id throws
     * NullPointerException.
     */
    public static DvSubscription getById(String id) {
        DvSubscription[] dbs = values();
        for (DvSubscription s : dbs) {
            if (id.equals(s.id)) {
                return s;
            }
        }
        return null;
    }

    public Integer getL10nSign() {
        return l10nSign;
    }

    public int getDurationTitleResId() {
        return duration.titleResId;
    }

    public Long getDurationCode() {
        return duration.code;
    }

    /**
     * Asks Billing for an executor that matches the payment class and this id. If Billing or the
     * executor is missing, it localizes the built-in cost instead; for example, VIP_MONTH with no
     * executor yields the plural of "vip_subscription_cost" for 199.
     */
    public String getPriceInCurrency(Class<?> paymentServiceClazz) {
        Billing billing = Components.getBilling();
        IPaidSubscriptionExecutor paidSubscriptionExecutor = null;
        if (billing != null) {
            paidSubscriptionExecutor = billing.getPaidSubscriptionExecutor(paymentServiceClazz, id);
        }

        if (paidSubscriptionExecutor != null) {
            return paidSubscriptionExecutor.getPrice();
        } else {
            return L10n.localizePlural("vip_subscription_cost", cost);
        }
    }

    /**
     * Returns an empty string for entries with no paid-service code, and also when Billing or the
     * paid service is unavailable.
     */
    public String getPriceInCoins() {
        if (paidServiceCode != null && !paidServiceCode.isEmpty()) {
            Billing billing = Components.getBilling();
            if (billing != null) {
                PaidService paidService = billing.getPaidService(paidServiceCode);
                if (paidService != null) {
                    return L10n.localizePlural("billing_charged_coins", paidService.getCost());
                }
            }
        }
        return "";
    }

    public String getConfirmCaption() {
        return L10n.localize(l10nKeyConfirmCaption);
    }

    /**
     * Formats the confirm key with the coin cost of the paid service. It returns an empty string
     * when Billing or the service is missing.
     */
    public String getConfirmText() {
        Billing billing = Components.getBilling();
        if (billing != null) {
            PaidService paidService = billing.getPaidService(paidServiceCode);
            if (paidService != null) {
                return L10n.localizePlural(l10nKeyConfirmText, paidService.getCost());
            }
        }
        return "";
    }

    public String getPaidServiceCode() {
        return paidServiceCode;
    }

    public Statistics.PaymentActions getPaymentAction() {
        return paymentAction;
    }

    /**
     * Period codes run from 1 for a week to 4 for six months, and getDurationCode exposes them.
     */
    private enum Duration {
        WEEK(1L, R.string.vip_subscription_duration_week),
        MONTH(2L, R.string.vip_subscription_duration_month), MONTH_3(3L, R.string.vip_subscription_duration_3_month), MONTH_6(4L, R.string.vip_subscription_duration_6_month);

        private Long code;
        private int titleResId;

        Duration(Long code, int titleResId) {
            this.code = code;
            this.titleResId = titleResId;
        }
    }

}
