/*
 * Image view base that keeps a bitmap, its aspect ratio and a no-photo flag, and leaves sizing and
 * drawing to subclasses. Setters redraw or request layout only on a real change.
 */
package drug.vokrug.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AbsPhotoMessageView extends AppCompatImageView {
    protected Bitmap photo;
    protected float ratio = 0;
    protected boolean noPhoto = false;

    public AbsPhotoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        setPhoto(bm);
    }

    public final void setPhoto(Bitmap photo) {
        if (this.photo == photo) {
            return;
        }

        this.photo = photo;

        if (photo != null) {
            // Hook runs before the ratio update, so a subclass can prepare drawing state first.
            // Example: 800x600 gives a ratio of about 1.33; if unchanged, no layout is requested
            // and invalidate redraws instead.
            onPhotoSet(photo);

            float newRatio = (float) photo.getWidth() / photo.getHeight();
            if (!setPhotoRatio(newRatio)) {
                invalidate();
            }
        } else {
            invalidate();
        }
    }

    protected void onPhotoSet(Bitmap photo) {

    }

    /**
     * @return true if layout request was invoked
     */
    public boolean setPhotoRatio(Float ratio) {
        if (ratio == null || this.ratio == ratio) {
            return false;
        }

        this.ratio = ratio;
        requestLayout();

        return true;
    }

    public void setNoPhoto(boolean noPhoto) {
        if (this.noPhoto == noPhoto) {
            return;
        }

        this.noPhoto = noPhoto;
        // Hook runs before requestLayout so subclasses have their drawable ready for measure and
        // draw.
        onPhotoEmptinessChange(noPhoto);
        requestLayout();
    }

    protected void onPhotoEmptinessChange(boolean noPhoto) {

    }
}
