package drug.vokrug;

import android.text.Html;

import drug.vokrug.l10n.ILocalization;

/**
 * Static, process-wide lookup. With no localization set, every call returns the key unchanged.
 */
public class L10n {

    private static ILocalization localization;

    /**
     * Passing null restores the key fallback.
     */
    public static void setLocalization(ILocalization localization) {
        L10n.localization = localization;
    }

    public static boolean hasTranslation(String key) {
        // Always false when no localization is set, even though translate still returns the key.
        return localization == null ? false : localization.hasKey(key);
    }

    public static String translate(String key) {
        return localization != null ? localization.getString(key) : key;
    }

    public static CharSequence translateHtml(String key) {
        // The key fallback is parsed as HTML as well.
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

    public static ILocalization getLocalization() {
        return localization;
    }

}
