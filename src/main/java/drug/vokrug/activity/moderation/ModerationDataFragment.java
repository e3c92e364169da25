/*
 * Shows a portion of moderation tasks one at a time, from subject ids passed in the arguments.
 * Each view comes from ModerationDataAdapter and is swapped into the task root, and position
 * indexes the id on screen. The positive, negative and neutral buttons mark the shared Task from
 * ModerationComponent, post it on the EventBus and then advance, but only once the current content
 * has loaded. An optional showcase overlays hints on the buttons and, if present, on the tab
 * widget.
 */
package drug.vokrug.activity.moderation;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.bus.EventBus;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.BitmapFadeDrawable;
import drug.vokrug.showcase.Showcase;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.hacks.FragmentTabHostHack;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.ArrayList;

public class ModerationDataFragment extends UpdatableFragment {
	/**
	 * Subject ids from the arguments, in display order; the adapter reads the same list.
	 */
	private ArrayList<Long> subjectIds;
	private boolean showShowcaseFlag;
	/**
	 * Index of the task on screen. -1 means none is shown yet, and showNextTask increments it
	 * before reading.
	 */
	int position = -1;

	FrameLayout taskRoot;

	View buttonsPanel;
	View positiveButton;
	View negativeButton;
	View neutralButton;
	View currentView;
	Long currentSubjectId;
	private ModerationComponent moderationComponent;
	private ModerationDataAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IClientCore core = ClientCore.getInstance();

		moderationComponent = Components.getModerationComponent();

		Bundle args = getArguments();
		long[] subjectIdsArg = args.getLongArray(ARG_SUBJECT_ID);
		if (savedInstanceState != null) {
			// The saved index is lowered by one because showNextTask increments before showing. So
			// a saved 2 becomes 1 and index 2 is shown again, while a saved -1 stays -1 through
			// Math.max.
			position = Math.max(-1, savedInstanceState.getInt(STATE_POSITION) - 1);
		}
		subjectIds = Utils.toLongList(subjectIdsArg);
		ImageCacheComponent imageCache = Components.getImageCacheComponent();
		adapter = new ModerationDataAdapter(getActivity(), subjectIds, moderationComponent, imageCache,
				new RulesClickListener(this));

		showShowcaseFlag = getArguments().getBoolean(ARG_SHOW_SHOWCASE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_moderation_portion, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Views.inject(this, view);
		if (showShowcaseFlag) {
			showShowcase();
		}
		int green = getColor2(R.color.moderation_green);
		int red = getColor2(R.color.moderation_red);
		int gray = getColor2(R.color.moderation_gray);

		positiveButton.setBackgroundColor(green);
		negativeButton.setBackgroundColor(red);
		neutralButton.setBackgroundColor(gray);
		int dip8 = getResources().getDimensionPixelSize(R.dimen.dip8);
		neutralButton.setPadding(dip8, 0, dip8, 0);
		// Нижнее поле, чтобы контент вьюхи был чуть поднят над кнопками
		int height = measureHeight(buttonsPanel);

		// The panel is measured before showNextTask runs, because the adapter reads the margin
		// only when it builds a view.
		adapter.setBottomMargin(height);
		positiveButton.setOnClickListener(new PositiveClickListener(this));

		negativeButton.setOnClickListener(new NegativeClickListener(this));

		neutralButton.setOnClickListener(new NeutralClickListener(this));

		// Shows the first task, or the restored one after recreation.
		showNextTask();
	}

	/**
	 * Does nothing once the last id is shown, so the last view stays on screen after its decision.
	 * For example, with three ids and position 2 the test 3 < 3 fails.
	 */
	final void showNextTask() {
		if (position + 1 < subjectIds.size()) {
			if (currentView != null) {
				taskRoot.removeView(currentView);
			}
			currentSubjectId = subjectIds.get(++position);
			currentView = adapter.getView(position, null, taskRoot);
			taskRoot.addView(currentView);
		}
	}

	/**
	 * Called through the Otto bus when a ModerationAgreementEvent is posted while this fragment is
	 * registered.
	 */
	@Subscribe
	public void handleFirstModerationAgreement(ModerationAgreementEvent event) {
		showShowcase();
	}

