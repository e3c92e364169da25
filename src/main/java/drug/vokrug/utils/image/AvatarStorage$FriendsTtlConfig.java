package drug.vokrug.utils.image;

import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.Config;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * The storage lifetime of avatars: a friend's avatar (kept by user id) stays in storage for
 * FRIENDS_AVATARS_CACHE_TTL; other avatars are kept in memory only.
 */
public class AvatarStorage$FriendsTtlConfig implements ImageLoader.TtlConfig {

    @Override
    public long getTtl(ResourceRef ref) {
        boolean friend = ref.folder.startsWith("user_") && UserInfoStorage.isFriend(ref.number);
        return friend ? Config.FRIENDS_AVATARS_CACHE_TTL.asLong() : 0;
    }
}
