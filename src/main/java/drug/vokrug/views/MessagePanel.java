/*
 * Builds a message composer from one inflated layout: a text input, a smile button that opens a
 * SmileKeyboard, a send button with an optional cost badge, and a snack bar that can stand in for
 * the panel. Settings come from XML attributes or defaults, and each setter replays them through
 * applyInputSettings. Every edit goes to updateSendButton. That method either enables and dims the
 * send button by the length rules, or, for a rich listener with the attach option on, turns an
 * empty input's send button into an attach icon. A send tap or the keyboard's action key flies the
 * button away, and only at the end of that animation is the text handed to the OnSendText
 * listener. The nested static listeners each hold the panel and read its package-visible fields.
 */
package drug.vokrug.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.dagger.Components;
import drug.vokrug.L10n;
import drug.vokrug.system.Config;
import drug.vokrug.system.config.ProfileMessagePanelAttachButtonExperiment;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.smile.SmileKeyboard;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.uikit.widget.keyboard.SmilesTextWatcher;
import drug.vokrug.utils.sticker.OnSendRichMessage;

import fr.im.R;

public class MessagePanel extends FrameLayout {

	/**
	 * Filled by MessagePanel$$ViewInjector after inflation; in edit mode injection is skipped, so
	 * these stay null there.
	 */
	View root;
	EditText input;
	ImageButton smileButton;
	View sendButton;
	ImageView sendIcon;
	TextView costText;
	View costContainer;
	View snackBar;
	TextView snackBarTitle;
	TextView snackBarButton;

	private SmilesTextWatcher smilesWatcher;
	/**
	 * Level drawable: 0 while the smile keyboard is closed, 1 or 2 while it is open.
	 */
	Drawable smileButtonDrawable;
	/**
	 * Null whenever no smile keyboard has been created or the last one was dismissed.
	 */
	SmileKeyboard smileKeyboard;
	OnSendText sendListener;
	Runnable smilesClickAction;

	private String hintKey;
	private int inputType;
	// Limits
	private int minLength;
	/**
	 * -1 means no length filter; only a positive value installs one.
	 */
	private int maxLength = -1;
	private boolean sendRequiresText;
	private boolean needSmiles;
	private boolean showSendButton;
	private int cost;
	boolean hideKeyboardOnSend;
	boolean clearInputOnSend = true;
	/**
	 * Gates handleTouch; with it false, touches are left to the default handling.
	 */
	private boolean intercept = true;
	private UpListener upListener;
	private TextWatcher extraTextWatcher;

	/**
	 * The default sends through the send button; setOnImeActionDone may replace it or set it to
	 * null.
	 */
	OnImeActionDone imeActionListener = new SendOnImeAction(this);

	public void setUpListener(UpListener listener) {
		this.upListener = listener;
	}

	public MessagePanel(Context context) {
		this(context, null);
	}

