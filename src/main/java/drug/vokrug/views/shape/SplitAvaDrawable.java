/*
 * Draws up to a strategy-defined number of user avatars in one drawable, each clipped to its own
 * region, or a "?" placeholder when there are no users. setUsers creates one AvaDrawable per user,
 * and the strategy's split turns the current bounds into one rect-and-path pair per avatar. The
 * rect becomes that avatar's bounds and the path its visible mask in draw. Layout runs when the
 * bounds change or the avatar count changes, so setUsers and setBounds may come in either order.
 * Child avatars route redraw and scheduling requests through this drawable, and alpha and color
 * filter are passed to every child.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import drug.vokrug.imageloader.ColoredTextShapeDrawable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.image.AvatarDescription;

import java.util.ArrayList;

public class SplitAvaDrawable extends Drawable implements Drawable.Callback {
    private final Context context;
    /**
     * Reused on every draw. Its inverse even-odd fill covers everything outside the copied shape
     * path, so drawing it erases the area around one avatar.
     */
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint();

    private ISplitStrategy strategy;
    private Rect bounds = new Rect();
    /**
     * Number of avatars in use: the user count capped at the strategy's split count. It is also
     * the number of shapes requested from split.
     */
    private int count;
    private Drawable placeholder;
    private AvaDrawable[] avaDrawables;
    /**
     * One entry per avatar, in the same order as avaDrawables. first is the avatar's bounds and
     * second its clip path. Stays null until bounds are non-empty at layout time.
     */
    private ArrayList<Pair<Rect, Path>> shapes;

    public SplitAvaDrawable(Context context, ISplitStrategy strategy) {
        this.context = context;
        this.strategy = strategy;
        maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        maskPaint.setAntiAlias(true);
        // Under DST_OUT only the paint's alpha matters: destination pixels under the mask are
        // removed. The opaque color makes that removal complete.
        maskPaint.setColor(Color.RED);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The values are compared and copied, so a Rect holding equal values does not trigger a
        // fresh layout.
        if (!this.bounds.equals(bounds)) {
            this.bounds.set(bounds);
            layoutShapes(bounds);
            if (placeholder != null)
                placeholder.setBounds(bounds);
        }
    }

    private void layoutShapes(Rect bounds) {
        // Empty or null bounds are skipped so split never gets a zero-size area. Layout is retried
        // on the next bounds change.
        if (bounds != null && !bounds.isEmpty()) {
            shapes = strategy.split(bounds, count);
            applyBounds();
        }
    }

    private void applyBounds() {
        int index = 0;
        // Shape i goes to avatar i, the same pairing draw uses for the masks.
        for (Pair<Rect, Path> pair : shapes) {
            avaDrawables[index++].setBounds(pair.first);
        }
    }

    public void setUsers(ArrayList<UserInfo> users) {
        // For example, 5 users with a split count of 4 gives count 4, so only the first four users
        // are shown.
        count = Math.min(users.size(), strategy.getSplitCount());
        if (count == 0) { // placeholder
            // The placeholder gets the current bounds right away, because onBoundsChange only
            // resizes it when the bounds actually change.
            placeholder = new ColoredTextShapeDrawable("?");
            placeholder.setBounds(bounds);
            avaDrawables = null;
            return;
        }
        placeholder = null;
        avaDrawables = new AvaDrawable[count];
        for (int i = 0; i < count; i++) {
            avaDrawables[i] = new AvaDrawable(context, AvatarDescription.thumbType);
            avaDrawables[i].setCallback(this);
            avaDrawables[i].setUserInfo(users.get(i));
        }
        // A new split is needed only when the number of shapes differs. Otherwise the existing
        // shapes are reused for the new avatars, so replacing three users with three others keeps
        // the layout.
        if (shapes == null || shapes.size() != count) {
            layoutShapes(bounds);
        } else {
            applyBounds();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (placeholder != null)
            placeholder.draw(canvas);
        else if (shapes != null && avaDrawables != null) {
            Pair<Rect, Path> pair;
            for (int i = 0; i < avaDrawables.length; i++) {
                Drawable avaDrawable = avaDrawables[i];
                // Each avatar gets its own offscreen layer, so the mask erases only that avatar's
                // pixels and not those drawn for earlier avatars.
                int layerToSave = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
                avaDrawable.draw(canvas);
                pair = shapes.get(i);
                maskPath.reset();
                maskPath.addPath(pair.second);
                // Erases everything outside the avatar's path from the layer, leaving the avatar
                // visible only inside its shape.
                canvas.drawPath(maskPath, maskPaint);
                // Composites the masked avatar back onto the canvas before the next one is drawn.
                canvas.restoreToCount(layerToSave);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (avaDrawables != null) {
            for (AvaDrawable avaDrawable : avaDrawables) {
                avaDrawable.setAlpha(alpha);
            }
        }
        if (placeholder != null)
            placeholder.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (avaDrawables != null) {
            for (AvaDrawable avaDrawable : avaDrawables) {
                avaDrawable.setColorFilter(cf);
            }
        }
        if (placeholder != null)
            placeholder.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Any change in a child avatar redraws the whole composite.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
    
    /**
     * True when there are no avatars (placeholder or nothing set) or when every avatar reports
     * isShown. A single unshown avatar makes it false.
     */
    public boolean isLoaded() {
        if (avaDrawables != null) {
            for (AvaDrawable avaDrawable : avaDrawables) {
                if (!avaDrawable.isShown()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
