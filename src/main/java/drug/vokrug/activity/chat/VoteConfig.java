/*
 * JSON-loaded config of present id lists for positive and negative votes, split by male and
 * female; getList picks one by vote direction and gender, for example getList(false, true) returns
 * presents_negative_for_male.
 */
package drug.vokrug.activity.chat;

import drug.vokrug.system.IJsonConfig;

import java.util.List;

public class VoteConfig implements IJsonConfig {

	public boolean positive_enabled;
	public boolean negative_enabled;
	
	public List<Long> presents_positive_for_male;
	public List<Long> presents_positive_for_female;
	
	public List<Long> presents_negative_for_male;
	public List<Long> presents_negative_for_female;
	
	@Override
	public boolean validate() {
		// Every list must be non-null, and must be non-empty only when its vote direction is
		// enabled: with negative_enabled false, empty negative lists pass, but a null one still
		// fails.
		boolean result = true;
		
		result &= presents_positive_for_male != null && (presents_positive_for_male.size() > 0 || !positive_enabled);
		result &= presents_positive_for_female != null && (presents_positive_for_female.size() > 0 || !positive_enabled);
		result &= presents_negative_for_male != null && (presents_negative_for_male.size() > 0 || !negative_enabled);
		result &= presents_negative_for_female != null && (presents_negative_for_female.size() > 0 || !negative_enabled);
		
		return result;
	}
	
	public List<Long> getList(boolean vote_for, boolean is_male) {
		List<Long> result;
		
		if (vote_for && is_male) {
			result = presents_positive_for_male;
		} else if (vote_for && !is_male) {
			result = presents_positive_for_female;
		} else if (!vote_for && is_male) {
			result = presents_negative_for_male;
		} else {
			result = presents_negative_for_female;
		}
		
		return result;
	}

}