	public MessagePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()) {
			LayoutInflater.from(context)
					.inflate(R.layout.message_panel_layout, this, true);
		} else {
			// Read once here, before the setup calls that can reach shouldShowAttach.
			attachExperiment = ProfileMessagePanelAttachButtonExperiment.fromValue(Config.PROFILE_MESSAGE_PANEL_ICON.asInt());
			// Must run before the setup calls below, which use the injected views.
			initViews(context);

			if (attrs != null) {
				// Reading attributes
				TypedArray attributes = context.obtainStyledAttributes(attrs,
						R.styleable.MessagePanel);
				readAttributes(attributes);
				attributes.recycle();
			} else {
				resetDefaults();
			}
			setupSendButton();
			setupSmileButton();
			applyInputSettings();
		}
	}

	private void readAttributes(TypedArray attributes) {
		// Indexes follow the order of the MessagePanel styleable; showSendButton is read by its name.
		hintKey = attributes.getString(1);
		maxLength = attributes.getInteger(0, -1);
		hideKeyboardOnSend = attributes.getBoolean(2, false);
		needSmiles = attributes.getBoolean(3,
				true);
		showSendButton = attributes.getBoolean(R.styleable.MessagePanel_showSendButton,
				true);
		sendRequiresText = attributes.getBoolean(5,
				true);
		// 1 is single-line text, 2 multi-line; any other value leaves inputType unchanged.
		final int type = attributes.getInteger(6, 1);
		switch (type) {
		case 1:
			inputType = InputType.TYPE_CLASS_TEXT |
			InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
			break;
			case 2:
				inputType = InputType.TYPE_CLASS_TEXT |
						InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE
						| InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
				break;
		}
	}

	private void resetDefaults() {
		hintKey = null;
		maxLength = -1;
		hideKeyboardOnSend = false;
		needSmiles = true;
		showSendButton = true;
		sendRequiresText = true;
		inputType = InputType.TYPE_CLASS_TEXT |
		InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
	}

	private void setupSmileButton() {
		if (needSmiles) {
			smileButton.setOnClickListener(new SmileButtonClickListener(this));
		} else {
			smileButton.setVisibility(GONE);
		}
	}

	/**
	 * An open keyboard is dismissed, and its dismiss action resets the button level. Otherwise a
	 * new keyboard is created, given the send listener only if it handles rich messages. The
	 * button level is 1 when the keyboard lies over the soft input and 2 otherwise.
	 */
	public void toggleSmileKeyboard() {
		if (smileKeyboard != null && smileKeyboard.isShowing()) {
			smileKeyboard.dismiss();
		} else {
			smileKeyboard = SmileKeyboard.create(this, sendListener instanceof OnSendRichMessage ? (OnSendRichMessage)sendListener : null); // could be null
			smileKeyboard.setDismissAction(new SmileKeyboardDismissAction(this));
			
			final int level = smileKeyboard.isOverSoftInput() ? 1 : 2;
			smileButtonDrawable.setLevel(level);
		}
	}

	@SuppressLint("InlinedApi")
	private void applyInputSettings() {
		final Editable text = input.getText();
		// disables extract mode
		int imeFlags = input.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			imeFlags |= EditorInfo.IME_FLAG_NO_FULLSCREEN;
		}
		input.setImeOptions(imeFlags);
		input.setInputType(inputType);

		// A non-positive maxLength leaves any filter set earlier in place.
		if (maxLength > 0) {
			InputFilter[] fa = new InputFilter[1];
			fa[0] = new InputFilter.LengthFilter(maxLength);
			input.setFilters(fa);
		}
		// A null key leaves the current hint as it is.
		if (hintKey != null) {
			String hint = L10n.translate(hintKey);
			input.setHint(hint);
		}
		input.setOnEditorActionListener(new InputEditorActionListener(this));
		input.addTextChangedListener(new InputTextWatcher(this));
		if (needSmiles) {
			input.addTextChangedListener(smilesWatcher);
			input.setOnClickListener(new InputClickListener(this));
		} else {
			input.removeTextChangedListener(smilesWatcher);
			input.setOnClickListener(null);
		}
		if (extraTextWatcher != null) {
			// Removed first so that replaying the settings never adds this watcher twice.
			input.removeTextChangedListener(extraTextWatcher);
			input.addTextChangedListener(extraTextWatcher);
		}
		updateSendButton(false);
		input.setMaxLines(4);
		
		// With smiles off, smile images already in the text are stripped, and the text is set
		// again so the view shows it without them.
		if (!needSmiles && text != null) {
			for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
				text.removeSpan(span);
			}
			input.setText(text);
		}
	}

	private void setupSendButton() {
		if (!showSendButton) {
			sendButton.setVisibility(GONE);
		} else {
			sendButton.setOnClickListener(new SendClickListener(this));
			// Only a positive cost shows the badge, e.g. cost 5 shows "5" and cost 0 hides it.
			if (cost > 0) {
				costContainer.setVisibility(VISIBLE);
				costText.setText(Integer.toString(cost));
			} else {
				costContainer.setVisibility(GONE);
			}
			updateSendButton(false);
		}
	}

	/**
	 * Requires a listener, so send stays off until setOnSendListener. The text is trimmed first:
	 * with minLength 3, "  ab " becomes "ab", whose length 2 fails. Empty text passes only when
	 * sendRequiresText is false and minLength is 0.
	 */
	final boolean hasEnoughText() {
		if (sendListener == null) return false;
		Editable text = input.getText();
		String str = (text == null ? "" : text.toString()).trim();
		if (TextUtils.isEmpty(str) && sendRequiresText) {
			return false;
		}
		return str.length() >= minLength;
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.message_panel_layout,
				this, true);
		Views.inject(this);
		smilesWatcher = new SmilesTextWatcher(Components.getSmilesComponent(), input);
		smileButtonDrawable = smileButton.getDrawable();
		// Below Honeycomb a different input background is used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			input.setBackgroundResource(R.drawable.message_panel_pre_hc_round_rect_orange);
		} else {
			input.setBackgroundResource(R.drawable.edit_text_new_focused);
		}
	}

	public void setSmilesClickAction(Runnable smilesClickAction) {
		this.smilesClickAction = smilesClickAction;
	}

	public void setOnSendListener(OnSendText listener) {
		this.sendListener = listener;
		if (listener instanceof OnSendRichMessage) {
			sendIcon.setImageResource(R.drawable.ic_send_rich_message);
			// updateSendButton, just after, may set another level.
			sendIcon.setImageLevel(1);
		} else {
			sendIcon.setImageResource(R.drawable.ic_send_message_new);
		}
		updateSendButton(false);
	}

	public void setText(CharSequence text) {
		// With smiles on, text must not be null; plain text is rebuilt so that smile codes become
		// images.
		if (needSmiles && !(text instanceof Spannable)) {
			text = MessageBuilder.build(getContext(), text.toString(), MessageBuilder.BuildType.SMILES);
		}
		// With smiles off, image spans are removed from the caller's own Spannable, in place.
		if (text instanceof Spannable && !needSmiles) {
			Spannable s = (Spannable)text;
			for (ImageSpan span : s.getSpans(0, s.length(), ImageSpan.class)) {
				s.removeSpan(span);
			}
		}
		input.setText(text);
	}

	public EditText getInput() {
		return this.input;
	}

	public void setNeedSmiles(boolean needSmiles) {
		// Nothing is redone when the value is unchanged.
		if (this.needSmiles != needSmiles) {
			this.needSmiles = needSmiles;
			setupSmileButton();
			applyInputSettings();
		}
	}

	public void setOnImeActionDone(OnImeActionDone imeActionDone) {
		this.imeActionListener = imeActionDone;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
		applyInputSettings();
	}

	public void clearBackground() {
		root.setBackgroundResource(android.R.color.transparent);
	}

	public void setCost(int cost) {
		this.cost = cost;
		setupSendButton();
	}

	/*
	 * @see android.view.ViewGroup#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A consumed up on the input area is taken from the children here.
		return handleTouch(ev) || super.onTouchEvent(ev);
	}

	/*
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return handleTouch(event) || super.onTouchEvent(event);
	}

	/**
	 * Only an ACTION_UP inside the panel's height counts; the input area lies right of the smile
	 * button's width and left of the send button. E.g. with smile width 48 and send left 600, an
	 * up at x 300 tells the listener true and is consumed, while one at x 20 tells it false and
	 * passes on.
	 */
	private boolean handleTouch(MotionEvent event) {
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP
				&& intercept && upListener != null && event.getY() > 0 && event.getY() <=
				getHeight())
		{
			final boolean isInputTouch = event.getX() > smileButton.getWidth() && event.getX() < sendButton.getLeft();
			upListener.up(isInputTouch);
			return isInputTouch;
		}
		return false;
	}

	public void setIntercept(boolean intercept) {
		this.intercept = intercept;
	}

	/**
	 * The button flies its own width right, or left in RTL, over 300 ms while fading to 0.3 alpha.
	 * SendAnimationListener sends only once the set ends.
	 */
	private void animateSend(final OnSendText sendListener) {
		int w = sendButton.getWidth();
		boolean isRtl = Utils.isRtl();
		ObjectAnimator flyAway = ObjectAnimator.ofFloat(sendButton, "translationX", 0, isRtl ? -w : w);
		flyAway.setDuration(300L);
		flyAway.setInterpolator(new DecelerateInterpolator());
		ObjectAnimator fadeAway = ObjectAnimator.ofFloat(sendButton, "alpha", 0.3f);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(flyAway, fadeAway);
		set.addListener(new SendAnimationListener(this, sendListener, isRtl, w));
		set.start();
	}

	/**
	 * True only for a rich listener, with the promote flag on, a non-EMPTY experiment and rich
	 * content present.
	 */
	private boolean shouldShowAttach() {
		boolean result = false;
		if (sendListener instanceof OnSendRichMessage) {
			result = Config.MESSAGE_PANEL_PROMOTE_ATTACH.asBoolean() & attachExperiment != ProfileMessagePanelAttachButtonExperiment.EMPTY;
			
			if (result) {
				result &= ((OnSendRichMessage)sendListener).hasRichContent();
			}
		}
		return result;
	}

	private void updateSendButton(boolean animate) {
		
		// Attach mode leaves the enabled state and alpha to updateAttachButton.
		if (shouldShowAttach()) {
			updateAttachButton(animate);	
		} else {
			sendIcon.setImageLevel(0);
			final boolean enabled = sendButton.isEnabled();
			final boolean hasEnough = hasEnoughText();
			// The checks skip calls when nothing changed, so a fresh 100 ms fade does not start on
			// every edit.
			if (enabled != hasEnough) {
				sendButton.setEnabled(hasEnough);
			}
			final float alpha = hasEnough ? 1f : 0.6f;
			if (ViewHelper.getAlpha(sendButton) != alpha) {
				if (animate) {
					ViewPropertyAnimator.animate(sendButton).alpha(alpha).setDuration(100L);
				} else {
					ViewHelper.setAlpha(sendButton, alpha);
				}
			}
		}
	}

	/**
	 * While true, a send tap clears the rich text instead of sending.
	 */
	boolean attachIconShown = false;
	private ProfileMessagePanelAttachButtonExperiment attachExperiment;

	/**
	 * The send button stays enabled here, and the icon changes only on transitions. Empty input
	 * with no attach icon gets level 1 for CAMERA, 3 for GALLERY and 2 otherwise; typed text with
	 * the icon shown goes back to level 0. Whitespace counts as text here, since length is not
	 * trimmed.
	 */
	private void updateAttachButton(boolean animate) {
		sendButton.setEnabled(true);
		Editable text = input.getText();
		final boolean isTextEmpty = text == null || text.length() == 0;

		if (isTextEmpty && !attachIconShown) {
			ViewHelper.setAlpha(sendButton, 1.0f);

			if (attachExperiment == ProfileMessagePanelAttachButtonExperiment.CAMERA) {
				setSendIconLevel(1, animate);
			} else if (attachExperiment == ProfileMessagePanelAttachButtonExperiment.GALLERY) {
				setSendIconLevel(3, animate);
			} else {
				setSendIconLevel(2, animate);
			}
			
			attachIconShown = true;
		} else if (!isTextEmpty && attachIconShown) {
			setSendIconLevel(0, animate);
			attachIconShown = false;
		}
	}

	private void setSendIconLevel(final int value, boolean animate) {
		if (!animate) {
			sendIcon.setImageLevel(value);
			sendIcon.invalidate();
		} else {
			// Shrinks to half size in 75 ms, swaps the level at the smallest point, then grows
			// back in 75 ms: 150 ms in all.
			ValueAnimator scaleDown = ValueAnimator.ofFloat(1f, 0.5f);
			scaleDown.setDuration(75L);
			scaleDown.addUpdateListener(new SendIconScaleListener(this));
			scaleDown.addListener(new SendIconLevelListener(this, value));

			ValueAnimator scaleUp = ValueAnimator.ofFloat(0.5f, 1f);
			scaleUp.setDuration(75L);
			scaleUp.addUpdateListener(new SendIconScaleListener(this));

			AnimatorSet set = new AnimatorSet();
			set.playSequentially(scaleDown, scaleUp);
			set.start();
		}
	}

	public void setLengthLimits(int minLength, int maxLength) {
		this.minLength = minLength;
		this.maxLength = maxLength;
		// The rule follows the minimum: with minLength 0, an empty input is sendable once a
		// listener is set.
		this.sendRequiresText = minLength > 0;
		applyInputSettings();
	}
	
	public void setHintL10nKey(String key) {
		this.hintKey = key;
		applyInputSettings();
	}

	/**
	 * This flag can be used to disable input clearing after the text is sent
	 */
	public void setClearInputOnSendFlag(boolean clearInputOnSend) {
		this.clearInputOnSend = clearInputOnSend;
	}

	public void setHideKeyboardOnSend(boolean hideKeyboardOnSend) {
		this.hideKeyboardOnSend = hideKeyboardOnSend;
	}

	public void setTextWatcher(TextWatcher textWatcher) {
		// The old watcher is removed here because applyInputSettings only re-adds the current one;
		// passing null just drops it.
		if (this.extraTextWatcher != null) {
			input.removeTextChangedListener(this.extraTextWatcher);
		}
		this.extraTextWatcher = textWatcher;
		applyInputSettings();
	}

	public void showSnackBar(String title, String buttonText, OnClickListener onButtonListener) {
		// The root stays as it is; showSnackBarAndHideRoot hides it, and hideSnackBar shows it
		// again.
		snackBar.setVisibility(View.VISIBLE);
		snackBarTitle.setText(title);
		snackBarButton.setText(buttonText);
		snackBarButton.setOnClickListener(onButtonListener);
	}

	public void showSnackBarAndHideRoot(String title, String buttonText, OnClickListener onButtonListener) {
		showSnackBar(title, buttonText, onButtonListener);
		root.setVisibility(View.GONE);
	}

	public void hideSnackBar() {
		root.setVisibility(View.VISIBLE);
		snackBar.setVisibility(View.GONE);
	}

	/**
	 * Going through performClick lets the action key take the same checks and animation as a tap.
	 */
	static class SendOnImeAction
		implements OnImeActionDone
	{

		final MessagePanel panel;

		SendOnImeAction(MessagePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void onImeActionDone()
		{
			// By default the keyboard's action key sends, as the send button does when enabled.
			if(panel.sendButton.isEnabled())
				panel.sendButton.performClick();
		}
	}

	static class SmileButtonClickListener
		implements View.OnClickListener
	{

		final MessagePanel panel;

		SmileButtonClickListener(MessagePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void onClick(View v)
		{
			// Runs before the toggle, so it sees the keyboard state from before this click.
			if(panel.smilesClickAction != null)
				panel.smilesClickAction.run();
			panel.toggleSmileKeyboard();
		}
	}

	static class SmileKeyboardDismissAction
		implements Runnable
	{

		final MessagePanel panel;

		SmileKeyboardDismissAction(MessagePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void run()
		{
			// The keyboard is gone: the smile button shows its closed level again.
			panel.smileButtonDrawable.setLevel(0);
			// Clearing it lets toggleSmileKeyboard and InputClickListener treat the keyboard as
			// closed.
			panel.smileKeyboard = null;
		}
	}

	static class InputEditorActionListener
		implements TextView.OnEditorActionListener
	{

		final MessagePanel panel;

		InputEditorActionListener(MessagePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
		{
			// Only DONE and SEND are handled; they are reported as consumed even if no
			// imeActionListener is set.
			if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND)
			{
				if(panel.imeActionListener != null)
					panel.imeActionListener.onImeActionDone();
				return true;
			}
			return false;
		}
	}

	static class InputTextWatcher
		implements TextWatcher
	{

		final MessagePanel panel;

		InputTextWatcher(MessagePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// Every edit re-checks the button, animated.
			panel.updateSendButton(true);
		}
	}

	static class InputClickListener
		implements View.OnClickListener
	{

		final MessagePanel panel;

		InputClickListener(MessagePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void onClick(View v)
		{
			// A tap on the input while the smiles are open goes back to typing.
			if(panel.smileKeyboard != null && panel.smileKeyboard.isShowing())
				panel.smileKeyboard.dismiss();
		}
	}

	static class SendClickListener
		implements View.OnClickListener
	{

		final MessagePanel panel;

		SendClickListener(MessagePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void onClick(View v)
		{
			// The rich listener's clearRichText runs, and no send or animation starts.
			if(panel.attachIconShown)
			{
				((OnSendRichMessage)panel.sendListener).clearRichText();
				return;
			}
			// Checked again in InputSender, since the text can change during the 300 ms animation.
			if(panel.hasEnoughText())
				panel.animateSend(new InputSender(this));
		}

		/**
		 * Sits between the animation and the real listener. It ignores its text argument, rereads
		 * the input and trims it, and returns true when there is not enough text to send.
		 */
		static class InputSender
			implements OnSendText
		{

			final SendClickListener clickListener;

			InputSender(SendClickListener clickListener)
			{
				this.clickListener = clickListener;
			}

			@Override
			public boolean onSend(String text)
			{
				boolean result = true;
				if(clickListener.panel.hasEnoughText())
				{
					// The text is handed over before it is cleared, and the keyboard is hidden
					// last.
					result = clickListener.panel.sendListener.onSend(clickListener.panel.input.getText().toString().trim());
					if(clickListener.panel.clearInputOnSend)
						clickListener.panel.input.setText("");
					if(clickListener.panel.hideKeyboardOnSend)
						KeyboardUtils.hideKeyboard(clickListener.panel.input);
				}
				return result;
			}
		}
	}

	static class SendAnimationListener extends AnimatorListenerAdapter
	{

		final MessagePanel panel;
		final OnSendText sendListener;
		final boolean isRtl;
		final int width;

		SendAnimationListener(MessagePanel panel, OnSendText sendListener, boolean isRtl, int width)
		{
			this.panel = panel;
			this.sendListener = sendListener;
			this.isRtl = isRtl;
			this.width = width;
		}

		@Override
		public void onAnimationEnd(Animator animation)
		{
			// Once the button has flown away the text is sent, and the button comes back in from
			// the other side.
			sendListener.onSend(panel.input.getText().toString());
			// The button is placed one width on the opposite side and slides back in over 300 ms;
			// updateSendButton then brings back its alpha and enabled state.
			ViewHelper.setTranslationX(panel.sendButton, isRtl ? width : -width);
			ViewPropertyAnimator.animate(panel.sendButton).translationX(0).setDuration(300L);
			panel.updateSendButton(true);
		}
	}

	static class SendIconScaleListener
		implements ValueAnimator.AnimatorUpdateListener
	{

		final MessagePanel panel;

		SendIconScaleListener(MessagePanel panel)
		{
			this.panel = panel;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation)
		{
			// Both axes take the same value, so the icon keeps its shape while scaling.
			float scale = (Float)animation.getAnimatedValue();
			ViewHelper.setScaleX(panel.sendIcon, scale);
			ViewHelper.setScaleY(panel.sendIcon, scale);
		}
	}

	static class SendIconLevelListener extends AnimatorListenerAdapter
	{

		final MessagePanel panel;
		final int level;

		SendIconLevelListener(MessagePanel panel, int level)
		{
			this.panel = panel;
			this.level = level;
		}

		@Override
		public void onAnimationEnd(Animator animation)
		{
			// The icon is swapped at its smallest, between scaling down and up.
			panel.sendIcon.setImageLevel(level);
			panel.sendIcon.invalidate();
		}
	}

	/**
	 * Told when the soft keyboard's action key is pressed in the panel's input.
	 */
	public interface OnImeActionDone
	{

		void onImeActionDone();
	}

	/**
	 * Told of a touch released on the panel; isInputTouch says whether it was on the input area.
	 */
	public interface UpListener
	{

		void up(boolean isInputTouch);
	}
}
