package drug.vokrug.utils.image;

import drug.vokrug.objects.business.CurrentUserInfo;

/**
 * Ends an avatar upload: the avatar leaves the uploading state; once sent, the old avatar's bitmaps
 * kept under the user's id are dropped so that the new one loads; a failure shows a toast.
 */
public class CurrentUserAvaManager$AvatarUploadListener implements IFileUploader.IFileUploadListener {
    private final CurrentUserInfo user;
    private final AvatarStorage avatarStorage;
    private final long userId;

    public CurrentUserAvaManager$AvatarUploadListener(CurrentUserInfo user, AvatarStorage avatarStorage, long userId) {
        this.user = user;
        this.avatarStorage = avatarStorage;
        this.userId = userId;
    }

    @Override
    public void onComplete() {
        avatarStorage.removeAvatar(userId);
        user.setAvatarState(CurrentUserInfo.AvatarState.CASUAL);
    }

    @Override
    public void onError(int cause) {
        user.setAvatarState(CurrentUserInfo.AvatarState.CASUAL);
        CurrentUserAvaManager.showUploadFailedDialog();
    }

    @Override
    public void onCanceled() {
        user.setAvatarState(CurrentUserInfo.AvatarState.CASUAL);
    }

    @Override
    public void onProgress(int percent, long bytesSent) {
    }
}
