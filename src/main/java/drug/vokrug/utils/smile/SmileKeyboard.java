/*
 * Shows a popup grid of smiles attached to a message panel; tapping one writes its first tag at
 * the input's caret. create picks the sticker subclass when stickers are enabled and a send
 * callback exists, then logs and shows it. The constructor runs initialize, builds the content,
 * sizes the popup to fill the space below the panel unless the input method is fullscreen, and
 * registers layout and pre-draw listeners on the input's view tree that resize or dismiss the
 * popup as the panel moves, rotates or hides. onDismiss removes those listeners and clears the
 * panel, input and context fields.
 */
package drug.vokrug.utils.smile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.ViewServer;
import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.utils.sticker.StickersKeyboard;
import drug.vokrug.views.MessagePanel;

import fr.im.R;

import java.util.List;

@SuppressWarnings("deprecation")
public class SmileKeyboard extends PopupWindow implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnPreDrawListener, PopupWindow.OnDismissListener, SmilesComponent.DownloadListener {

	protected Context context;
	EditText input;
	protected MessagePanel panel;
	/**
	 * Starts false; when true the content view is registered with ViewServer on creation and
	 * removed on dismiss.
	 */
	private boolean trackView = false;
	/**
	 * True unless the input method is fullscreen; only then does the popup sit over the soft input
	 * and follow the panel's height.
	 */
	private boolean focusable = true;
	private ViewTreeObserver treeObserver;
	private final View contentView;
	protected int decorWidth;
	private int minHeight;

	/**
	 * Display height from Lollipop on, else the decor view height; popup height is this minus the
	 * panel's bottom edge.
	 */
	private int screenHeight;
	/**
	 * Panel bottom edge at the last resize, so layout passes where it did not move are skipped.
	 */
	private int lastHeight;
	private int orientation;
	/**
	 * 42 dp in pixels; a computed popup height at or below this dismisses the keyboard.
	 */
	private int dismissHeight;

	private SmilesComponent smilesComponent;
	private boolean dismissed = false;
	private Runnable dismissAction;
	private int columns;
	/**
	 * Read once; turns on the pre-draw check that dismisses the popup when the panel moves down.
	 */
	private final boolean fixAdjustPan = Config.FIX_ADJUST_PAN_SMILES_KEYBOARD.asBoolean();
	/**
	 * Panel screen position kept between pre-draw passes; a y of 0 counts as no earlier position.
	 */
	private final int[] location = new int[2];

	public static SmileKeyboard create(MessagePanel panel,
									   OnSendRichMessage onSend) {
		SmileKeyboard keyboard;
		// Without a send callback the plain smile keyboard is used even when stickers are enabled.
		if (Config.STICKERS_ENABLED.asBoolean() && onSend != null) {
			keyboard = new StickersKeyboard(panel, onSend);
		} else {
			keyboard = new SmileKeyboard(panel);
		}
		keyboard.trackAction("shown");
		keyboard.show();
		return keyboard;
	}

	protected SmileKeyboard(MessagePanel panel) {
		super(new View(panel.getContext()));
		this.panel = panel;
		input = panel.getInput();
		assert input != null;
		setOnDismissListener(this);
		// Must run before createView, which reads context, smilesComponent and decorWidth.
		initialize(panel);
		contentView = createView();
		setContentView(contentView);
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (!imm.isFullscreenMode()) {
			focusable = true;
			// e.g. screen height 1920 with the panel's bottom at 1100 gives a popup 820 high.
			lastHeight = getBottomOnScreen();
			setHeight(screenHeight - lastHeight);
		} else {
			focusable = false;
			setHeight(minHeight);
		}
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		treeObserver = input.getViewTreeObserver();
		treeObserver.addOnGlobalLayoutListener(this);
		treeObserver.addOnPreDrawListener(this);
		if (focusable) {
			input.requestFocus();
			imm.showSoftInput(input, 0);
		}
		smilesComponent.addDownloadListener(this);
		if (trackView) {
			ViewServer.get(context).addWindow(contentView, "SmileKeyboard");
		}
	}

