package drug.vokrug.utils;

/**
 * Добавляет общий префикс к событиям статистики.
 * Использование 
 * {@code
 * 
 * final StatTracker trackerProfile = new StatTracker("profile");
 * api.send(...).addOnResult(new OnResult<...>() {
 * 		public void handle(ApiCallResolution<...> resolution) {
 * 			switch(resolution.getResolutionType()) {
 * 			case SUCCESS: 
 * 				trackerProfile.track("getInfo1", "Success1");
 * 			break;
 * 			case ERROR: 
 * 				trackerProfile.track("getInfo1", "Error");
 * 			break;
 * 			case TIMEOUT: trackerProfile.track("getInfo1", "Timeout");
 * 			break;
 * 			}
 * 		}
 * });
 * 
 * }
 */
public class StatTracker {
	private final String prefix;
	
	public StatTracker(String prefix) {
		this.prefix = prefix;
	}
	
	/**
	 * Produces the prefix "group.section"; for example, ("a", "b") gives "a.b".
	 */
	public StatTracker(String group, String section) {
		prefix = group + "." + section;
	}
	
	public void track(String action) {
		Statistics.trackUserAction(prefix + "." + action);
	}
	
	/**
	 * new StatTracker("profile").track("getInfo1", "Error") sends "profile.getInfo1.Error".
	 */
	public void track(String action, String details) {
		Statistics.trackUserAction(prefix + "." + action + "." + details);
	}
	
	/** {@link #track(String)} under the name that screens call. */
	public void userAction(String action) {
		track(action);
	}

	public void trackSystem(String action) {
		Statistics.trackSystemAction(prefix + "." + action);
	}
}