	/**
	 * The hint texts depend on whether the first task has a message; with no ids, the positive and
	 * negative texts stay empty.
	 */
	private void showShowcase() {
		FragmentTabHostHack tabHost = (FragmentTabHostHack) getActivity().findViewById(android.R.id.tabhost);
		CharSequence messagePositive = "";
		CharSequence messageNegative = "";
		if (!subjectIds.isEmpty()) {
			Long subjectId = subjectIds.get(0);
			Task task = moderationComponent.getTask(subjectId);
			if (task.hasMessage()) {
				messagePositive = localizedHtml("moderation_showcase_good_msg");
				messageNegative = localizedHtml("moderation_showcase_bad_msg");
			} else {
				messagePositive = localizedHtml("moderation_showcase_good");
				messageNegative = localizedHtml("moderation_showcase_bad");
			}
		}
		Showcase sh = new Showcase(getActivity());
		sh.addHint(Gravity.TOP, negativeButton, messageNegative, R.dimen.moderation_showcase_short_arrow)
				.addHint(Gravity.TOP, neutralButton, localizedHtml("moderation_showcase_neutral"), R.dimen.moderation_showcase_long_arrow)
				.addHint(Gravity.TOP, positiveButton, messagePositive, R.dimen.moderation_showcase_short_arrow).setTitle(L10n.translate("moderation_close"));
		// The tab widget hint is added only when the activity has a view with the android tabhost
		// id.
		if (tabHost != null) {
			sh.addHint(Gravity.BOTTOM, tabHost.getTabWidget(), localizedHtml("moderation_showcase_tab_widget"),
					R.dimen.moderation_showcase_short_arrow);
		}
		sh.show();
	}

	private int getColor2(int colorRes) {
		return getResources().getColor(colorRes);
	}

	private Spanned localizedHtml(String resName) {
		return Html.fromHtml(L10n.translate(resName));
	}

	/**
	 * Measures with the display width as an exact width and the display height as an upper bound,
	 * so the result is the panel's natural height on this screen.
	 */
	private int measureHeight(View v) {
		Display d = getActivity().getWindowManager().getDefaultDisplay();
		int widthSpec = View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.AT_MOST);
		v.measure(widthSpec, heightSpec);
		return v.getMeasuredHeight();
	}

	static final String ARG_SUBJECT_ID = "subjectId";
	private static final String STATE_POSITION = "STATE_POSITION";
	private static final String ARG_SHOW_SHOWCASE = "ARG_SHOW_SHOWCASE";

	void publishNegative(Object subject) {
		Task task = prepareTask(subject, false);
		EventBus.instance.post(task);
	}

	/**
	 * prepareTask already sets positive to true; this assignment repeats the same value.
	 */
	final void publishPositive(Object argument) {
		Task task = prepareTask(argument, true);
		task.positive = true;
		EventBus.instance.post(task);
	}

	/**
	 * Marking the task processed makes ModerationComponent.sendResult skip it.
	 */
	final void publishNeutral(Object argument) {
		Task task = prepareTask(argument, true);
		task.processed = true;
		EventBus.instance.post(task);
	}

	/**
	 * Changes the Task held by ModerationComponent, not a copy. needsReload is true only on the
	 * last id: with five ids it is true at position 4.
	 */
	private Task prepareTask(Object argument, boolean value) {
		long subjectId = (Long) argument;
		Task task = moderationComponent.getTask(subjectId);
		task.positive = value;
		task.needsReload = position == subjectIds.size() - 1;
		return task;
	}

	/**
	 * Text tasks count as loaded at once. Image tasks count only when the image view holds a
	 * BitmapFadeDrawable, so clicks before the image appears are ignored.
	 */
	boolean isContentLoaded(long subjectId, View contentView) {
		Task task = moderationComponent.getTask(subjectId);
		boolean loaded;
		if (task.hasMessage()) {
			return true;
		} else {
			ImageView imageView = (ImageView) contentView.findViewById(R.id.img_moderation);
			loaded = imageView.getDrawable() instanceof BitmapFadeDrawable;
		}
		return loaded;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the index of the task on screen; onCreate lowers it by one so that this task is
		// shown again.
		outState.putInt(STATE_POSITION, position);
	}

	static class RulesClickListener implements View.OnClickListener {
		final ModerationDataFragment fragment;

		RulesClickListener(ModerationDataFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * The host activity must be a ModerationActivity for this cast to succeed.
		 */
		@Override
		public void onClick(View v) {
			((ModerationActivity) fragment.getActivity()).openDrawer();
		}
	}

	static class PositiveClickListener implements View.OnClickListener {
		final ModerationDataFragment fragment;

		PositiveClickListener(ModerationDataFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			// The click is tracked even when the content has not loaded and nothing else happens.
			Statistics.trackUserAction("moderation.click.positive");
			if (fragment.isContentLoaded(fragment.currentSubjectId, fragment.currentView)) {
				fragment.publishPositive(fragment.currentSubjectId);
				fragment.showNextTask();
			}
		}
	}

	static class NegativeClickListener implements View.OnClickListener {
		final ModerationDataFragment fragment;

		NegativeClickListener(ModerationDataFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			Statistics.trackUserAction("moderation.click.negative");
			if (fragment.isContentLoaded(fragment.currentSubjectId, fragment.currentView)) {
				fragment.publishNegative(fragment.currentSubjectId);
				fragment.showNextTask();
			}
		}
	}

	static class NeutralClickListener implements View.OnClickListener {
		final ModerationDataFragment fragment;

		NeutralClickListener(ModerationDataFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			Statistics.trackUserAction("moderation.click.neutral");
			if (fragment.isContentLoaded(fragment.currentSubjectId, fragment.currentView)) {
				fragment.publishNeutral(fragment.currentSubjectId);
				fragment.showNextTask();
			}
		}
	}
}
