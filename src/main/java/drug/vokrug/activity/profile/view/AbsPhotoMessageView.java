/*
 * Keeps the photo this view shows and its width-to-height ratio, and redraws or re-lays out the
 * view when either changes. A bitmap passed to setImageBitmap goes through setPhoto and is never
 * handed to ImageView itself. Subclasses react through the onPhotoChanged and onNoPhotoChanged
 * hooks.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AbsPhotoMessageView extends ImageView {

    /**
     * заданное соотношение (w/h)
     */
    protected float aspectRatio = 0;
    protected Bitmap photo;
    protected boolean noPhoto = false;

    public AbsPhotoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        setPhoto(bm);
    }

    public final void setPhoto(Bitmap bitmap) {
        // Bitmaps are compared by identity, so passing the same bitmap again does nothing.
        if (photo != bitmap) {
            photo = bitmap;
            if (bitmap != null) {
                onPhotoChanged(bitmap);
                // The hook runs before the ratio is updated. A 400x300 bitmap gives 1.333. If the
                // ratio changed, a layout was already requested, so the view is invalidated only
                // when the ratio stays the same.
                if (!setAspectRatio((float) bitmap.getWidth() / (float) bitmap.getHeight())) {
                    invalidate();
                }
            } else {
                invalidate();
            }
        }
    }

    protected void onPhotoChanged(Bitmap photo) {
    }

    public boolean setAspectRatio(Float ratio) {
        // A null ratio is ignored and returns false, as does a ratio equal to the stored one.
        if (ratio != null && aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
            return true;
        }
        return false;
    }

    public void setNoPhoto(boolean noPhoto) {
        // Repeating the current value does nothing: the hook runs and layout is requested only on
        // a real change.
        if (this.noPhoto != noPhoto) {
            this.noPhoto = noPhoto;
            onNoPhotoChanged(noPhoto);
            requestLayout();
        }
    }

    /**
     * вызывается сеттеров
     */
    protected void onNoPhotoChanged(boolean noPhoto) {
    }
}
