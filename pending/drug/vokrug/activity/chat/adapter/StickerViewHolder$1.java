/*
 * Receives a sticker bitmap loaded for one binding of a holder and shows it, resizing the image's
 * layout params when the large variant arrives.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;

class StickerViewHolder$1 extends OptionalCallback {

    final StickerViewHolder holder;
    final android.view.ViewGroup.LayoutParams params;
    final ChatItem item;

    StickerViewHolder$1(StickerViewHolder holder, ViewGroup.LayoutParams layoutparams) {
        super();
        this.holder = holder;
        params = layoutparams;
        // Captures the item bound when the load starts; onBitmapLoaded compares it with the
        // current item to detect a rebound holder.
        item = holder.item;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean flag) {
        // Skips a load that finishes after the holder was rebound to another item.
        if (holder.item != item) {
            return;
        }
        // Only a bitmap from the large folder sets the height to the bitmap's own; other sizes
        // keep the height set while loading.
        if (ref.folder.equals(holder.imageDescriptor.largeType.key)) {
            params.height = bitmap.getHeight();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.stickerImage.setImageBitmap(bitmap);
    }
}
