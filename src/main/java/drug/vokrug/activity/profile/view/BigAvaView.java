/*
 * Loads a user's avatar from AvatarStorage through a decorated callback and draws it cropped to
 * the view's width, with an optional vertical parallax shift. While the full image loads, a cached
 * grid or thumb bitmap is shown if there is one. Otherwise a male or female placeholder is drawn
 * over a colour derived from the nick. Only a fully loaded bitmap uses the custom crop in
 * drawContent; cached bitmaps and other drawables go through ImageView's own drawing.
 */
package drug.vokrug.activity.profile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.facebook.FaceBookLoginButton;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.CallBackDecorator;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;

import fr.im.R;

public class BigAvaView extends ImageView {

    private final AvatarStorage avatarStorage;
    private int parallaxOffset;
    private Matrix matrix = new Matrix();
    /**
     * Set only when the full avatar arrives, so hasBitmap stays false while a cached or
     * placeholder image is shown.
     */
    Bitmap bitmap = null;
    private boolean drawBlackBackground = false;
    boolean showPlaceholder = false;
    int placeholderColor = getResources().getColor(R.color.empty_solid);
    int bitmapWidth, bitmapHeight;
    private CallBackDecorator callback;
    /**
     * Height divided by width of the loaded bitmap. It stays 0 until a bitmap loads.
     */
    float aspectRatio;
    public static final Paint bitmapPaint = new Paint() {
        {setAntiAlias(true); setFilterBitmap(true);}
    };

