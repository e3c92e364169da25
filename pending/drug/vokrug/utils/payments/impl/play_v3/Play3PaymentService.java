/*
 * A concrete billing service that sends the storeName given at construction as the verification
 * key. It reports itself unavailable in any region listed in
 * Config.PLAY3_BILLING_DISABLED_REGIONS, whatever the helper state.
 */
package drug.vokrug.utils.payments.impl.play_v3;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;

import java.util.Map;
import java.util.Set;

import org.onepf.oms.OpenIabHelper;

public class Play3PaymentService extends IABPaymentService {
    final String storeKey;

    private final CurrentUserInfo userInfo;

    public Play3PaymentService(OpenIabHelper helper, Map<String, IABPurchaseHolder> holders, Set<String> skus, String storeName, CurrentUserInfo userInfo) {
        super(helper, holders, skus);
        this.storeKey = storeName;
        this.userInfo = userInfo;
    }

    @Override
    protected String getStoreKey() {
        return storeKey;
    }

    @Override
    public boolean isAvailable() {
        // A blocked region wins even after setup succeeded; with a list of ["X"] and region key
        // "X", this returns false.
        return isRegionBlocked(userInfo.getRegionKey()) ? false : super.isAvailable();
    }

    private boolean isRegionBlocked(String regionKey) {
        // Uses exact, case-sensitive equality, so an empty list blocks no region.
        for (String region : Config.PLAY3_BILLING_DISABLED_REGIONS.asStringList()) {
            if (region.equals(regionKey)) return true;
        }
        return false;
    }
}
