package drug.vokrug.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Backgrounds made in code: rounded shapes of one colour. */
public class DrawableFactory {

    /** Button background of [color] rounded by half of [size]. */
    public static Drawable create(int color, int size) {
        return createRoundedBackground(color, size);
    }

    /** Background of [color] with corners rounded by half of [height], a pill for that height. */
    public static Drawable createRoundedBackground(int color, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(height / 2f);
        return drawable;
    }

    /** Button background bordered by [borderColor] and filled with [fillColor]. */
    public static Drawable createButtonBackground(int borderColor, int fillColor) {
        return drug.vokrug.uikit.DrawableFactory.createButton(fillColor, borderColor);
    }

    /** Image button background filled with [bgColor]. */
    public static Drawable createImageButtonBackground(Context context, int bgColor) {
        return drug.vokrug.uikit.DrawableFactory.createButton(context, bgColor);
    }
}
