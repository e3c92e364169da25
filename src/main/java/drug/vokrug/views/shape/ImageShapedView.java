package drug.vokrug.views.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Shaped view whose content is one drawable, fitted to the content area and clipped to the shape
 * (AvatarsRowLayout's "+N" overflow counter).
 */
public class ImageShapedView extends ShapedView {
    private Drawable contentDrawable;

    public ImageShapedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentDrawable(Drawable drawable) {
        this.contentDrawable = drawable;
        invalidate();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        if (contentDrawable != null) {
            contentDrawable.setBounds(contentRect);
            contentDrawable.draw(canvas);
        }
    }
}
