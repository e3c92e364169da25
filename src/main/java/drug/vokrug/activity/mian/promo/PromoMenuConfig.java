/*
 * Maps region codes to promo link lists; validation fails on a null map or any invalid link, and
 * passes an empty map.
 */
package drug.vokrug.activity.mian.promo;

import drug.vokrug.system.IJsonConfig;

import java.util.List;
import java.util.Map;

public class PromoMenuConfig implements IJsonConfig {
    public Map<String, List<PromoLink>> countryNameToLinkList;

    @Override
    public boolean validate() {
        if (countryNameToLinkList != null) {
            for (Map.Entry<String, List<PromoLink>> something : countryNameToLinkList.entrySet())
                for (PromoLink promoLink : something.getValue())
                    if (!promoLink.validate())
                        return false;
            return true;
        }
        return false;
    }
}
