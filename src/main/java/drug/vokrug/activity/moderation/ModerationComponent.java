/*
 * Keeps the client side of moderation. It fetches portions of tasks from the server and parses
 * them into Task objects, which it stores both in a map by subject id and in per-queue-type lists.
 * Each load result and each decision failure is reported as a ModerationLoadResult on the
 * EventBus. Agreement and refusal commands change the user's moderator status, which is cached
 * here and mirrored into AppStateComponent. The score and the suggestion flag are written only by
 * runnables posted with ThreadingUtils.runOnMainThread, and isSuggestionReceived asserts the main
 * thread. Feature switches, highlight words and the deny limit come from a ModerationConfig parsed
 * once in the constructor.
 */
package drug.vokrug.activity.moderation;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.Iterator;

import drug.vokrug.activity.moderation.cmd.GetModerationTasksCommand;
import drug.vokrug.activity.moderation.cmd.ModerateionAgreementCommand;
import drug.vokrug.activity.moderation.cmd.ModerationDecisionCommand;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.bus.IEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Клиентская поддержка функции модерации.
 *
 */
@UserScope
public class ModerationComponent extends CoreComponent implements IEvent, IModerationUseCases {
	/**
	 * Reason codes carried by ModerationLoadResult. Server error codes are cast from long to int
	 * and passed through unchanged, so a listener compares them against these values.
	 */
	public static final int REASON_OK = 0;
	public static final int REASON_DISABLED = 10;
	public static final int REASON_WRONG_PRIVILEGIES = 11;
	public static final int REASON_BAD_MODER = 12;
	public static final int REASON_TIME_OUT = 13;
	public static final int REASON_UNAVAILABLE = 14;
	/**
	 * Set locally rather than by the server: PortionCallback posts it when a successful response
	 * parses to no tasks.
	 */
	public static final int REASON_EMPTY_RESPONSE = -2;

	/**
	 * Holds every task loaded so far, keyed by subject id. removeTasks empties only the queue
	 * lists, so getTask still finds a task after it leaves its queue.
	 */
	final Map<Long, Task> allTasks = new HashMap<Long, Task>();
	/**
	 * getQueue creates each list on first use, one list per queue type.
	 */
	private final Map<Integer, List<Task>> queueTypeToQueue = new HashMap<Integer, List<Task>>();
	private IClientCore core;
	private Context ctx;
	private AppClientComponent client;
	private UsersRepository users;
	private final ModerationConfig cfg;
	private PreferencesComponent prefs;
	private final AppStateComponent state;
	/**
	 * Written only by SetSuggestionReceivedRunnable and read by isSuggestionReceived, both on the
	 * main thread.
	 */
	boolean suggestionReceived;
	/**
	 * Null until the first portion reports a score; loadPortion passes whether it is still null to
	 * the request.
	 */
	Long currentScore;
	/**
	 * Cached from AppStateComponent at construction; setIsModerator keeps the two in step.
	 */
	private boolean isModerator;

	@Inject
	public ModerationComponent(IClientCore core, Context ctx, AppClientComponent client, UsersRepository users,
	                           PreferencesComponent prefs, AppStateComponent stateComponent) {
		this.core = core;
		this.ctx = ctx;
		this.client = client;
		this.users = users;
		this.prefs = prefs;
		this.state = stateComponent;
		this.isModerator = state.isModerator();
		cfg = Config.MODERATION3_CONFIG.parseJsonConfig(ModerationConfig.class);
	}

	public boolean isModerator() {
		return isModerator;
	}

	/**
	 * Each discard raises the stored deny count. Once the count reaches cfg.denyCount, this
	 * discard and every later one sends a refusal with no callback. For example, with denyCount 3
	 * the third call tracks "moderation.discard3" and sends the command.
	 */
	public void discard() {
		int denyCount = prefs.addModerationDeny();
		Statistics.trackUserAction("moderation.discard" + denyCount);
		if (denyCount >= cfg.denyCount) {
			new ModerateionAgreementCommand(false).send();
		}
	}

	/**
	 * When the server reports success, the callback clears the suggestion, requests moderator
	 * status and then runs rn on the main thread. Only onSuccess is overridden, so rn runs only on
	 * success.
	 */
	public void agree(final Runnable rn) {
		new ModerateionAgreementCommand(true).send(new AgreementCallback(this, rn));
	}

	/**
	 * Tasks already marked processed, as neutral ones are, are never sent. Only failures come
	 * back, through DecisionCallback as a failed ModerationLoadResult.
	 */
	public void sendResult(final Task task, final int queueType) {
		if (!task.processed) {
			new ModerationDecisionCommand(task).send(new DecisionCallback(this, queueType));
		}
	}

	/**
	 * Получение задачи из системы по её id
	 */
	public Task getTask(long subjectId) {
		return allTasks.get(subjectId);
	}

