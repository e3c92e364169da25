package drug.vokrug.utils.payments;

import java.io.Serializable;

/**
 * A paid service of the billing screens (Present*, BillingFragment): its code and its cost in coins.
 */
public class IPaidService implements Serializable {
    private final String code;
    private final int cost;

    public IPaidService(String code, int cost) {
        this.code = code;
        this.cost = cost;
    }

    public String getCode() {
        return code;
    }

    public int getCost() {
        return cost;
    }
}
