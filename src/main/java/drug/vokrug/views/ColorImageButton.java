/*
 * Image button whose setBackgroundColor installs a background drawable that DrawableFactory builds
 * from this view's context and the given color.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import drug.vokrug.drawable.DrawableFactory;

public class ColorImageButton extends ImageButton {

    public ColorImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int bgColor) {
        super.setBackgroundDrawable(DrawableFactory.createImageButtonBackground(getContext(), bgColor));
    }
}
