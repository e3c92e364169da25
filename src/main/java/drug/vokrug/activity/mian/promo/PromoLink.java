/*
 * A weighted promo link read from JSON config; validate accepts it only with link, title and
 * positive weight.
 */
package drug.vokrug.activity.mian.promo;

import drug.vokrug.system.IJsonConfig;

public class PromoLink implements IJsonConfig {
    public String link;
    public String title;
    public int weight;
    /**
     * Set by PromoMenu.pickWeighted to the running weight total up to and including this link.
     */
    int sumBefore; // used by picker

    @Override
    public boolean validate() {
        return link != null && title != null && weight > 0;
    }
}
