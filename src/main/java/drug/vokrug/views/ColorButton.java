/*
 * Button whose setBackgroundColor replaces the background with a drawable that DrawableFactory
 * builds from the given color, with 0 as the second argument.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import drug.vokrug.drawable.DrawableFactory;

public class ColorButton extends Button {
	
	final private int color;
	
	public ColorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		color = -1;
	}
	
    @Override
    public void setBackgroundColor(int borderColor) {
        super.setBackgroundDrawable(DrawableFactory.createButtonBackground(borderColor, 0));
    }	
}
