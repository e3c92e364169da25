package drug.vokrug.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;

import fr.im.R;

/**
 * Users' avatars over the avatar loader and its memory cache (ImageCacheComponent builds both):
 * by photo id in the folders of AvatarDescription, and by user id under their cache keys.
 */
public class AvatarStorage {
    private static final AvatarDescription.PhotoType[] TYPES =
            {AvatarDescription.thumbType, AvatarDescription.gridType, AvatarDescription.fullType};

    private final BitmapCache cache;
    private final ImageLoader imageLoader;

    public AvatarStorage(BitmapCache cache, ImageLoader imageLoader) {
        this.cache = cache;
        this.imageLoader = imageLoader;
    }

    public static AvatarStorage getInstance() {
        return ImageCacheComponent.get().getAvatarStorage();
    }

    /** Ids start at 1. */
    public static boolean isValidUserId(long userId) {
        return userId > 0;
    }

    /** Photo id 0 means no photo. */
    public static boolean isValidPhotoId(long photoId) {
        return photoId > 0;
    }

    public static int getStubResId(UserInfo user) {
        return R.drawable.ic_profile_avatar_empty;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Starts loading the full avatar into the cache, with no view waiting for it. */
    public void preload(UserInfo user) {
        if (isValidPhotoId(user.getPhotoId())) {
            imageLoader.loadIntoView(AvatarDescription.fullType.getRef(user.getPhotoId()), null, 0);
        }
    }

    public void loadAvatar(UserInfo user) {
        preload(user);
    }

    public void loadAvatar(UserInfo user, Callback callback) {
        imageLoader.loadWithCallback(AvatarDescription.fullType.getRef(user.getPhotoId()), callback);
    }

    public void loadAvatar(ImageView view, UserInfo user) {
        showAvatarOrStub(view, user, true);
    }

    public Bitmap getCachedBitmap(UserInfo user, AvatarDescription.PhotoType type) {
        return imageLoader.getBitmap(type.getRef(user.getPhotoId()));
    }

    public void showAvatar(ImageView view, UserInfo user) {
        showAvatar(view, user, false);
    }

    /** The grid size in lists, the full size where large. */
    public void showAvatar(ImageView view, UserInfo user, boolean large) {
        AvatarDescription.PhotoType type = large ? AvatarDescription.fullType : AvatarDescription.gridType;
        imageLoader.loadIntoView(type.getRef(user.getPhotoId()), view, 0);
    }

    /** A user without a photo gets the stub. */
    public void showAvatarOrStub(ImageView view, UserInfo user, boolean large) {
        if (isValidPhotoId(user.getPhotoId())) {
            showAvatar(view, user, large);
        } else {
            imageLoader.unregisterKey(view);
            view.setImageResource(getStubResId(user));
        }
    }

    /** Drops the avatar of a user whose photo changed, so that the next show loads the new one. */
    public void evictAvatar(UserInfo user) {
        removeAvatar(user.getId());
    }

    /** Drops every size of the user's avatar kept by user id, from memory and from storage. */
    public void removeAvatar(Long userId) {
        for (AvatarDescription.PhotoType type : TYPES) {
            remove(type.createRef(userId));
        }
    }

    public void deleteAvatar(long photoId) {
        for (AvatarDescription.PhotoType type : TYPES) {
            remove(type.getRef(photoId));
        }
    }

    /** Keeps the bitmaps of an old photo id under the new one, as when one's own avatar is replaced. */
    public void moveAvatars(long fromPhotoId, long toPhotoId) {
        for (AvatarDescription.PhotoType type : TYPES) {
            Bitmap bitmap = cache.remove(type.getRef(fromPhotoId));
            if (bitmap != null) {
                cache.put(type.getRef(toPhotoId), bitmap);
            }
        }
    }

    /** Drops the user-id keyed bitmaps from memory only, before a new avatar of that user decodes. */
    public void forceImageNullByKey(long userId) {
        for (AvatarDescription.PhotoType type : TYPES) {
            cache.remove(type.createRef(userId));
        }
    }

    private void remove(ResourceRef ref) {
        cache.remove(ref);
        imageLoader.evictFromStorage(ref);
    }

    /**
     * The storage lifetime of avatars: a friend's avatar (kept by user id) stays in storage for
     * FRIENDS_AVATARS_CACHE_TTL; other avatars are kept in memory only.
     */
    public static class FriendsTtlConfig implements ImageLoader.TtlConfig {

        @Override
        public long getTtl(ResourceRef ref) {
            boolean friend = ref.folder.startsWith("user_") && UserInfoStorage.isFriend(ref.number);
            return friend ? Config.FRIENDS_AVATARS_CACHE_TTL.asLong() : 0;
        }
    }
}
