/*
 * Eight constants naming wall localization cases, in declaration order.
 */
package drug.vokrug

enum class WallLocalizationCase {
    RULE_ATTENTION,
    GEO_DEMAND,
    SETTINGS_TITLE,
    SETTINGS_SUBTITLE,
    HINT,
    RULE_PORN,
    RULE_VIOL,
    RULE_AD
}
