/*
 * JSON config entry for a store product, valid only with a non-null id and a positive cost.
 */
package drug.vokrug.utils.payments.impl.bazar;

import drug.vokrug.system.IJsonConfig;

public class Sku implements IJsonConfig {

    public String id;
    public int cost;

    @Override
    public boolean validate() {
        return id != null && cost > 0;
    }
}
