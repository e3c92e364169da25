/*
 * Lets holders of a fading drawable read its resource reference and bitmap.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;

import drug.vokrug.utils.cache.mem.ResourceRef;

public interface IFadeDrawable {
    ResourceRef getResourceRef();

    Bitmap getBitmap();
}
