/*
 * Drawable that shows a user's avatar. setUserInfo resets it to the placeholder and starts a load:
 * valid user ids go through the shared AvatarStorage image loader, and the current user with
 * Facebook-generated credentials goes through a Picasso target. Both paths end in showBitmap or
 * showStub, which put the result in the second child through showDrawable. target and resourceRef
 * track the pending image-loader request, and AvaCallback clears them when it completes.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;

import com.squareup.picasso.Picasso;

import drug.vokrug.facebook.FaceBookLoginButton;
import drug.vokrug.imageloader.CallbackTarget;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.imageloader.Target;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;

/**
 * Shows a placeholder at level 0 and the latest loaded avatar or stub at level 1, switching
 * to it.
 */
class AvaDrawable extends LevelListDrawable {
    private final Context context;
    private final AvatarDescription.PhotoType photoType;
    private UserInfo userInfo;
    Target target;
    ResourceRef resourceRef;
    private final ImageLoader imageLoader;
    private DrawableContainer.DrawableContainerState containerState;
    private final ColorDrawable placeholder;
    private drug.vokrug.imageloader.Callback callback = new AvaCallback(this);

    public AvaDrawable(Context context, AvatarDescription.PhotoType photoType) {
        this.context = context;
        this.photoType = photoType;
        this.imageLoader = AvatarStorage.getInstance().getImageLoader();
        // Kept so the child array can be reached directly when level 1 is replaced later.
        this.containerState = (DrawableContainer.DrawableContainerState) getConstantState();
        // Colour passed to ColorDrawable; it is shown at level 0 until a result arrives.
        this.placeholder = new ColorDrawable(-4473925);
        addLevel(0, 0, this.placeholder);
        setLevel(0);
        // Fade durations exist only from API 11; zero makes level switches immediate.
        if (Build.VERSION.SDK_INT >= 11) {
            setExitFadeDuration(0);
            setEnterFadeDuration(0);
        }
    }

    public void setUserInfo(UserInfo userInfo) {
        // Compared by reference, so passing the same object again does not reload, while an equal
        // but distinct object does.
        if (this.userInfo != userInfo) {
            this.userInfo = userInfo;
            setLevel(0);
            loadAvatar(userInfo);
        }
    }

    public boolean isShown() {
        return getLevel() > 0;
    }

    final void showBitmap(Bitmap bitmap, boolean isProgressive) {
        // The bitmap always goes to level 1, replacing any earlier bitmap or stub there.
        showDrawable(new BitmapFadeDrawable2(bitmap, this.placeholder, !isProgressive));
    }

    final void showStub() {
        // The stub is built from the nickname, so userInfo must already be set whenever a load
        // ends here.
        showDrawable(new StubDrawable(this.userInfo.getNick(), false));
    }

    private void showDrawable(Drawable drawable) {
        // On the first result only the placeholder exists, so a new child is added for level 1.
        if (this.containerState.getChildCount() < 2) {
            addLevel(1, 1, drawable);
        } else {
            // Back to the placeholder so that selecting level 1 again picks up the replaced child.
            setLevel(0);
            Drawable[] children = this.containerState.getChildren();
            // Detaches the old child so its invalidations stop reaching this drawable; the new
            // child is attached in its place.
            children[1].setCallback(null);
            drawable.setCallback(this);
            children[1] = drawable;
        }
        setLevel(1);
    }

    private void loadAvatar(UserInfo userInfo) {
        if (this.target != null) {
            // The previous request is unregistered before a new target replaces it.
            this.imageLoader.unregisterKey(this.target);
        }
        long userId = userInfo.getId();
        if (AvatarStorage.isValidUserId(userId)) {
            this.target = new CallbackTarget(this.callback, false);
            this.resourceRef = new ResourceRef(this.photoType.cacheKey, userId);
            this.imageLoader.loadTarget(this.resourceRef, this.target);
            return;
        }
        // Returns false when no Facebook path applies, and the stub is shown at once.
        if (!tryFacebookLogin(userInfo)) {
            showStub();
        }
    }

    private boolean tryFacebookLogin(UserInfo userInfo) {
        if (!(userInfo instanceof CurrentUserInfo)) {
            return false;
        }
        AuthCredentials credentials = ((CurrentUserInfo) userInfo).getCredentials();
        if (!(credentials instanceof FBGeneratedPasswordCredentials)) {
            return false;
        }
        com.squareup.picasso.Target target = new com.squareup.picasso.Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Any source other than the network is passed as progressive, which showBitmap
                // turns into a false last argument for BitmapFadeDrawable2.
                showBitmap(bitmap, from != Picasso.LoadedFrom.NETWORK);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
                showStub();
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };
        FaceBookLoginButton.loadAvatar(this.context, target, (FBGeneratedPasswordCredentials) credentials);
        return true;
    }

    static class AvaCallback extends OptionalCallback {
        final AvaDrawable drawable;

        AvaCallback(AvaDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, ResourceRef resourceRef, boolean isProgressive) {
            // Clears the pending-request fields before showing, so a later loadAvatar has nothing
            // left to unregister.
            this.drawable.target = null;
            this.drawable.resourceRef = null;
            this.drawable.showBitmap(bitmap, isProgressive);
        }

        @Override
        public void onLoadFailed(ResourceRef resourceRef) {
            // A failed load ends in the nickname stub at level 1, just as an invalid id does.
            this.drawable.target = null;
            this.drawable.resourceRef = null;
            this.drawable.showStub();
        }
    }
}
