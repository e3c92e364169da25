/*
 * Shows a like icon and a like count, colouring both according to whether the current user liked
 * the item. The child views and colours are looked up in onFinishInflate, so setSelfLikes and
 * setLikes work only after inflation has finished.
 */
package drug.vokrug.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.AnimationUtils;

public class DgvgLike extends LinearLayout {
	private TextView text;
	private ImageView icon;
	
	private int likeHighlightColor;
	private int likeDefaultColor;

	public DgvgLike(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		// Inflates the icon and text into this layout as its children.
		inflate(getContext(), R.layout.dgvg_like, this);
		setBackgroundResource(R.drawable.ripple_dark_bg);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		text = (TextView) findViewById(R.id.text);
		icon = (ImageView) findViewById(R.id.icon);

        likeHighlightColor = getContext().getResources().getColor(R.color.tint_like_enabled);
        likeDefaultColor = getContext().getResources().getColor(R.color.tint_like_disabled);
        TypefaceCompat.setRobotoMediumTypeface(text);
	}
	
	public void setSelfLikes(int likesCount) {
		int textColor;
		int imageColor;

		// A colour of 0 is fully transparent, so a zero count keeps its space but is not visible.
		if (likesCount == 0) {
			textColor = 0;
			imageColor = likeDefaultColor;
		} else {
			textColor = likeHighlightColor;
			imageColor = likeHighlightColor;
		}

        text.setTextColor(textColor);
        text.setText(String.valueOf(likesCount));

        // Level 0 selects the drawable's unliked image; mutate keeps the colour filter from
        // reaching other views that share the same drawable state.
        icon.setImageLevel(0);
		icon.getDrawable().mutate().setColorFilter(imageColor, PorterDuff.Mode.SRC_IN);
	}

	/**
	 * Unlike setSelfLikes, chooses the icon level and colour from likeBySelf rather than from the
	 * count. For example, (false, 3) gives default colours and level 0, while (true, 0) gives a
	 * highlighted level-1 icon with hidden text.
	 */
	public void setLikes(boolean likeBySelf, int likesCount) {
		text.setText(String.valueOf(likesCount));

		int textColor;
        int imageColor;

        if (likeBySelf) {
            textColor = likeHighlightColor;
            imageColor = likeHighlightColor;

            icon.setImageLevel(1);
            icon.getDrawable().mutate().setColorFilter(likeHighlightColor, PorterDuff.Mode.SRC_IN);
        } else {
            textColor = likeDefaultColor;
            imageColor = likeDefaultColor;

            icon.setImageLevel(0);
            icon.getDrawable().mutate().setColorFilter(likeDefaultColor, PorterDuff.Mode.SRC_IN);
        }

        if (likesCount == 0) {
            textColor = 0;
        }

        text.setTextColor(textColor);
	}

	/**
	 * Animation.
	 */
	public void animateLike() {
		AnimationUtils.bounce(icon, 0.2f, 500L);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Children are toggled too, so they show their disabled states along with the container.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setEnabled(enabled);			
		}
	}
}
