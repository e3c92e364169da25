/*
 * Static facade over one shared ILocalization. Every lookup is passed to it, and while none is set
 * the string methods return the key unchanged, hasTranslation is false and the language comes from
 * the device. Most localize methods forward to a translate counterpart. The others build keys for
 * walls and subscriptions, or work out the plural form themselves.
 */
package drug.vokrug;

import android.text.Html;

import drug.vokrug.l10n.ILocalization;

import java.text.MessageFormat;
import java.util.Locale;

public class L10n {

    /**
     * Static and unsynchronized, so setLocalization replaces it for every caller at once.
     */
    private static ILocalization localization;

    public static void setLocalization(ILocalization localization) {
        L10n.localization = localization;
    }

    public static boolean hasTranslation(String key) {
        return localization == null ? false : localization.hasKey(key);
    }

    public static String translate(String key) {
        return localization != null ? localization.getString(key) : key;
    }

    /**
     * Without a localization, the key itself is parsed as HTML.
     */
    public static CharSequence translateHtml(String key) {
        return Html.fromHtml(translate(key));
    }

    public static String translateArg(String key, String arg) {
        return localization != null ? localization.formatWithArg(key, arg) : key;
    }

    public static String translateFormat(String key, Object... args) {
        return localization != null ? localization.format(key, args) : key;
    }

    public static String translateFlag(String key, boolean flag) {
        return localization != null ? localization.getByFlag(key, flag) : key;
    }

    public static String translateFlagFormat(String key, boolean flag, Object... args) {
        return localization != null ? localization.formatByFlag(key, flag, args) : key;
    }

    public static String translateCount(String key, int count) {
        return localization != null ? localization.getPlural(key, count) : key;
    }

    public static String translateCountFormat(String key, int count, Object... args) {
        return localization != null ? localization.formatPlural(key, count, args) : key;
    }

    public static boolean hasKey(String key) {
        return hasTranslation(key);
    }

    public static String localize(String key) {
        return translate(key);
    }

    /**
     * Menu titles are localization keys: each item's title becomes its translation.
     */
    public static void localize(android.view.Menu menu) {
        // Only top-level items are visited, so the items inside a submenu keep their titles.
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            item.setTitle(localize(String.valueOf(item.getTitle())));
        }
    }

    public static String localize(String key, Object... args) {
        return translateFormat(key, args);
    }

    public static CharSequence localizeHtml(String key) {
        return translateHtml(key);
    }

    public static String localizePlural(String key, int count) {
        return translateCount(key, count);
    }

    public static String localizePlural(String key, int count, Object... args) {
        return translateCountFormat(key, count, args);
    }

    /**
     * The plural form for count, showing count shortened as StringUtils.formatAndTruncateNumber
     * does (12345 as "12.3К", or "12К" without the decimal).
     */
    public static String localizePluralTruncated(String key, long count, boolean withDecimal) {
        if (localization == null || !localization.hasKey("format.rule.plural")) {
            return key;
        }
        // The rule text is a MessageFormat pattern that receives count, count % 10 and count %
        // 100; for 12345 these are 12345, 5 and 45. Its output must parse as an int, or a
        // NumberFormatException is thrown.
        int pluralIndex = Integer.parseInt(MessageFormat.format(translate("format.rule.plural"), count, count % 10, count % 100));
        // The pattern for the key receives two arguments, in this order: the shortened number,
        // then the plural index.
        return localization.format(key, StringUtils.INSTANCE.formatAndTruncateNumber(count, withDecimal), pluralIndex);
    }

    public static String localizeSex(String key, boolean male) {
        return translateFlag(key, male);
    }

    public static String localizeSex(String key, boolean male, Object... args) {
        return translateFlagFormat(key, male, args);
    }

    /**
     * A wall text: "wall_<case>_<themeCode>" for a themed wall that has its own text, else the
     * common "wall_<case>".
     */
    public static String localizeWall(String themeCode, WallLocalizationCase wallCase) {
        // Locale.ROOT keeps the lowercased case name the same whatever the device locale. A null
        // or empty theme code goes straight to the common key.
        String key = "wall_" + wallCase.name().toLowerCase(Locale.ROOT);
        if (themeCode != null && !themeCode.isEmpty() && hasTranslation(key + "_" + themeCode)) {
            return translate(key + "_" + themeCode);
        }
        return translate(key);
    }

    public static String localizeSubscriptionTitle(Object subscriptionId) {
        // The id is joined in as text, so id 3 looks up subscription_3_title.
        return translate("subscription_" + subscriptionId + "_title");
    }

    public static String localizeSubscriptionSubtitle(Object subscriptionId) {
        return translate("subscription_" + subscriptionId + "_subtitle");
    }

    public static String localizeSubscriptionInfo(Object subscriptionId) {
        return translate("subscription_" + subscriptionId + "_info");
    }

    /**
     * The language of the texts; the device's while no localization is set.
     */
    public static String getDefaultLanguage() {
        return localization != null ? localization.getLanguage() : Locale.getDefault().getLanguage();
    }

    public static ILocalization getLocalization() {
        return localization;
    }

}
