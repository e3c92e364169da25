/*
 * Frame layout that, when constructed, adds one wrap-content ImageView showing the dance drawable,
 * centered vertically. setVisibility applies the new value first and then calls hide for GONE or
 * show for any other value.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fr.im.R;

public class DanceView extends FrameLayout {

	final private String tag = "DanceView";

    public DanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
		configureIcon(context, createIcon(context));
    }

    private ImageView createIcon(Context context) {
        ImageView icon = new ImageView(context);
		FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
		icon.setLayoutParams(params);
        icon.setImageResource(R.drawable.dance);
		// Added as a child before being returned, so configureIcon gets an icon that is already
		// attached to this layout.
		addView(icon);
		return icon;
	}

	private void configureIcon(Context context, ImageView icon) {
	}

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.GONE) {
            hide();
        } else {
            show();
        }
    }

    public void hide() {
	}

    private void show() {
	}
}
