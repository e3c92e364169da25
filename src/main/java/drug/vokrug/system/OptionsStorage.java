/*
 * Two-level map of on/off flags keyed by option pairs of {group, id}, held in a lazily created
 * singleton. Options never set read as enabled, and markOption turns one off.
 */
package drug.vokrug.system;

import drug.vokrug.system.command.MarkOptionCommand;

import java.util.HashMap;
import java.util.Map;

public class OptionsStorage {
	private static OptionsStorage instance;
	public static final Long[] OPTION_DEFAULT = { 0L, 1L };
	public static final Long[] OPTION_ALT = { 0L, 4L };

	private final Map<Long, Map<Long, Boolean>> values;

	private OptionsStorage() {
		this.values = new HashMap<Long, Map<Long,Boolean>>();
	}

	public synchronized static OptionsStorage getInstance() {
		if (instance == null) instance = new OptionsStorage();
		return instance;
	}

	/**
	 * option needs at least two elements. For example, OPTION_ALT {0, 4} is stored under
	 * values[0][4], and the inner map is created on first use.
	 */
	public void setValue(Long[] option, Boolean value) {
		Long key1 = option[0];
		Long key2 = option[1];
		Map<Long, Boolean> subMap = values.get(key1);
		if (subMap == null) {
			subMap = new HashMap<Long, Boolean>();
			values.put(key1, subMap);
		}
		subMap.put(key2, value);
	}

	public void markOption(Long[] option) {
		MarkOptionCommand marker = new MarkOptionCommand(option);
		marker.send();
		// The command is sent before the local flag flips to false.
		setValue(option, false);
	}

	public boolean isEnabled(Long[] option) {
		// Defaults to true, so isEnabled(OPTION_DEFAULT) is true until markOption(OPTION_DEFAULT)
		// runs.
		boolean result = true;
		Map<Long, Boolean> subMap = values.get(option[0]);
		if (subMap != null) {
			Boolean b = subMap.get(option[1]);
			if (b != null) {
				result = b.booleanValue();
			}
		}
		return result;
	}
}
