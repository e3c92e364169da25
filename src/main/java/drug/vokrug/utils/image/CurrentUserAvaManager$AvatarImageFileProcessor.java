package drug.vokrug.utils.image;

import drug.vokrug.objects.business.CurrentUserInfo;

/**
 * Recompresses the new avatar before it is sent, within the screen-sized bounds and quality that
 * uploadAvatar reads from the config. The avatar storage and user are taken as uploadAvatar passes
 * them; the compression needs neither.
 */
public class CurrentUserAvaManager$AvatarImageFileProcessor extends ImageFileCompressor {

    public CurrentUserAvaManager$AvatarImageFileProcessor(int quality, int maxWidth, int maxHeight,
                                                          AvatarStorage avatarStorage, CurrentUserInfo user) {
        super(quality, maxWidth, maxHeight);
    }
}
