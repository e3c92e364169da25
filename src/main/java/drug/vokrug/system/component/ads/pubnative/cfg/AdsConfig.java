package drug.vokrug.system.component.ads.pubnative.cfg;

import java.util.List;

/**
 * The native ads config (Config.NATIVE_AD, parsed from JSON): which holders to weigh, where feed ads go
 * and how they look.
 */
public class AdsConfig {
    public boolean enabled;
    public boolean eventsEnabled;
    public boolean wallEnabled;
    public int eventsFrequency;
    public int wallFrequency;
    public String callImpressionEventAd;
    public String callImpressionWallAd;
    public String emptyDescriptionReplacement;
    public boolean trackInstall;
    public List<HolderWeight> holderWeights;
    public AdItemAppearanceConfig wallAdStyle;
    public AdItemAppearanceConfig eventAdStyle;
    public RequestConfig requestStrategy;
    public ZonesConfig zones;
}
