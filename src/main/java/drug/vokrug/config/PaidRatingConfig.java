/*
 * Holds paid rating settings with their defaults. validate accepts only a non-null region config
 * and a positive VIP score multiplier.
 */
package drug.vokrug.config;

public class PaidRatingConfig implements IJsonConfig {
    public RegionConfig regions = new RegionConfig();
    public int vipScoreMultiplier = 2;
    public int ratingPurchaseScore = 7;
    public boolean highlightMenu = false;

    public boolean validate() {
        return regions != null && vipScoreMultiplier > 0;
    }
}