	/**
	 * Загружает очередную порцию задач на модерацию.
	 * Результат работы уйдет в события.
	 */
	public void loadPortion(final int queueType) {
		// The first argument stays true until a score has been stored.
		final GetModerationTasksCommand cmd = new GetModerationTasksCommand(currentScore == null, cfg.cmdType);
		// Results arrive in PortionCallback, which fills allTasks and the queue for queueType
		// before posting the event.
		cmd.send(new PortionCallback(this, queueType));
	}

	final List<Task> getQueue(int queueType) {
		List<Task> queue = queueTypeToQueue.get(queueType);
		if (queue == null) {
			queue = new ArrayList<Task>();
			queueTypeToQueue.put(queueType, queue);
		}
		return queue;
	}

	/**
	 * A bad-moderator reason revokes moderator status before the event is posted, so listeners
	 * already see the updated state.
	 */
	final void publishResult(boolean success, int queueType, int reason) {
		if (reason == REASON_BAD_MODER) {
			setIsModerator(false);
		}
		EventBus.instance.post(new ModerationLoadResult(success, queueType, reason));
	}

	/**
	 * Expects data[0] to hold one collection per task. Each collection gives a Long array of three
	 * values, then the user info record, then an optional text.
	 */
	public List<Task> parse(Object[] data) {
		if (data == null) {
			return Collections.emptyList();
		}

		// With three or more elements the score is data[2] negated, so 5 is stored as -5. With
		// exactly two elements it is data[1] unchanged, and with one the stored score is left
		// alone.
		if (data.length >= 3) {
			Long score = (Long) data[2];
			score = -score;
			setCurrentScore(score);
		} else if (data.length >= 2) {
			Long score = (Long) data[1];
			setCurrentScore(score);
		}


		List<Task> result = new ArrayList<>();

		CollectionWrapper portion = (CollectionWrapper) data[0];
		Iterator i1 = portion.iterator();
		while (i1.hasNext()) {
			CollectionWrapper photo = (CollectionWrapper) i1.next();
			Iterator i2 = photo.iterator();

			Long[] taskInfo = (Long[]) i2.next();
			UserInfo info = UserInfoFactory.getInstance().loadUserInfo(i2.next());
			SpannableString text = null;
			if (i2.hasNext()) {
				text = parseKeywords((String) i2.next());
			}

			// A task is kept only if it has text or its user has a non-zero photo id. Anything
			// else is logged and dropped, so the result can be shorter than the portion.
			if (text != null || info.getPhotoId() != 0) {
				Task task = new Task(
						taskInfo[0],
						taskInfo[1],
						taskInfo[2],
						info, text);
				result.add(task);
			} else {
				Log.d("ModerationComponent", "skip task");
			}
		}
		return result;
	}


	/**
	 * Smileys are rendered first. Then each configured word is compiled as a regular expression
	 * and matched against a lower-cased copy of the text, and matches are highlighted at the same
	 * indices on the spannable.
	 */
	private SpannableString parseKeywords(String str) {
		SpannableString text = MessageBuilder.build(ctx, str, MessageBuilder.BuildType.SMILES);

		List<String> filterString = cfg.words;
		String sourceStr = text.toString().toLowerCase();
		for (String pstr : filterString) {
			Pattern p = Pattern.compile(pstr);
			Matcher m = p.matcher(sourceStr);
			createSpans(text, m);
		}

		if (cfg.spanDigits) {
			// Matches runs of three or more digits: in "call 555 now" the span covers indices 5 to
			// 8, while a lone "12" gets none.
			Pattern p = Pattern.compile("\\d{3,}");
			Matcher m = p.matcher(sourceStr);
			createSpans(text, m);
		}
		return text;
	}

