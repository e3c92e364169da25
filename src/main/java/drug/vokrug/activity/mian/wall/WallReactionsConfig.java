/*
 * JSON-backed wall reaction settings. isEnabled holds when enabled for all, or when the region id
 * is in the list, and a missing list counts as empty. validate accepts any content.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

@SuppressWarnings("unused")
public class WallReactionsConfig implements IJsonConfig {
	
	boolean enabledForAll;
	List<String> enabledRegions;
	float commonNegativeFraction;
	float commonNegativeAlpha;
	int commonNegativeMinDownvotes;
	float myNegativeAlpha;
	boolean forbidMultipleClicks;
	
	public boolean isEnabled(String regionId) {
		return enabledForAll || enabledRegions != null && enabledRegions.contains(regionId);
	}
	
	@Override
	public boolean validate() {
		return true;
	}
}
