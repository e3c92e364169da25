/*
 * Adds a clear button over the first EditText child of this layout once inflation finishes. A text
 * watcher shows the button while there is text and hides it when the field is empty. Tapping the
 * button empties the field, which fires the watcher again and hides the button.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import drug.vokrug.utils.emptyness.OptionalTextWatcher;

import fr.im.R;

public class ClearEditTextFrameLayout extends FrameLayout {
	ImageView clearButton;
	EditText editText;

	public ClearEditTextFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		Drawable cancelDrawable = getResources().getDrawable(R.drawable.ic_action_remove);
		int width = cancelDrawable.getIntrinsicWidth();
		int height = cancelDrawable.getIntrinsicHeight();
		cancelDrawable.setBounds(0, 0, width, height);
		// Only the first EditText child is used. If there is none, no button is added and no
		// watcher is attached.
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			if (view instanceof EditText) {
				editText = (EditText) view;
				break;
			}
		}
		if (editText != null) {
			editText.addTextChangedListener(textWatcher);
			// The button is 1.4 times the icon's size, so a 24px icon gives a 33x33 button with a
			// right margin of 4px.
			LayoutParams params = new FrameLayout.LayoutParams((int) (width * 1.4), (int) (height * 1.4));
			params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			params.rightMargin = (int) (width * 0.2);
			clearButton = new ImageView(getContext());
			clearButton.setLayoutParams(params);
			clearButton.setImageDrawable(cancelDrawable);
			clearButton.setScaleType(ImageView.ScaleType.CENTER);
			clearButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					editText.setText("");
				}
			});
			// The starting visibility matches any text that was already present when the layout
			// was inflated.
			clearButton.setVisibility(getClearVisibility(editText.getText()));
			addView(clearButton);
			// Bringing the button to the front keeps it drawn above the EditText it overlaps.
			clearButton.bringToFront();
		}
	}

	/**
	 * Field initialisers run during construction, so this watcher exists before onFinishInflate
	 * attaches it.
	 */
	private OptionalTextWatcher textWatcher = new OptionalTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			clearButton.setVisibility(getClearVisibility(s));
		}
	};

	final int getClearVisibility(Editable s) {
		if (s.length() == 0) {
			// INVISIBLE is used rather than GONE, so the button keeps its place in the layout
			// while hidden.
			return View.INVISIBLE;
		} else {
			return View.VISIBLE;
		}
	}
}
