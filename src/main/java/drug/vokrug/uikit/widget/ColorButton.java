/*
 * A button whose setBackgroundColor does not apply a plain color fill. It swaps the background for
 * a drawable from DrawableFactory.createButton, built from the given color with 0 as the second
 * argument.
 */
package drug.vokrug.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import drug.vokrug.uikit.DrawableFactory;

public class ColorButton extends AppCompatButton {

	private final int cornerRadius;

	public ColorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		cornerRadius = -1;
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundDrawable(DrawableFactory.createButton(color, 0));
	}
}
