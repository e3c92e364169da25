package drug.vokrug.utils.image;

import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * The avatar sizes the resource channel serves: a small one for lists, a middle one for grids and
 * a full one for the profile, each in its own server folder (the list, middle and big avatar
 * types of ImageType.AVATAR).
 */
public class AvatarDescription {

    public static class PhotoType {
        /** The server folder of photos by photo id. */
        public final String folder;
        /** The folder of avatars by user id. */
        public final String cacheKey;
        /** Width and height in pixels. */
        public final int size;

        PhotoType(String folder, int size) {
            this.folder = folder;
            this.cacheKey = "user_" + folder;
            this.size = size;
        }

        public ResourceRef getRef(long photoId) {
            return new ResourceRef(folder, photoId);
        }

        public ResourceRef create(long photoId) {
            return getRef(photoId);
        }

        /** The lifetime is the loader's (its TtlConfig), so ttl does not change the ref. */
        public ResourceRef create(long photoId, long ttl) {
            return getRef(photoId);
        }

        public ResourceRef build(long photoId, long ttl) {
            return getRef(photoId);
        }

        /** The current avatar of a user, whatever its photo id. */
        public ResourceRef createRef(long userId) {
            return new ResourceRef(cacheKey, userId);
        }
    }

    public static final PhotoType thumbType = new PhotoType("photo3", 128);
    public static final PhotoType gridType = new PhotoType("photo6", 256);
    public static final PhotoType fullType = new PhotoType("photo8", 512);

    public static final PhotoType SMALL = thumbType;
    public static final PhotoType MEDIUM = gridType;
    public static final PhotoType LARGE = fullType;
    public static final PhotoType BIG = fullType;
    public static final PhotoType DEFAULT = gridType;
    public static final PhotoType defaultDescription = thumbType;
}
