/*
 * Lays out a horizontal row of avatar views followed by one overflow tile that shows a plus count.
 * The constructor builds visibleAvatarsCount badge-less AvatarViews and the overflow view once.
 * setUserIds then only fills, shows and hides these views, so the row never holds more than that
 * many avatar slots.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import drug.vokrug.R;
import drug.vokrug.imageloader.ColoredTextShapeDrawable;

import java.util.ArrayList;
import java.util.Collection;

public class AvatarsRowLayout extends LinearLayout {

    private final int[] itemSize;
    private final ArrayList<AvatarView> avatarViews;
    private final int avatarPadding;
    private final int visibleCount;
    private ImageShapedView overflowView;

    public AvatarsRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AvatarsRowLayout);
        visibleCount = array.getInteger(R.styleable.AvatarsRowLayout_visibleAvatarsCount, 0);
        itemSize = new int[]{
                array.getDimensionPixelSize(R.styleable.AvatarsRowLayout_avatarWidth, 0),
                array.getDimensionPixelSize(R.styleable.AvatarsRowLayout_avatarHeight, 0)
        };
        avatarPadding = array.getDimensionPixelSize(R.styleable.AvatarsRowLayout_avatarPadding, 0);

        array.recycle();

        setOrientation(HORIZONTAL);
        avatarViews = new ArrayList<>(visibleCount);

        createChildren(visibleCount);
    }


    private void createChildren(int visibleCount) {
        // One LayoutParams instance is shared by every child. Each slot is the avatar size plus
        // padding on both sides; for example, 40px with 4px padding gives 48px.
        final LayoutParams layoutParams = new LayoutParams(
                itemSize[0] + avatarPadding * 2,
                itemSize[1] + avatarPadding * 2
        );
        for (int i = 0; i < visibleCount; i++) {
            AvatarView avatarView = new AvatarView(getContext(), null);
            // Avatars in this row never show badges.
            avatarView.setBadgeState(false, null);
            avatarView.setContentInsets(avatarPadding, avatarPadding, avatarPadding, avatarPadding);
            addView(avatarView, layoutParams);
            avatarViews.add(avatarView);
        }

        overflowView = new ImageShapedView(getContext(), null);
        overflowView.setContentInsets(avatarPadding, avatarPadding, avatarPadding, avatarPadding);
        addView(overflowView, layoutParams);
    }

    public void setUserIdCollection(Collection<Long> userIds) {
        setUserIds(new ArrayList<>(userIds).toArray(new Long[userIds.size()]));
    }

    /**
     * When there are more ids than slots, the overflow tile takes the place of the last avatar,
     * and its count covers that slot plus the ids that did not fit. Example: with 4 slots, 6 ids
     * show 3 avatars and "+3", while 4 ids show all 4 avatars and no tile.
     */
    public void setUserIds(Long[] userIds) {
        boolean needOverflow = userIds.length > visibleCount;
        if (!needOverflow) {
            overflowView.setVisibility(GONE);
        } else {
            overflowView.setVisibility(VISIBLE);
            overflowView.setContentDrawable(new ColoredTextShapeDrawable("+" + (userIds.length - visibleCount + 1)));
        }

        // All slots are hidden first, so slots beyond the new count stop showing earlier users.
        for (AvatarView avatarView : avatarViews) {
            avatarView.setVisibility(GONE);
        }
        // Ids are taken in order from the start of the array.
        int avatarsCount = Math.min(userIds.length, visibleCount - (needOverflow ? 1 : 0));
        for (int i = 0; i < avatarsCount; i++) {
            AvatarView avatarView = avatarViews.get(i);
            avatarView.setUserId(userIds[i]);
            avatarView.setVisibility(VISIBLE);
        }
    }
}
