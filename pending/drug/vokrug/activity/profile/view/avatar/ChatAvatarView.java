/*
 * Draws a square chat avatar built from up to four user images, one drawable part per image, over
 * a chat-icon placeholder. The view's size comes from its layout_width and layout_height, which
 * must be equal and positive. setChat and setResources first cancel and drop the current parts.
 * They then create new ones to match the avatar count and start loading each through the shared
 * image loader. Each part uses the view as its callback, so a finished load invalidates the view
 * and draw paints every part again.
 */
package drug.vokrug.activity.profile.view.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.image.AvatarStorage;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class ChatAvatarView extends ImageView {

    private int size;
    private final List<PartDrawable> parts = new ArrayList<PartDrawable>(4);
    private ChatAvaRectInfo rectInfo;
    private ImageLoader imageLoader;
    private final Drawable placeholder;

    public ChatAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both attributes are read as pixel sizes; a missing one yields -1, which then fails the
        // positive-size assertion in initSize.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_width, android.R.attr.layout_height});
        int w = array.getDimensionPixelSize(0, -1);
        int h = array.getDimensionPixelSize(1, -1);
        array.recycle();
        initSize(w, h);

        placeholder = context.getResources().getDrawable(R.drawable.ic_chat);
        placeholder.setBounds(0, 0, size, h);
    }

    public int getSize() {
        return size;
    }

    private void initSize(int w, int h) {
        Assert.assertEquals(w, h);
        Assert.assertTrue(w > 0);
        rectInfo = new ChatAvaRectInfo(w);
        size = w;
        imageLoader = AvatarStorage.getInstance().getImageLoader();
    }

    @Override
    public void draw(Canvas canvas) {
        boolean loaded = false;
        for (int i = 0, cnt = parts.size(); i < cnt; i++) {
            PartDrawable part = parts.get(i);
            loaded |= part.isLoaded();
            part.draw(canvas);
        }

        // Show the chat icon until at least one part is loaded
        if (!loaded) {
            placeholder.draw(canvas);
        }
    }

    public void setResources(List<ResourceRef> avatars) {
        clearParts();
        addParts(avatars);
    }

    public void setChat(Chat info, UserStorageComponent userStorage) {
        clearParts();
        List<ResourceRef> avatars = Utils.getChatAvatars(info, userStorage);
        addParts(avatars);
    }

    // Splits the avatar into one, two, three or four parts depending on the number of images
    private void addParts(List<ResourceRef> avatars) {
        // With no avatars no parts exist, so draw shows only the placeholder.
        if (avatars.size() == 0) {
            return;
        }

        if (avatars.size() == 1) {
            addPart(avatars.get(0), new RoundDrawable(size));
        }
        else if (avatars.size() == 2) {
            addPart(avatars.get(0), new HalfDrawable(rectInfo, true, size));
            addPart(avatars.get(1), new HalfDrawable(rectInfo, false, size));

        } else if (avatars.size() == 3) {
            addPart(avatars.get(0), new HalfDrawable(rectInfo, true, size));
            addPart(avatars.get(1), new QuoterDrawable(true, false, size, rectInfo));
            addPart(avatars.get(2), new QuoterDrawable(false, false, size, rectInfo));

        } else {
            addPart(avatars.get(0), new QuoterDrawable(true, true, size, rectInfo));
            addPart(avatars.get(1), new QuoterDrawable(true, false, size, rectInfo));
            addPart(avatars.get(2), new QuoterDrawable(false, false, size, rectInfo));
            addPart(avatars.get(3), new QuoterDrawable(false, true, size, rectInfo));
        }
    }

    private void addPart(ResourceRef ava, PartDrawable drawable) {
        imageLoader.load(ava, drawable);
        drawable.setCallback(this);
        parts.add(drawable);
    }

    // Background colors are ignored
    @Override
    public void setBackgroundColor(int color) {
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }

    private void clearParts() {
        for (Drawable d : parts) {
            imageLoader.cancel(d);
        }
        parts.clear();
    }

    /**
     * Returns true for an empty list, since no part is unloaded.
     */
    public boolean allPartsLoaded() {
        for (PartDrawable part : parts) {
            if (!part.isLoaded()) {
                return false;
            }
        }
        return true;
    }
}
