/*
 * Shows one of three kinds of content inside the shape drawn by ShapedView: one user's avatar with
 * an optional downloaded badge, a grid of several users' avatars, or any drawable. Setting a user
 * or a list of user ids discards the other content kinds. A custom drawable is painted only when
 * neither avatar drawable exists, because drawContent paints the first one present of avatar,
 * split grid and custom drawable. The badge is requested through the image loader and delivered to
 * BadgeCallback. updateBitmapMatrix then scales and places it, and drawOverlay paints it outside
 * the shape's clipping layer. Drawable bounds and the badge matrix are recomputed each time
 * ShapedView recalculates its rectangles during measurement.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;

import drug.vokrug.R;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.CallbackTarget;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.imageloader.Target;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.utils.image.AvatarDescription;

import java.util.ArrayList;
import java.util.Arrays;

public class AvatarView extends ShapedView {
    @NonNull
    private final UsersRepository userStorage;
    /**
     * Avatar style read from avatarVariant: 0 selects the thumbnail description for AvaDrawable,
     * and any other value selects the grid description.
     */
    private final int variant;
    @NonNull
    private final ImageLoader imageLoader;
    @NonNull
    private final BadgeResourceRefFactory badgeRefFactory;
    private boolean badgeEnabled;
    @Nullable
    private UserInfo user;
    /**
     * Badge width and height in pixels; the badge bitmap is scaled to exactly this size.
     * setBadgeState replaces the array by reference and may set it to null.
     */
    protected int[] size;
    /**
     * Left, top, right and bottom insets of the area in which the badge is placed by gravity; all
     * four come from the single avatarPadding attribute.
     */
    protected int[] padding;
    @Nullable
    private AvaDrawable avaDrawable;
    @Nullable
    private SplitAvaDrawable splitAvaDrawable;
    @Nullable
    private Drawable customDrawable;
    /**
     * Gravity flags that place the badge box inside the padded view area; the default is
     * END|BOTTOM.
     */
    private int gravity;
    @Nullable
    private Bitmap badgeBitmap;
    /**
     * Reference of the badge request still in flight; BadgeCallback clears it when the load ends,
     * whether it succeeded or failed.
     */
    @Nullable
    private ResourceRef badgeRef;
    private Paint bitmapPaint;
    private Matrix bitmapMatrix;
    private Rect placedRect;
    private Rect boundsRect;
    /**
     * Loader target of the pending badge request, kept so that releaseBadge can unregister it.
     */
    @Nullable
    private Target badgeTarget;
    /**
     * Ids last passed to setUserIds, kept so that an identical repeated call does nothing; setUser
     * resets it to null.
     */
    private long[] userIds;
    @NonNull
    private Callback badgeCallback;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeCallback = new BadgeCallback(this);
        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        bitmapMatrix = new Matrix();
        placedRect = new Rect();
        boundsRect = new Rect();
        size = new int[]{0, 0};
        padding = new int[]{0, 0, 0, 0};

        // In edit mode no services are fetched, so userStorage, imageLoader and badgeRefFactory
        // stay null, and any setter that reaches them would throw there.
        if (isInEditMode()) {
            userStorage = null;
            imageLoader = null;
            badgeRefFactory = null;
        } else {
            userStorage = Components.getUserStorageComponent();
            imageLoader = Components.getImageCacheComponent().getBadgesLoader().getLoader();
            badgeRefFactory = new BadgeResourceRefFactory(context);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);

        badgeEnabled = typedArray.getBoolean(R.styleable.AvatarView_badgeEnabled, true);
        size[0] = typedArray.getDimensionPixelSize(R.styleable.AvatarView_badgeWidth, 0);
        size[1] = typedArray.getDimensionPixelSize(R.styleable.AvatarView_badgeHeight, 0);
        // A badge needs a positive width and height; if either is missing or zero, the badge stays
        // disabled even when badgeEnabled is true.
        badgeEnabled &= size[0] > 0 && size[1] > 0;

        gravity = typedArray.getInt(R.styleable.AvatarView_badgeGravity, Gravity.END | Gravity.BOTTOM);
        variant = typedArray.getInt(R.styleable.AvatarView_avatarVariant, 0);

        int defaultInset = typedArray.getDimensionPixelSize(R.styleable.AvatarView_avatarPadding, 0);
        padding = new int[]{
                defaultInset,
                defaultInset,
                defaultInset,
                defaultInset,
        };
        typedArray.recycle();
    }

    /**
     * Runs ShapedView's rect and path recalculation first, so contentRect is current before this
     * class sizes its drawables and badge matrix from it.
     */
    @Override
    protected void updateBounds() {
        super.updateBounds();
        rebuildPaths();
    }

    /**
     * This private helper is separate from the parent's private method of the same name. It is
     * skipped while contentRect is empty, as before the first measure, so drawables never receive
     * empty bounds from it.
     */
    private void rebuildPaths() {
        if (!contentRect.isEmpty()) {
            if (avaDrawable != null) {
                avaDrawable.setBounds(contentRect);
            }
            if (splitAvaDrawable != null) {
                splitAvaDrawable.setBounds(contentRect);
            }
            if (customDrawable != null) {
                customDrawable.setBounds(contentRect);
            }
            updateBitmapMatrix();
        }
    }

    /**
     * Maps the badge bitmap onto a size[0] by size[1] box that gravity places inside the padded
     * view. Example: a 64x64 bitmap with size 32x32 scales by 0.5; in a 100x100 view with zero
     * padding and END|BOTTOM, the box lands at 68,68. It does nothing until a badge bitmap exists.
     */
    final void updateBitmapMatrix() {
        if (badgeBitmap != null) {
            float bitmapWidth = badgeBitmap.getWidth();
            float bitmapHeight = badgeBitmap.getHeight();
            final float scaleX = size[0] / bitmapWidth;
            final float scaleY = size[1] / bitmapHeight;

            bitmapMatrix.reset();
            bitmapMatrix.preScale(scaleX, scaleY);
            boundsRect.set(padding[0], padding[1], getMeasuredWidth() - padding[2], getMeasuredHeight() - padding[3]);
            // Passing the layout direction lets END resolve to the left edge in right-to-left
            // layouts; older API levels use the overload without direction.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Gravity.apply(gravity, size[0], size[1], boundsRect, placedRect, getLayoutDirection());
            } else {
                Gravity.apply(gravity, size[0], size[1], boundsRect, placedRect);
            }
            // The translation is applied after the scale, so the placement offset is in view
            // pixels and is not scaled.
            bitmapMatrix.postTranslate(placedRect.left, placedRect.top);
        }
    }

    /**
     * ShapedView calls this inside its clipping layer, so anything drawn here is cut to the
     * content shape. Only one content kind is painted, in the order avatar, split grid, custom
     * drawable.
     */
    @Override
    protected void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        if (avaDrawable != null) {
            avaDrawable.draw(canvas);
        } else if (splitAvaDrawable != null) {
            splitAvaDrawable.draw(canvas);
        } else if (customDrawable != null) {
            customDrawable.draw(canvas);
        }
    }

    /**
     * Painted after ShapedView restores the clipping layer, so the badge may extend beyond the
     * shape.
     */
    @Override
    protected void drawOverlay(Canvas canvas) {
        super.drawOverlay(canvas);
        if (badgeBitmap != null) {
            canvas.drawBitmap(badgeBitmap, bitmapMatrix, bitmapPaint);
        }
    }

    /**
     * Switches to the multi-user grid. Arrays.equals compares contents, so passing an equal array
     * again does nothing. The split drawable is created once and reused, each id is resolved
     * through the users repository, and the single user, the badge and the custom drawable are
     * dropped.
     */
    public void setUserIds(long[] userIds) {
        if (!Arrays.equals(this.userIds, userIds)) {
            this.userIds = userIds;
            if (splitAvaDrawable == null) {
                splitAvaDrawable = new SplitAvaDrawable(getContext(), new DefaultSplitStrategy());
                // Setting the callback, together with verifyDrawable, lets the drawable's own
                // invalidations redraw this view.
                splitAvaDrawable.setCallback(this);
                rebuildPaths();
            }
            final ArrayList<UserInfo> users = new ArrayList<>(userIds.length);
            for (long id : userIds) {
                users.add(userStorage.getUser(id));
            }
            splitAvaDrawable.setUsers(users);
            releaseBadge();
            badgeBitmap = null;
            this.user = null;
            avaDrawable = null;
            customDrawable = null;
            invalidate();
        }

    }

    /**
     * Resolves the id through the users repository and hands the result to setUser.
     */
    public void setUserId(@Nullable Long userId) {
        setUser(userStorage.getUser(userId));
    }

    /**
     * Compares by reference, so passing the same UserInfo instance again reloads neither the
     * avatar nor the badge. The avatar drawable is created on the first non-null user. Passing
     * null clears the split grid, custom drawable and badge bitmap but keeps any existing avatar
     * drawable.
     */
    public void setUser(@Nullable UserInfo user) {
        if (this.user != user) {
            if (avaDrawable == null && user != null) {
                avaDrawable = new AvaDrawable(getContext(), variant == 0 ? AvatarDescription.thumbType : AvatarDescription.gridType);
                avaDrawable.setCallback(this);
                rebuildPaths();
            }
            // The old badge disappears at once; a new one appears only when the load for this user
            // completes.
            badgeBitmap = null;
            customDrawable = null;
            splitAvaDrawable = null;
            userIds = null;

            this.user = user;
            if (user != null) {
                avaDrawable.setUserInfo(user);
                loadBadge(user);
            }
            invalidate();
        }
    }

    /**
     * Any pending request is unregistered first, so only one badge target is registered at a time.
     * The user's fetch time is the key of the badge resource, and a value of zero means no badge
     * is requested.
     */
    private void loadBadge(@NonNull UserInfo user) {
        if (badgeEnabled) {
            releaseBadge();
            final long hash = user.getFetchTime();
            if (hash != 0) {
                badgeTarget = new CallbackTarget(badgeCallback, false);
                badgeRef = badgeRefFactory.dip32WithStroke.createRef(hash);
                imageLoader.loadTarget(badgeRef, badgeTarget);
            }
        }
    }

    /**
     * Accepts the avatar and split drawables, so their invalidations reach this view; the custom
     * drawable is given no callback in this class.
     */
    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == avaDrawable || who == splitAvaDrawable;
    }

    /**
     * True when each drawable present reports loaded. A missing avatar or split drawable counts as
     * loaded, so a view showing only a custom drawable, or nothing, returns true.
     */
    public boolean isLoaded() {
        return (splitAvaDrawable == null || splitAvaDrawable.isLoaded())
                && (this.avaDrawable == null || this.avaDrawable.isShown());
    }

    /**
     * Acts only when the flag or the contents of size change; Arrays.equals accepts null, so a
     * null size is allowed. Disabling drops the pending request and the bitmap at once. Enabling
     * with a current user repositions any bitmap and requests the badge again. The array is
     * stored, not copied.
     */
    public void setBadgeState(boolean enabled, int[] size) {
        if (this.badgeEnabled != enabled || !Arrays.equals(this.size, size)) {
            this.badgeEnabled = enabled;
            this.size = size;
            if (!enabled) {
                releaseBadge();
                badgeBitmap = null;
                invalidate();
            } else if (user != null) {
                updateBitmapMatrix();
                loadBadge(user);
            }
        }
    }

    /**
     * Only unregisters the pending target and leaves badgeBitmap alone, so callers that hide the
     * badge clear that field themselves.
     */
    private void releaseBadge() {
        if (badgeTarget != null) {
            imageLoader.unregisterKey(badgeTarget);
        }
    }

    /**
     * Compares by reference. It removes the badge and sizes the new drawable to contentRect, but
     * the drawable shows only while neither an avatar nor a split drawable exists.
     */
    public void setCustomDrawable(@Nullable Drawable customDrawable) {
        if (this.customDrawable != customDrawable) {
            this.customDrawable = customDrawable;
            releaseBadge();
            badgeBitmap = null;
            rebuildPaths();
            invalidate();
        }
    }

    /**
     * Receives the badge load results and writes them back into the view; both outcomes clear the
     * pending target and ref.
     */
    private class BadgeCallback extends OptionalCallback {
        @NonNull
        final AvatarView view;

        BadgeCallback(@NonNull AvatarView view) {
            this.view = view;
        }

        /**
         * Stores the bitmap, computes its matrix from the current size and padding, and redraws.
         */
        @Override
        public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ResourceRef ref, boolean canAddToCache) {
            view.badgeTarget = null;
            view.badgeRef = null;
            view.badgeBitmap = bitmap;

            view.updateBitmapMatrix();
            view.invalidate();
        }

        /**
         * Only the pending state is cleared; whatever badgeBitmap holds is left unchanged.
         */
        @Override
        public void onLoadFailed(@Nullable ResourceRef ref) {
            view.badgeTarget = null;
            view.badgeRef = null;
        }
    }
}