	protected void initialize(MessagePanel panel) {
		smilesComponent = (SmilesComponent) Components.getSmilesComponent();
		context = panel.getContext();
		View rootView = getActivity().getWindow().getDecorView();

		decorWidth = rootView.getWidth();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			screenHeight = display.getHeight();
		} else {
			screenHeight = rootView.getHeight();
		}

		final Resources resources = context.getResources();
		orientation = resources.getConfiguration().orientation;
		minHeight = resources.getDimensionPixelSize(R.dimen.smile_keyboard_min_height);
		dismissHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, resources.getDisplayMetrics());
	}

	private void show() {
		// With bottom gravity a positive y lifts the popup by the panel's height; over the soft
		// input it sits at the bottom edge.
		int y = !isOverSoftInput()?panel.getHeight():0;
		showAtLocation(panel, Gravity.BOTTOM | Gravity.LEFT, 0, y);
	}

	private boolean isLandscape() {
		return orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Unwraps ContextWrapper layers until an Activity is found; the panel's context must lead to
	 * one for the decor view and window service lookups.
	 */
	protected Activity getActivity() {
		Context context = this.context;
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return (Activity) context;
	}

	protected View createView() {
		return buildView();
	}

	protected View buildView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View main = inflater.inflate(R.layout.keyboard_page, null);
		LinearLayout layout = (LinearLayout) main.findViewById(R.id.smiles_table);

		List<Smile> smiles = smilesComponent.getUniqueSmiles();
		int maxWidth = 0;
		int maxHeight = 0;
		for (Smile smile: smiles) {
			Bitmap bitmap = smile.getDisplayBitmap(true);
			maxWidth = Math.max(maxWidth, bitmap.getWidth());
			maxHeight = Math.max(maxHeight, bitmap.getHeight());
		}

		int padding = context.getResources().getDimensionPixelSize(R.dimen.smile_keyboard_smile_horizontal_padding);
		// e.g. decor width 1080, padding 8 and widest smile 64 give 1072 / 72 = 14 columns.
		columns = (decorWidth-padding) / (maxWidth+padding);
		if (!isRecentHidden()) {
			addRecentSmiles(inflater, layout, true);
			layout.addView(inflater.inflate(R.layout.keyboard_separator, layout, false));
		}

		addSmileRows(inflater, layout, smiles, columns);
		return main;
	}

	private void addSmileRows(LayoutInflater inflater, LinearLayout layout, List<Smile> smiles, int columns) {
		LinearLayout row;
		ImageView child;
		int smilesCount = smilesComponent.getUniqueSmiles().size();
		int rows = smilesCount / columns + (smilesCount % columns > 0 ? 1 : 0);
		for (int r = 0; r < rows; r++) {
			row = (LinearLayout)inflater.inflate(R.layout.keyboard_images_row, layout, false);
			layout.addView(row);
			for (int c = 0; c < columns; c++) {
				int index = r*columns + c;
				// Cells past the end wrap to the list start so the last row is full; with 30
				// smiles in 14 columns, index 30 shows smile 0.
				if (index >= smilesCount) index %= smilesCount;
				Smile smile = smiles.get(index);
				child = (ImageView) inflater.inflate(R.layout.keyboard_image, row, false);
				child.setOnClickListener(this);
				child.setImageBitmap(smile.getDisplayBitmap(true));
				child.setTag(R.id.view_tag_1, smile);
				child.setTag(R.id.view_tag_2, "table");
				row.addView(child);
			}
		}
	}

	private View addRecentPlaceholder(final LayoutInflater inflater, LinearLayout layout) {
		LinearLayout row = (LinearLayout)inflater.inflate(R.layout.keyboard_images_row, layout, false);
		layout.addView(row);
		View placeholder = inflater.inflate(R.layout.keyboard_recent_text, layout, false);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) placeholder.getLayoutParams();
		// The placeholder text spans columns-1 cells so the backspace keeps its usual last-column
		// place.
		layoutParams.weight = columns-1;
		placeholder.setLayoutParams(layoutParams);
		row.addView(placeholder);
		addBackspace(inflater, row);
		return row;
	}

    protected View addRecentSmiles(final LayoutInflater inflater, LinearLayout layout, boolean inital) {
		int rows;
		List<Smile> recent = smilesComponent.getRecentSmiles();
		// Outside the initial build, recent is topped up with unique smiles it lacks until it
		// holds columns*2-1, appending to the list getRecentSmiles returned.
		if (!inital) {
			for (Smile sm : smilesComponent.getUniqueSmiles()) {
				if (recent.size() >= columns*2-1) break;
				if (!recent.contains(sm)) {
					recent.add(sm);
				}
			}
		} else if (recent.isEmpty()) {
			// On the initial build an empty recent list gets a placeholder row instead.
			return addRecentPlaceholder(inflater, layout);
		}

		LinearLayout row;
		ImageView child;
	    // Two rows minus the backspace cell: 14 columns allow at most 27 recent smiles.
	    int smilesCount = Math.min(recent.size(), columns * 2 - 1);
	    if (isLandscape()) {
		    rows = 1;
	    } else {
		    // Portrait adds a second row only when the smiles plus backspace overflow one row;
		    // landscape keeps one row, so only the first columns-1 show.
		    rows = smilesCount+1 <= columns ? 1 : 2;
	    }
	    for (int r=0; r<rows; r++) {
		    row = (LinearLayout) inflater.inflate(R.layout.keyboard_images_row, layout, false);
			// Inserting at index r keeps recent rows at the top even when the layout already has
			// content.
			layout.addView(row, r);
		    for (int c=0; c<columns; c++) {
			    if (r==0 && c==columns-1) {
					// backspace
				    addBackspace(inflater, row);
			    } else {
				    // Second-row indices shift back one for the backspace slot: with 14 columns,
				    // row 1 column 0 shows recent item 13.
				    int index = columns*r + c - (r==0?0:1);
				    if (index >= smilesCount) {
					    child = (ImageView) inflater.inflate(R.layout.keyboard_image, row, false);
					    row.addView(child);
					    continue;
				    }
				    Smile smile = recent.get(index);
					child = (ImageView) inflater.inflate(R.layout.keyboard_image, row, false);
					child.setOnClickListener(this);
					child.setImageBitmap(smile.getDisplayBitmap(true));
					child.setTag(R.id.view_tag_1, smile);
					child.setTag(R.id.view_tag_2, "recent");
					row.addView(child);
			    }
		    }
	    }
	    return null;
    }

	private void addBackspace(LayoutInflater inflater, LinearLayout row) {
		ImageView child;
		child = (ImageView) inflater.inflate(R.layout.keyboard_image, row, false);
		child.setImageResource(R.drawable.ic_backspace);
		child.setOnTouchListener(new BackspaceTouchListener(this));
		row.addView(child);
	}

	@Override
	public void onDismiss() {
		if (trackView) {
			ViewServer.get(context).removeWindow(contentView);
		}
		if (dismissAction != null) {
			dismissAction.run();
		}
		dismissed = true;
		smilesComponent.removeDownloadListener(this);
		treeObserver.removeGlobalOnLayoutListener(this);
		treeObserver.removeOnPreDrawListener(this);
		treeObserver = null;
		panel = null;
		input = null;
		context = null;
	}

	@Override
	public void onGlobalLayout() {
		if (isShowing() && !dismissed) {
			Configuration configuration = context.getResources().getConfiguration();
			if (configuration.orientation != orientation) {
				dismiss();
				return;
			}
			if (!panel.isShown()) {
				dismiss();
				return;
			}

			if (!isOverSoftInput()) return;
			int currentHeight = getBottomOnScreen();
			if (currentHeight == lastHeight) {
				return;
			}
			int height = screenHeight - currentHeight;
			// e.g. screen 1920 with the panel's bottom at 1900 leaves 20 px, at most 42 dp, so the
			// popup dismisses; otherwise only the height changes, since update ignores a width of
			// -1.
			if (height <= dismissHeight) {
				dismiss();
			} else {
				update(-1,height);
			}
			lastHeight = currentHeight;
		}
	}

	private int getBottomOnScreen() {
		int[] location = new int[2];
		panel.getLocationOnScreen(location);
		return location[1] + panel.getHeight();
	}

	public void setDismissAction(Runnable dismissAction) {
		this.dismissAction = dismissAction;
	}

	@Override
	public void onClick(View view) {
		Object tag = view.getTag(R.id.view_tag_1);
		if (tag == null || !(tag instanceof Smile)) {
			return;
		}
		if (input == null) return;

		Smile smile = (Smile) tag;
		Editable text = input.getText();
		// Orders the selection ends and turns -1 into 0, so the tag replaces any selection or
		// lands at the caret.
		int end = Math.max(0, Math.max(input.getSelectionStart(), input.getSelectionEnd()));
		int start = Math.max(0, Math.min(input.getSelectionStart(), input.getSelectionEnd()));
		// Every smile shown needs at least one tag; the first one plus a space is inserted.
		String tagValue = smile.getTags().get(0);
		tagValue = tagValue+" ";
		text.replace(start, end, tagValue);
		start = start+tagValue.length();
		input.setSelection(Math.min(start, text.length()));
		smile.recordUse();
		tag = view.getTag(R.id.view_tag_2);
		// Logs smileSelected.recent or smileSelected.table from the cell's second tag.
		trackAction(tag!=null? "smileSelected" + "." + (String) tag:"smileSelected");
	}

    public void trackAction(String action) {
		StringBuilder builder = new StringBuilder();
		builder.append(getStatsPrefix());
		builder.append(action);
        Statistics.logStat("user.action", builder.toString());
    }

	protected boolean isRecentHidden() {
		return false;
	}

	@Override
	public void onSmilesUpdate(SmilesComponent smilesComponent) {

	}

	protected String getStatsPrefix() {
		return "keyboard.smiles.";
	}

	public boolean isOverSoftInput() {
		return focusable;
	}

	@Override
	public boolean onPreDraw() {
		// A downward move of the panel since the previous pass dismisses the popup; returning true
		// always lets drawing go on.
		if (fixAdjustPan) {
			int p = location[1];
			int c;
			panel.getLocationOnScreen(location);
			c = location[1];
			if (p!=0 && c > p) {
				dismiss();
			}
		}
		return true;
	}

	/**
	 * The smile keyboard's backspace: a press deletes one character of the input, and holding it
	 * repeats the deletion after 300 ms, then every 100 ms, until the finger lifts or leaves the key.
	 */
	static class BackspaceTouchListener implements View.OnTouchListener {
		private final SmileKeyboard keyboard;
		/**
		 * The pressed key, or null when no press is active, which stops the repeat.
		 */
		private View key;

		private final Runnable repeat = new Runnable() {
			@Override
			public void run() {
				if (key != null && deleteOne()) {
					key.postDelayed(this, 100L);
				}
			}
		};

		BackspaceTouchListener(SmileKeyboard keyboard) {
			this.keyboard = keyboard;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Leaving the key's bounds ends the repeat just as lifting does.
			boolean outside = event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				key = v;
				v.setPressed(true);
				deleteOne();
				v.postDelayed(repeat, 300L);
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || outside) {
				v.setPressed(false);
				v.removeCallbacks(repeat);
				key = null;
			}
			return true;
		}

		private boolean deleteOne() {
			// Input is null after dismiss, so a pending repeat stops there.
			if (keyboard.input == null) return false;
			// Only a key-down DEL is sent, handled as one delete key press.
			keyboard.input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			return true;
		}
	}
}
