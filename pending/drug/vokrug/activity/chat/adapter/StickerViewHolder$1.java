package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;

/**
 * Load callback holding the holder and the live layout params of its image.
 */
class StickerViewHolder$1 extends OptionalCallback {

    final StickerViewHolder holder;
    final android.view.ViewGroup.LayoutParams params;

    StickerViewHolder$1(StickerViewHolder holder, ViewGroup.LayoutParams layoutparams) {
        super();
        this.holder = holder;
        params = layoutparams;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean flag) {
        // Only a bitmap from the large-type folder resizes the view to the bitmap's height; others
        // keep the current size.
        if (ref.folder.equals(holder.imageDescriptor.largeType.key)) {
            params.height = bitmap.getHeight();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.stickerImage.setImageBitmap(bitmap);
    }
}
