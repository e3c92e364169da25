/*
 * Holds four lists of present ids, split by positive or negative vote and by male or female, plus
 * an on/off flag for each vote kind; getList picks one list by those two choices.
 */
package drug.vokrug.messaging.chat.domain.config;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

public class VoteConfig implements IJsonConfig {
    public List<Long> presents_positive_for_male;
    public List<Long> presents_negative_for_male;
    public List<Long> presents_positive_for_female;
    public List<Long> presents_negative_for_female;

    public boolean positive_enabled;
    public boolean negative_enabled;

    // Every list must be present, and non-empty when its kind of vote is enabled
    @Override
    public boolean validate() {
        // Since & binds tighter than &&, each size() call runs only after its own list has passed
        // the null check, so a missing list yields false, not an exception.
        return presents_positive_for_male != null && (presents_positive_for_male.size() > 0 || !positive_enabled) &
                presents_positive_for_female != null && (presents_positive_for_female.size() > 0 || !positive_enabled) &
                presents_negative_for_male != null && (presents_negative_for_male.size() > 0 || !negative_enabled) &
                presents_negative_for_female != null && (presents_negative_for_female.size() > 0 || !negative_enabled);
    }

    /**
     * Both false falls through to presents_negative_for_female, so getList(false, false) returns
     * that list; the result is null if that list was never set.
     */
    public List<Long> getList(boolean positive, boolean male) {
        if (positive && male) return presents_positive_for_male;
        if (positive &&!male) return presents_positive_for_female;
        if (!positive && male) return presents_negative_for_male;
        return presents_negative_for_female;
    }
}
