/*
 * Ties an image load to an ImageView that Target holds weakly, so every call does nothing once the
 * view is gone. reuseBitmap either returns the bitmap the view already shows for the same
 * resource, or resets the view to its placeholder and returns null. applyBitmap installs a loaded
 * bitmap in a fading drawable, and onResourceReleased does nothing.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.test.Assert;

public class ViewTarget extends Target<ImageView> {

    final int placeholderRes;

    protected ViewTarget(ImageView imageView, int placeholderRes) {
        super(imageView);
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void applyBitmap(Bitmap bitmap, ResourceRef resourceRef, boolean cached) {
        ImageView imageView = getTarget();
        if(imageView != null) {
            Drawable drawable = imageView.getDrawable();
            // A fade drawable already in place while the new bitmap did not come from the cache
            // trips this assertion.
            if(drawable instanceof IFadeDrawable && !cached) {
                Assert.assertFalse(true);
            }
            // The fade is animated only for bitmaps that are not from the cache and only outside
            // legacy mode.
            imageView.setImageDrawable(new BitmapFadeDrawable(imageView.getContext(), bitmap, drawable, !(cached || Utils.isLegacyMode()), resourceRef));
        }
    }

    @Override
    public void onResourceReleased(ResourceRef resourceRef) {
    }

    @Override
    public Bitmap reuseBitmap(ResourceRef resourceRef) {
        ImageView imageView = getTarget();
        if(imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if(drawable instanceof IFadeDrawable) {
                IFadeDrawable fadeDrawable = (IFadeDrawable)drawable;
                if(resourceRef.equals(fadeDrawable.getResourceRef())) {
                    return fadeDrawable.getBitmap();
                }
            }
            // Zero means no placeholder, so the view is cleared instead.
            if(placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(null);
            }
        }
        return null;
    }

}
