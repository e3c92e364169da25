/*
 * Shows a like icon with no count. The icon's image level and tint switch between a liked and a
 * default state, a bounce animation can be played on it, and enabling or disabling the view is
 * passed on to its direct children.
 */
package drug.vokrug.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.AnimationUtils;

public class DgvgLikeWithoutCounter extends LinearLayout {

    private ImageView icon;
    private int likeHighlightColor;
    private int likeDefaultColor;

    public DgvgLikeWithoutCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's children are attached here. The icon and both colours are looked up only in
        // onFinishInflate, so setLikes and animateLike depend on that having run.
        inflate(getContext(), R.layout.dgvg_like_without_counter, this);
        setBackgroundResource(R.drawable.ripple_dark_bg);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (ImageView)findViewById(R.id.icon);
        likeHighlightColor = getContext().getResources().getColor(R.color.accent_pink);
        likeDefaultColor = getContext().getResources().getColor(R.color.on_surface_disabled);
    }

    /**
     * Level 1 selects the liked drawable state and level 0 the default one. mutate() keeps the
     * tint from reaching other icons that share the same drawable state, and SRC_IN paints the
     * icon's shape in a single colour.
     */
    public void setLikes(boolean isLiked) {
        if (isLiked) {
            icon.setImageLevel(1);
            icon.getDrawable().mutate().setColorFilter(likeHighlightColor, PorterDuff.Mode.SRC_IN);
        } else {
            icon.setImageLevel(0);
            icon.getDrawable().mutate().setColorFilter(likeDefaultColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public void animateLike() {
        AnimationUtils.bounce(icon, 0.2f, 500L);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only direct children are toggled; deeper descendants keep their own enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }
}
