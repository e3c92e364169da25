/*
 * Gives an AppCompatButton a fixed text style, all-caps text, a medium Roboto typeface and a
 * generated tinted background, with its colours taken from optional XML attributes.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import drug.vokrug.R;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.DrawableFactory;

public class DgvgButton extends AppCompatButton {
	
	public DgvgButton(Context context) {
		super(context);
		setDefaultStyle(null);
	}

	public DgvgButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultStyle(attrs);
	}

	public DgvgButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDefaultStyle(attrs);
	}
	
	private void setDefaultStyle(AttributeSet attrs) {
		// API 23 added the context-free setTextAppearance; older releases need the overload that
		// takes a context.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			setTextAppearance(R.style.TextAppearance_DgvgButton);
		} else {
			setTextAppearance(getContext(), R.style.TextAppearance_DgvgButton);
		}

		setAllCaps(true);
		// The typeface helper is skipped in layout preview mode.
		if (!isInEditMode()) {
			TypefaceCompat.setRobotoMediumTypeface(this);
		}

		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DgvgButton);
		// Missing attributes fall back to the primary colours; with null attrs, as from the
		// one-argument constructor, both defaults apply. The TypedArray is recycled once both
		// resource ids have been read.
		int tintResId = ta.getResourceId(R.styleable.DgvgButton_backgroundTint, R.color.primary_primary);
		int textColorResId = ta.getResourceId(R.styleable.DgvgButton_textColor, R.color.on_primary_primary);
		ta.recycle();

		Drawable btnBackground = DrawableFactory.createButton(tintResId, getContext());
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			setBackground(btnBackground);
		} else {
			setBackgroundDrawable(btnBackground);
		}

		setTextColor(getResources().getColor(textColorResId));
	}

}
