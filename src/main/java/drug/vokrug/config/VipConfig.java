/*
 * Resolves, for each named zone, which FragmentType each VIP feature uses. The top-level string
 * fields form a default zone, which getDefaultZone builds lazily and caches. The zones map holds
 * named overrides. Each getXType method looks up a zone, falling back to the default zone when the
 * name is absent. It then passes four candidates to getValueByPriority, which picks the first
 * non-null one.
 */
package drug.vokrug.config;

import java.util.Map;

public class VipConfig implements IJsonConfig {
    private String searchInvisible;
    private String guestInvisible;
    private String wallAd;
    private String searchAd;
    private String eventAd;
    private String settings;
    private String banner;
    private String stickers;
    private String defaultValue;

    public static final String DEFAULT_VALUE = "defaultValue";

    /**
     * Stays null until getDefaultZone first runs. After that the cached copy is kept, so later
     * changes to the top-level fields do not reach it.
     */
    private VipZone defaultZone = null;

    public boolean enabled;
    public boolean highlightOnlyForVip;

    public String fastSubscriptionIdentifier;

    public String defaultSubscriptionInShowcase;

    /**
     * Holds the named zone overrides. It must be non-null before any getXType call, because
     * getZone calls get on it directly.
     */
    Map<String, VipZone> zones;

    /**
     * Copies the nine top-level strings into a VipZone once, and returns that same object on every
     * later call.
     */
    public VipZone getDefaultZone() {
        if (defaultZone == null) {
            defaultZone = new VipZone();
            defaultZone.searchInvisible = this.searchInvisible;
            defaultZone.guestInvisible = this.guestInvisible;
            defaultZone.wallAd = this.wallAd;
            defaultZone.searchAd = this.searchAd;
            defaultZone.eventAd = this.eventAd;
            defaultZone.settings = this.settings;
            defaultZone.banner = this.banner;
            defaultZone.stickers = this.stickers;
            defaultZone.defaultValue = this.defaultValue;
        }
        return defaultZone;
    }

    public FragmentType getSearchInvisibleType(String zoneName) {
        VipZone urlZone = getZone(zoneName);
        // The priority order is: the zone's own field, then the zone's defaultValue, then the
        // top-level field, then the top-level defaultValue. For example, a zone with
        // searchInvisible null and defaultValue set uses its defaultValue, even when the top level
        // sets searchInvisible.
        return getValueByPriority(new String[]{urlZone.searchInvisible, urlZone.defaultValue, getDefaultZone().searchInvisible, getDefaultZone().defaultValue});
    }

    public FragmentType getGuestInvisibleType(String zoneName) {
        VipZone urlZone = getZone(zoneName);
        return getValueByPriority(new String[]{urlZone.guestInvisible, urlZone.defaultValue, getDefaultZone().guestInvisible, getDefaultZone().defaultValue});
    }

    public FragmentType getWallAdType(String zoneName) {
        VipZone urlZone = getZone(zoneName);
        return getValueByPriority(new String[]{urlZone.wallAd, urlZone.defaultValue, getDefaultZone().wallAd, getDefaultZone().defaultValue});
    }

    public FragmentType getSearchAdType(String zoneName) {
        VipZone urlZone = getZone(zoneName);
        return getValueByPriority(new String[]{urlZone.searchAd, urlZone.defaultValue, getDefaultZone().searchAd, getDefaultZone().defaultValue});
    }

    public FragmentType getEventAdType(String zoneName) {
        VipZone urlZone = getZone(zoneName);
        return getValueByPriority(new String[]{urlZone.eventAd, urlZone.defaultValue, getDefaultZone().eventAd, getDefaultZone().defaultValue});
    }

    public FragmentType getSettingsType(String zoneName) {
        VipZone urlZone = getZone(zoneName);
        return getValueByPriority(new String[]{urlZone.settings, urlZone.defaultValue, getDefaultZone().settings, getDefaultZone().defaultValue});
    }

    public FragmentType getBannerType(String zoneName) {
        VipZone urlZone = getZone(zoneName);
        return getValueByPriority(new String[]{urlZone.banner, urlZone.defaultValue, getDefaultZone().banner, getDefaultZone().defaultValue});
    }

    public FragmentType getStickersType(String zoneName) {
        VipZone urlZone = getZone(zoneName);
        return getValueByPriority(new String[]{urlZone.stickers, urlZone.defaultValue, getDefaultZone().stickers, getDefaultZone().defaultValue});
    }

    private VipZone getZone(String zoneName) {
        // An unknown name yields the default zone, so the first two candidates in each priority
        // list then repeat the last two.
        VipZone zone = zones.get(zoneName);
        return zone == null ? getDefaultZone() : zone;
    }

    /**
     * Returns the parse of the first non-null entry. If all four entries are null, ACTIVITY is
     * returned without parsing anything.
     */
    private FragmentType getValueByPriority(String[] priorities) {
        for (String value : priorities) {
            if (value != null) {
                return FragmentType.parse(value);
            }
        }
        return FragmentType.ACTIVITY;
    }

    @SuppressWarnings("unused")
    public static enum FragmentType {
        ACTIVITY,
        PROMO;

        public static FragmentType parse(String val) {
            return ACTIVITY;
        }
    }

    @Override
    public boolean validate() {
        return true;
    }

    /**
     * Inner class holding the same nine per-feature strings as the top level; its validate accepts
     * any content.
     */
    private class VipZone implements IJsonConfig {
        String searchInvisible;
        String guestInvisible;
        String wallAd;
        String searchAd;
        String eventAd;
        String settings;
        String banner;
        String stickers;
        String defaultValue;

        @Override
        public boolean validate() {
            return true;
        }
    }
}