	/**
	 * Adds one background span per match. Overlapping matches from different patterns each get
	 * their own span.
	 */
	private void createSpans(SpannableString text, Matcher m) {
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			text.setSpan(new BackgroundColorSpan(0xffffedac), start, end,
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
	}

	/**
	 * The write is posted to the main thread, so getCurrentScore may still return the old value
	 * right after this returns.
	 */
	public void setCurrentScore(final Long score) {
		ThreadingUtils.runOnMainThread(new SetScoreRunnable(this, score));
	}

	/**
	 * Does nothing when isModerationEnabled is false.
	 */
	public void makeModerator() {
		if (isModerationEnabled()) {
			ThreadingUtils.runOnMainThread(new MakeModeratorRunnable(this));
		}
	}

	/**
	 * Updates the cached flag and AppStateComponent together so isModerator and the stored state
	 * agree.
	 */
	final void setIsModerator(boolean b) {
		isModerator = b;
		state.setIsModerator(b);
	}


	@Override
	public void destroy() {
	}

	/**
	 * Ignored when moderation is disabled, so in that case AgreedRunnable cannot clear the flag.
	 */
	public void setSuggestionReceived(final boolean received) {
		if (isModerationEnabled()){
			ThreadingUtils.runOnMainThread(new SetSuggestionReceivedRunnable(this, received));
		}
	}

	/**
	 * True only when cfg.enabled is set and the disabled-version list does not contain the version
	 * string checked here.
	 */
	private boolean isModerationEnabled() {
		boolean isEnabledModerationEnabled  = true;
		List<String> disabledVersions = cfg.disabledVersions;
		if (disabledVersions.contains("2.7.3")) {
			// модерация отключена для этой версии клиента
			isEnabledModerationEnabled = false;
		}

		boolean enabled = cfg.enabled;
		return enabled && isEnabledModerationEnabled;
	}

	/**
	 * The drawer's moderation item: a pending suggestion, or a moderator.
	 */
	@Override
	public boolean showModeration() {
		return isSuggestionReceived() || isModerator();
	}

	public boolean isSuggestionReceived() {
		Assert.assertMainThread();
		return suggestionReceived;
	}

	public Long getCurrentScore() {
		return currentScore;
	}

	/**
	 * Returns a copy of the queue and empties the original; the tasks stay in allTasks.
	 */
	public List<Task> removeTasks(int queueType) {
		List<Task> src = getQueue(queueType);
		List<Task> tasks = new ArrayList<>(src);
		src.clear();
		return tasks;
	}

	/**
	 * Creates an empty queue for queueType if none exists yet.
	 */
	public boolean isEmpty(int queueType){
		return getQueue(queueType).isEmpty();
	}

	static class AgreementCallback extends OptionalOnCommandParseFinished {
		final ModerationComponent component;
		final Runnable runnable;

		AgreementCallback(ModerationComponent component, Runnable runnable) {
			this.component = component;
			this.runnable = runnable;
		}

		@Override
		public void onSuccess(long command, Object[] data) {
			ThreadingUtils.runOnMainThread(new AgreedRunnable(this));
		}

		/**
		 * The suggestion is cleared and moderator status requested before the caller's runnable
		 * runs.
		 */
		static class AgreedRunnable implements Runnable {
			final AgreementCallback callback;

			AgreedRunnable(AgreementCallback callback) {
				this.callback = callback;
			}

			@Override
			public void run() {
				callback.component.setSuggestionReceived(false);
				callback.component.makeModerator();
				callback.runnable.run();
			}
		}
	}

	static class DecisionCallback extends OptionalOnCommandParseFinished {
		final ModerationComponent component;
		final int queueType;

		DecisionCallback(ModerationComponent component, int queueType) {
			this.component = component;
			this.queueType = queueType;
		}

		/**
		 * Only errors are reported. A successful decision posts no event, and a timeout is left to
		 * the base class.
		 */
		@Override
		public void onError(long status) {
			component.publishResult(false, queueType, (int) status);
		}
	}

	static class PortionCallback implements Command.OnParseFinished {
		final ModerationComponent component;
		final int queueType;

		PortionCallback(ModerationComponent component, int queueType) {
			this.component = component;
			this.queueType = queueType;
		}

		@Override
		public void onSuccess(long command, Object[] data) {
			// New tasks are indexed by subject id before they are appended, so a listener of the
			// event can resolve any queued id with getTask.
			List<Task> newTasks = component.parse(data);
			if (newTasks.isEmpty()) {
				component.publishResult(true, queueType, ModerationComponent.REASON_EMPTY_RESPONSE);
			} else {
				for (Task task : newTasks) {
					component.allTasks.put(task.subjectId, task);
				}
				component.getQueue(queueType).addAll(newTasks);
				component.publishResult(true, queueType, ModerationComponent.REASON_OK);
			}
		}

		@Override
		public void onTimeout() {
			// Timeouts use REASON_TIME_OUT, while errors pass the server's own code through.
			component.publishResult(false, queueType, ModerationComponent.REASON_TIME_OUT);
		}

		@Override
		public void onError(long code) {
			component.publishResult(false, queueType, (int) code);
		}
	}

	static class SetScoreRunnable implements Runnable {
		final ModerationComponent component;
		final Long score;

		SetScoreRunnable(ModerationComponent component, Long score) {
			this.component = component;
			this.score = score;
		}

		@Override
		public void run() {
			component.currentScore = score;
		}
	}

	static class MakeModeratorRunnable implements Runnable {
		final ModerationComponent component;

		MakeModeratorRunnable(ModerationComponent component) {
			this.component = component;
		}

		@Override
		public void run() {
			component.setIsModerator(true);
		}
	}

	static class SetSuggestionReceivedRunnable implements Runnable {
		final ModerationComponent component;
		final boolean received;

		SetSuggestionReceivedRunnable(ModerationComponent component, boolean received) {
			this.component = component;
			this.received = received;
		}

		@Override
		public void run() {
			component.suggestionReceived = received;
		}
	}

	/**
	 * Posted for every portion load outcome and for each decision error. Success with
	 * REASON_EMPTY_RESPONSE means the server answered but no task survived parsing.
	 */
	public static final class ModerationLoadResult implements IEvent {
		public final boolean success;
		public final int queueType;
		public final int reason;

		public ModerationLoadResult(boolean success, int queueType, int reason) {
			this.success = success;
			this.queueType = queueType;
			this.reason = reason;
		}
	}
}
