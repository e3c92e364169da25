package drug.vokrug.system.component.ads.pubnative.cfg;

/**
 * Colours ("#AARRGGBB") of a feed ad's title and call-to-action button, and whether the button shows.
 */
public class AdItemAppearanceConfig {
    public String titleColor;
    public boolean buttonVisibility;
    public String buttonTextColor;
    public String buttonStrokeColor;
    public String buttonBgColor;
}
