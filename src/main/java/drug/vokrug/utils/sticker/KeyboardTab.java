/*
 * Square tab for the sticker keyboard that holds an image and a selection indicator; the indicator
 * is visible only while the tab is selected and GONE otherwise. Both views are bound in
 * onFinishInflate, so setSelected, setImageDrawable and getImage rely on inflation having finished
 * first.
 */
package drug.vokrug.utils.sticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import drug.vokrug.views.square.SquareFrameLayout;

public class KeyboardTab extends SquareFrameLayout {

    View selectionIndicator;
    ImageView image;

    public KeyboardTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Views.inject(this, this);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        selectionIndicator.setVisibility(selected ? VISIBLE : GONE);
    }

    public void setImageDrawable(Drawable d) {
        image.setImageDrawable(d);
    }

    public ImageView getImage() {
        return image;
    }
}
