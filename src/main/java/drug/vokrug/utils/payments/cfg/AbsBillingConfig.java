/*
 * Shared base for billing entries: an enabled flag, a name, and the region and operator allow and
 * deny lists that parseEnabledParams fills after construction.
 */
package drug.vokrug.utils.payments.cfg;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBillingConfig {

	public final boolean enabled;
	public final String name;
	public final List<String> enabledRegions = new ArrayList<String>();
	public final List<String> disabledRegions = new ArrayList<String>();
	public final List<String> enabledOperators = new ArrayList<String>();
	public final List<String> disabledOperators = new ArrayList<String>();

	public AbsBillingConfig(boolean enabled, String name) {
		this.enabled = enabled;
		this.name = name;
	}
}
