/*
 * Keeps translated labels for relationship status codes, in full and short forms, and for sex
 * codes, in static maps that loadTexts fills and the getters read. The full and short maps key the
 * same status phrases by different codes, and swapStatusCode converts between those sets.
 * Constructing an instance only reloads the shared maps.
 */
package drug.vokrug.utils;

import drug.vokrug.L10n;

import java.util.HashMap;
import java.util.Map;

public class UserInfoResources {
    private static final Map<Integer, String> fullTexts = new HashMap<>();
    /**
     * Short labels use codes 1, 2, 3 and 9 where the full map uses 6, 7, 8 and 10; codes 0, 4 and
     * 5 are shared by both.
     */
    private static final Map<Integer, String> shortTexts = new HashMap<>();
    private static final Map<String, String> sexTexts = new HashMap<>();

    public UserInfoResources() {
        loadTexts();
    }

    public static void loadTexts() {
        synchronized (fullTexts) {
            // Each map is cleared and refilled under its own lock, so calling this again replaces
            // every label with a fresh translation.
            fullTexts.clear();
            fullTexts.put(0, L10n.translateFlag("not_selected", false));
            fullTexts.put(4, L10n.translateFlag("in_active_search", false));
            fullTexts.put(5, L10n.translateFlag("all_complicated", false));
            fullTexts.put(6, L10n.translateFlag("not_married", false));
            fullTexts.put(7, L10n.translateFlag("has_friend", false));
            fullTexts.put(8, L10n.translateFlag("married", false));
            fullTexts.put(10, L10n.translateFlag("divorced", false));
        }
        synchronized (shortTexts) {
            shortTexts.clear();
            shortTexts.put(0, L10n.translateFlag("not_selected", true));
            shortTexts.put(4, L10n.translateFlag("in_active_search", true));
            shortTexts.put(5, L10n.translateFlag("all_complicated", true));
            shortTexts.put(1, L10n.translateFlag("not_married", true));
            shortTexts.put(2, L10n.translateFlag("has_friend", true));
            shortTexts.put(3, L10n.translateFlag("married", true));
            shortTexts.put(9, L10n.translateFlag("divorced", true));
        }
        synchronized (sexTexts) {
            sexTexts.clear();
            sexTexts.put("m", L10n.translate("sex_male"));
            sexTexts.put("f", L10n.translate("sex_female"));
            sexTexts.put("a", L10n.translate("sex_any"));
        }
    }

    public static String getSexText(String sex) {
        // Keys are "m", "f" and "a"; any other key, or null, gives null.
        return sexTexts.get(sex);
    }

    public static String[] getSexOptions() {
        // Only female and male, in that order; "a" is left out.
        return new String[] { sexTexts.get("f"), sexTexts.get("m")};
    }

    public static String getText(int id, boolean isShort) {
        // A code missing from the chosen map gives null: for example 6 with isShort true, whereas
        // swapStatusCode(6) gives 1, which is present.
        return isShort ? shortTexts.get(id) : fullTexts.get(id);
    }

    public static Map<Integer, String> getTexts(boolean isShort) {
        // Returns the live map, not a copy, so a later loadTexts changes what the caller holds.
        return isShort ? shortTexts : fullTexts;
    }

    // Maps a status code between the two code sets (1-3 <-> 6-8, 9 <-> 10)
    public static int swapStatusCode(int code) {
        switch (code) {
            case 1:
            case 2:
            case 3:
                return code + 5;
            case 6:
            case 7:
            case 8:
                return code - 5;
            case 9:
                return 10;
            case 10:
                return 9;
        }
        return code;
    }
}
