package drug.vokrug.activity;

import drug.vokrug.L10n;

    /**
     * code is the JSON form; labelKey is translated for display and titleKey names the title text.
     */
    public enum SearchParams2$Sex {
        MALE("sex_male", "m", "search_title_male"),
        FEMALE("sex_female", "f", "search_title_female"),
        ANY("sex_any", "a", "search_title_any");

        public final String labelKey;
        public final String code;
        public final String titleKey;

        SearchParams2$Sex(String labelKey, String code, String titleKey) {
            this.labelKey = labelKey;
            this.code = code;
            this.titleKey = titleKey;
        }

        /**
         * null or any unknown code maps to ANY, so this never throws.
         */
        public static SearchParams2$Sex fromCode(String aCode) {
            return (aCode == null) ? ANY : (aCode.equals(MALE.code)) ? MALE :
                    (aCode.equals(FEMALE.code) ? FEMALE : ANY);
        }


        @Override
        public String toString() {
            return L10n.translate(labelKey);
        }
    }
