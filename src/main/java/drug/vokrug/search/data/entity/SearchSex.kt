/*
 * Sex filter options, each carrying a localization key, a short preference code and a title key;
 * toString shows the localized label.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.L10n

enum class SearchSex(
        val l10nKey: String,
        val prefKey: String,
        val titleL10nKey: String)
{
    MALE("sex_male", "m", "search_title_male"),
    FEMALE("sex_female", "f", "search_title_female"),
    ANY("sex_any", "a", "search_title_any");

    companion object {
        /**
         * Any code other than "m" or "f", including null, resolves to ANY.
         */
        fun findByPref(sample: String?): SearchSex {
            return when(sample) {
                MALE.prefKey -> MALE
                FEMALE.prefKey -> FEMALE
                else -> ANY
            }
        }
    }

    override fun toString(): String {
        return L10n.localize(l10nKey)
    }
}
