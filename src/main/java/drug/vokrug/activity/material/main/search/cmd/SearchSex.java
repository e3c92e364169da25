/*
 * Search gender options. Each option carries a localization key for its label, a short key used
 * when storing the choice, and a localization key for the search title.
 */
package drug.vokrug.activity.material.main.search.cmd;

import drug.vokrug.L10n;

public enum SearchSex {
  MALE("sex_male", "m", "search_title_male"),
  FEMALE("sex_female", "f", "search_title_female"),
  ANY("sex_any", "a", "search_title_any");

  public final String l10nKey;
  public final String prefKey;
  public final String titleL10nKey;

  SearchSex(String l10nKey, String prefKey, String titleL10nKey) {
    this.l10nKey = l10nKey;
    this.prefKey = prefKey;
    this.titleL10nKey = titleL10nKey;
  }

  /**
   * Only the exact stored keys of MALE and FEMALE are matched; null or any other value, including
   * ANY's own key, gives ANY.
   */
  public static SearchSex findByPref(String query) {
    if (query == null) {
      return ANY;
    }

    if (query.equals(MALE.prefKey)) {
      return MALE;
    }

    if (query.equals(FEMALE.prefKey)) {
      return FEMALE;
    }

    return ANY;
  }

  @Override
  public String toString() {
    // The display text is the localized label, not the enum name.
    return L10n.localize(l10nKey);
  }
}