    public BigAvaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            avatarStorage = null;
            setImageResource(R.drawable.ic_profile_empty_big_m);
        } else {
            avatarStorage = AvatarStorage.getInstance();
            // Outside the layout editor, a missing storage instance fails construction at once
            // rather than later in loadAvatar.
            if (avatarStorage == null)
                throw new NullPointerException();
        }
    }

    public void loadAvatar(final UserInfo mi, Callback callback) {
        // Clears the previous avatar so that a new load starts from the placeholder or cache
        // state.
        bitmap = null;
        this.callback = new CallBackDecorator(callback) {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, ResourceRef resref, boolean freshxfer) {
                BigAvaView.this.setImageBitmap(bitmap);
                BigAvaView.this.showPlaceholder = false;
                BigAvaView.this.bitmap = bitmap;
                bitmapHeight = bitmap.getHeight();
                bitmapWidth = bitmap.getWidth();
                aspectRatio = (float) bitmapHeight / bitmapWidth;
                BigAvaView.this.setScaleType(ScaleType.CENTER_CROP);
                super.onBitmapLoaded(bitmap, resref, freshxfer);
            }

            @Override
            public void onLoadFailed(ResourceRef ref) {
                showStub();
                super.onLoadFailed(ref);
            }

            @Override
            public Bitmap getCachedBitmap(ResourceRef resref) {
                if (!loadFromStorage(mi, AvatarDescription.gridType)) {
                    if (!loadFromStorage(mi, AvatarDescription.thumbType)) {
                        showStub();
                    }
                }
                // Returns null whatever the cache held or super returned. Cached images are only
                // put on screen here and never returned to the caller.
                super.getCachedBitmap(resref);
                return null;
            }

            protected void showStub() {
                setImageResource(getPlaceholderResource(mi));
                showPlaceholder = true;
                setScaleType(ScaleType.CENTER);
                // The background colour under the placeholder depends on the nick, so the same
                // user always gets the same colour.
                placeholderColor = StubDrawable.colorForText(mi.getNick());
            }
        };
        // When the current user has Facebook-generated credentials (no Facebook id is stored), the
        // avatar comes from FaceBookLoginButton and this.callback is never handed to the storage.
        if (mi instanceof CurrentUserInfo) {
            CurrentUserInfo currentMyInfo = (CurrentUserInfo) mi;
            AuthCredentials credentials = currentMyInfo.getCredentials();
            if (credentials instanceof FBGeneratedPasswordCredentials) {
                FBGeneratedPasswordCredentials fbcr = (FBGeneratedPasswordCredentials) credentials;
                FaceBookLoginButton.loadAvatar(getContext(), this, fbcr);
                return;
            }
        }
        avatarStorage.loadAvatar(mi, this.callback);
    }

    private boolean loadFromStorage(final UserInfo mi, AvatarDescription.PhotoType type) {
        boolean res = false;
        Bitmap loaded = avatarStorage.getCachedBitmap(mi, type);
        if (loaded != null) {
            setImageBitmap(loaded);
            showPlaceholder = false;
            setScaleType(ScaleType.FIT_START);
            res = true;
        }
        return res;
    }

    private int getPlaceholderResource(final UserInfo mi) {
        return mi.isMale() ? R.drawable.ic_empty_male : R.drawable.ic_empty_female;
    }

    public boolean hasBitmap() {
        return bitmap != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is filled before the parallax translation, so it covers the whole view
        // even when the content is shifted.
        if (showPlaceholder) {
            canvas.drawColor(placeholderColor);
        } else if (drawBlackBackground) {
            canvas.drawColor(Color.BLACK);
        }
        if (parallaxOffset != 0) {
            int sc = canvas.getSaveCount();
            canvas.save();
            canvas.translate(0, parallaxOffset);
            drawContent(canvas);
            canvas.restoreToCount(sc);
        } else {
            drawContent(canvas);
        }
    }

    @SuppressLint("WrongCall")
    private void drawContent(Canvas canvas) {
        if (showPlaceholder) {
            Drawable drawable = getDrawable();
            int saved = canvas.save();
            final int dw = drawable.getBounds().width();
            final int vw = getMeasuredWidth();
            final int dh = drawable.getBounds().height();
            final int vh = getMeasuredHeight();
            // The same offset is used on both axes, limited by the tighter dimension. In a 400x600
            // view with a 200x200 drawable, dx = min(100, 200) = 100, so the drawable is drawn at
            // (100, 100).
            int dx = Math.max(0, Math.min((vw - dw) / 2, (vh - dh) / 2));
            canvas.translate(dx, dx);
            drawable.draw(canvas);
            canvas.restoreToCount(saved);
        } else {
            if (bitmap == null) {
                super.onDraw(canvas);
            } else {
                int saveCount = canvas.getSaveCount();
                canvas.save();
                matrix.reset();
                float scale;
                int dx, dy;

                int w = getMeasuredWidth();
                // For a wide or square bitmap the height is scaled to the view width and the sides
                // are cropped to a w-by-w square. For an 800x600 bitmap and w = 300, the scale is
                // 0.5, the bitmap becomes 400x300, dx = -50 and dy = 0. A tall bitmap is scaled to
                // the width and aligned at the top, with dx = 0 and dy = 0.
                if (aspectRatio <= 1) {
                    scale = (float) w / bitmapHeight;
                } else {
                    scale = (float) w / bitmapWidth;
                }
                dx = -(int) (0.5 * (bitmapWidth * scale - w));
                dy = aspectRatio <= 1 ? -(int) (0.5 * (bitmapHeight * scale - w)) : 0;
                matrix.setScale(scale, scale);
                matrix.postTranslate(dx, dy);
                canvas.concat(matrix);
                canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void setParallaxValue(int value) {
        // The shift is capped at half the space between the view height and the content height.
        // With h = 600 and content 300, the cap is 150, so a value of 200 becomes 150. Values
        // below the cap, including negative ones, pass through unchanged.
        int ch = getContentHeight();
        int h = getHeight();
        int ah = Math.max(0, h - ch) / 2;
        value = Math.min(value, ah);
        if (parallaxOffset != value) {
            parallaxOffset = value;
            invalidate();
        }
    }

    public int getContentHeight() {
        // The width times the height-to-width ratio, at least the width and at most the measured
        // height. Width 300 with a ratio of 1.5 gives 450. Before a load the ratio is 0, so the
        // result is the width.
        return (int) Math.min(getMeasuredHeight(), getMeasuredWidth() * Math.max(1f, aspectRatio));
    }

    public void setDrawBlackBackground(boolean value) {
        if (drawBlackBackground != value) {
            drawBlackBackground = value;
            invalidate();
        }
    }
}
