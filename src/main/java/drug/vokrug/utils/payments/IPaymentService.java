package drug.vokrug.utils.payments;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A way to pay in the billing screens (BillingFragment's tabs): its wallet and service purchases,
 * which a store fills once it is connected, and an optional validation step.
 */
public abstract class IPaymentService {
    private String sku;
    private List<IWalletPurchase> walletPurchaseList = new ArrayList<>();
    private List<IServicePurchase> servicePurchaseList = new ArrayList<>();

    public abstract String getTitle();

    public abstract boolean isAvailable();

    public void destroy() {
    }

    protected void setSku(String sku) {
        this.sku = sku;
    }

    protected void setWalletPurchaseList(List<IWalletPurchase> walletPurchases) {
        walletPurchaseList = walletPurchases;
    }

    protected List<IWalletPurchase> getWalletPurchaseList() {
        return walletPurchaseList;
    }

    protected void setServicePurchaseList(List<IServicePurchase> servicePurchases) {
        servicePurchaseList = servicePurchases;
    }

    protected List<IServicePurchase> getServicePurchaseList() {
        return servicePurchaseList;
    }

    public List<IWalletPurchase> getWalletPurchases() {
        return walletPurchaseList;
    }

    public List<IServicePurchase> getServicePurchases(IPaidService paidService) {
        return servicePurchaseList;
    }

    public boolean needsValidation() {
        return false;
    }

    public CharSequence getValidationTitle() {
        return "";
    }

    public CharSequence getValidationSubtitle() {
        return "";
    }

    /**
     * Validates the service (a phone number, for SMS) and runs onValidated when its state changes.
     */
    public void validate(Activity activity, Runnable onValidated) {
        onValidated.run();
    }
}
