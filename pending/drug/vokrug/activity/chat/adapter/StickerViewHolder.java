/*
 * Binds a sticker message: it sets the time, shows a loader placeholder at the large sticker
 * height, and asks the sticker provider to hand the bitmap to a StickerViewHolder$1 callback. The
 * callback then sets the image.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.StickerMessage;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.sticker.Sticker;
import drug.vokrug.utils.sticker.StickersImageDescriptor;
import drug.vokrug.utils.sticker.StickersProvider;

import fr.im.R;

public class StickerViewHolder extends MessageViewHolder<StickerMessage> {

    ImageView stickerImage;
    TextView timeText;

    private final StickersProvider stickersProvider;
    /**
     * Package-visible so the callback can compare the loaded folder with the large type's key.
     */
    final StickersImageDescriptor imageDescriptor;

    public StickerViewHolder(View view, Chat chat) {
        super(view, chat);
        Views.inject(this, view);

        stickersProvider = StickersProvider.getInstance();
        imageDescriptor = StickersImageDescriptor.getInstance();
    }

    @Override
    protected void onBindItem(final ChatItem item) {
        super.onBindItem(item);
        final ViewGroup.LayoutParams params = stickerImage.getLayoutParams();

        final StickerMessage msg = getMessage();
        Sticker sticker = stickersProvider.getSticker(msg.getStickerId());

        timeText.setText(StringUtils.formatDateTime(getMessage().getServerTime(), true));
        // An unknown sticker id clears the image and leaves the earlier layout size in place.
        if (sticker == null) {
            stickerImage.setImageBitmap(null);
        } else {
            stickerImage.setImageResource(R.drawable.loader_new);
            // The params object is mutated in place. While loading, the image takes the large
            // pixel height, and the callback later replaces it with the bitmap's height when the
            // large image arrives.
            params.height = imageDescriptor.largeType.pixelSize;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            stickersProvider.loadBitmap(sticker.getId(), new StickerViewHolder$1(this, params));
        }
    }
}
