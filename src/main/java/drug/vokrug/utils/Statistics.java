/*
 * Reports client statistics through the stat manager from ClientCoreUtils, and does nothing
 * whenever that manager is null. Page visits come in pairs: an enter call takes a
 * "stat.page.visit" context keyed by the page name, and the matching exit call removes it and
 * registers a success labelled with the name minus "Activity" and "Fragment". Longer-lived
 * contexts sit in a three-level map of stat, target and sub. openStatContext creates one, and
 * reportStat or closeStatContext removes it and registers a success or a failure. The other
 * methods register a one-off success at once, and every key passes through statKey, which prefixes
 * "stat.".
 */
package drug.vokrug.utils;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.ralvilin.net.client.IStatManager;
import com.ralvilin.net.client.IStatManager.IStatContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class Statistics {

	/**
	 * Page visits opened by trackEnterWindow and not yet closed, keyed by the unstripped page
	 * name; entering the same page twice replaces the earlier context.
	 */
	private static final Map<String, StatisticEntry> activeEntries = Maps.newMap();
	/**
	 * Open contexts by stat name, then target, then sub (a null sub is stored as ""); inner maps
	 * are created on demand and are left in place when they become empty.
	 */
	private static final Map<String, Map<String, Map<String, IStatContext>>> statContexts = new ConcurrentHashMap<String, Map<String,Map<String,IStatContext>>>();
	
	public static void trackEnterWindow(String pageName) {
		Timber.d("trackEnterWindow %s", pageName);
		IStatManager statManager = ClientCoreUtils.getStatManager();
		if (statManager != null) {
			// If the manager returns no context, nothing is stored, so the later exit for this
			// page registers nothing.
			IStatContext context1 = statManager.getContext(statKey("page.visit"));
			if (context1 != null) {
				activeEntries.put(pageName, new StatisticEntry(pageName, context1));
			}
		}
	}
	
	public static void trackExitWindow(String pageName) {
		Timber.d("trackExitWindow %s", pageName);
		IStatManager statManager = ClientCoreUtils.getStatManager();
		if (statManager != null) {
			
			if (!activeEntries.isEmpty()) {
				// Removing the entry makes the exit one-shot: a second exit for the same page
				// finds nothing and reports nothing.
				StatisticEntry statisticEntry = activeEntries.remove(pageName);
				if (statisticEntry != null) {
					// For example "ProfileFragment" becomes "Profile"; every occurrence of either
					// word is removed, not only a suffix.
					String s = pageName.replace("Activity", "").replace("Fragment", "");
					statManager.registerSuccess(statisticEntry.context, s); 
				}
			}
		}
	}
	
	/**
	 * Начинает учёт посещения фрагмента как страницы.
	 * Парный вызов — {@link #trackExitFragment(Fragment)}.
	 */
	public static void trackEnterFragment(Fragment f) {
		Statistics.trackEnterWindow(f.getClass().getSimpleName());
	}
	
	/**
	 * @see #trackEnterFragment(Fragment)
	 */
	public static void trackExitFragment(Fragment f) {
		Statistics.trackExitWindow(f.getClass().getSimpleName());
	}
	
	public static void trackEnterActivity(Activity a) {
		Statistics.trackEnterWindow(a.getClass().getSimpleName());
	}
	
	public static void trackExitActivity(Activity a) {
		Statistics.trackExitWindow(a.getClass().getSimpleName());
	}
	
	public static void sendSessionInfo(String info) {
		IStatManager statManager = ClientCoreUtils.getStatManager();
		if (statManager != null) {
			IStatContext sc = statManager.getContext(statKey("session.info"));
			if (sc != null) {
				statManager.registerSuccess(sc, info);
			}
		}
	}
	
	/**
	 * Creates and remembers a context only when stat and target are non-empty and none is stored
	 * yet for this stat, target and sub; a repeated open keeps the first context.
	 */
	public static void openStatContext(String stat, String target, String sub) {
		IStatManager manager = ClientCoreUtils.getStatManager();
		if (manager != null) {
			if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(stat)) {
				String subCpy = sub == null ? "" : sub;
				
				
				Map<String, Map<String, IStatContext>> mapStat = statContexts.get(stat);
				if (mapStat == null) {
					mapStat = new ConcurrentHashMap<String, Map<String, IStatContext>>();
					statContexts.put(stat, mapStat);
				}
				
				Map<String, IStatContext> mapTarget = mapStat.get(target);
				if (mapTarget == null) {
					mapTarget = new ConcurrentHashMap<String, IStatContext>();
					mapStat.put(target, mapTarget);
				}
				
				IStatContext statContext = mapTarget.get(subCpy);
				if (statContext == null) {
					IStatContext sc = manager.getContext(statKey(stat));
					if (sc != null) {
						mapTarget.put(subCpy, sc);
					}
				}
			}
		}
	}
	
	/**
	 * Ends a context opened by openStatContext as a success labelled with the target; the context
	 * is removed first, so a second report gets null, and whatever removeStatContext returns is
	 * passed on, null included.
	 */
	public static void reportStat(String stat, String target, String sub) {
		IStatManager manager = ClientCoreUtils.getStatManager();
		if (manager != null) {
			IStatContext sc = removeStatContext(stat, target, sub);
			manager.registerSuccess(sc, target);
		}
	}
	
	/**
	 * Same lookup and removal as reportStat, but registers a failure instead.
	 */
	public static void closeStatContext(String stat, String target, String sub) {
		IStatManager manager = ClientCoreUtils.getStatManager();
		if (manager != null) {
			IStatContext sc = removeStatContext(stat, target, sub);
			manager.registerFailure(sc, target);
		}
	}
	
	/**
	 * Returns and forgets the stored context, or null when stat or target is empty or nothing is
	 * stored; a null sub matches a context opened with either null or "".
	 */
	private static IStatContext removeStatContext(String stat, String target, String sub) {
			IStatContext context = null;
		if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(stat)) {
			String subCpy = sub == null ? "" : sub;
			
			Map<String, Map<String, IStatContext>> mapStat = statContexts.get(stat);
			if (mapStat != null) {
				Map<String, IStatContext> mapTarget = mapStat.get(target);
				if (mapTarget != null) {
					IStatContext sc = mapTarget.remove(subCpy);
					context = sc;
				}
			}
		}
		
		return context;
	}

	/**
	 * Registers a single success under "stat." plus the name, without opening or keeping any
	 * context; the pair is also written to the debug log.
	 */
	public static void logStat(String name, String value) {
		Timber.d("%s: %s", name, value);
		IStatManager statManager = ClientCoreUtils.getStatManager();
		if (statManager != null) {
			IStatContext sc = statManager.getContext(statKey(name));
			statManager.registerSuccess(sc, value);
		}
	}
	
	public static void trackUserAction(String value) {
		logStat("user.action", value);
	}
	
	public static void trackSystemAction(String value) {
		logStat("system.action", value);
	}
	
	public static void trackPayment(PaymentActions action, PaymentResult result) {
		// The value is the two enum names joined by a dot, e.g. "present.fromWallet".
		logStat("payment", action.name() + "." + result.name());
	}

	/**
	 * Reports the value plus the bucket holding selectedValue, with ranges read as ascending lower
	 * bounds. With {18, 25, 26, 35}: 10 gives "-17", 20 gives "18-24", 25 gives "25" (a bucket one
	 * wide), and 35 or more gives "35+". An empty array reports nothing.
	 */
	public static void trackRangeStat(String name, String value, int[] ranges, int selectedValue) {
		IStatManager statManager = ClientCoreUtils.getStatManager();
		if (statManager != null) {
			if (ranges.length < 1) {
				return;
			}
			
			String range = null;
			
			if (selectedValue < ranges[0]) {
				range = "-" + String.valueOf(ranges[0] - 1);
			}
			
			for (int i=0; i<ranges.length - 1; i++) {
				if (selectedValue >= ranges[i] && selectedValue < ranges[i + 1]) {
					if (ranges[i + 1] - ranges[i] > 1) {
						range = String.valueOf(ranges[i]) + "-" + String.valueOf(ranges[i + 1] - 1);
					} else {
						range = String.valueOf(ranges[i]);
					}
				}  
			}
			
			// Reached when selectedValue is at or above the last bound, because the loop only
			// tests bounds that have a successor.
			if (range == null) {
				range = String.valueOf(ranges[ranges.length - 1]) +"+";
			}
			IStatContext sc = statManager.getContext(statKey(name));
			statManager.registerSuccess(sc, value + "." + range);
		}
	}
	
	public static void flushStats() {
		IStatManager statManager = ClientCoreUtils.getStatManager();
		if (statManager != null) {
			statManager.flush();
		}
	}
	
	/**
	 * Exposes the full key that trackSystemAction reports under.
	 */
	public static String getSystemActionKey() {
		return statKey("system.action");
	}
	
	private static String statKey(String key) {
		return "stat." + (key == null ? "" : key);
	}
	
	public static enum PaymentActions {
		voteFor,
		voteAgainst,
		present,
		buyMeetings,
		liveChat,
		sticker,
		unblockPhoto,
		buyBadge
	}
	public static enum PaymentResult {
		fromWallet,
		disagreeInPaymentChoice,
		disagreeInNeedPaymentDialog,
		agreeSendSms,
		agreePayByGoogle,
		agreePayByMtPayment,
	}
	
	private static class StatisticEntry {
		final String pageName;
		final IStatContext context;
		public StatisticEntry(String pageName, IStatContext context) {
			this.pageName = pageName;
			this.context = context;
		}
	}
	
	/**
	 * "server.reaction" contexts are keyed by conversation and reaction id: open one first, then
	 * report it on success or close it on failure.
	 */
	public static void openServerReaction(String conversationId, String reactionId) {
		openStatContext("server.reaction", conversationId, reactionId);
	}
	
	public static void reportServerReaction(String conversationId, String reactionId) {
		reportStat("server.reaction", conversationId, reactionId);
	}
	
	public static void closeServerReaction(String conversationId, String reactionId) {
		closeStatContext("server.reaction", conversationId, reactionId);
	}
}
