package drug.vokrug.utils.image;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.NewPhotoCommand;
import drug.vokrug.utils.UserInfoStorage;

/**
 * Sends the chunks of a new avatar as a photo upload (NewPhotoCommand) that replaces the current
 * avatar photo, or adds the first photo when there is none. The first chunk goes without a photo id;
 * the later ones carry the id that the server gave in its answer to the first.
 */
public class CurrentUserAvaManager$AvatarUploader implements IFileUploader.ICommandBuilder {
    private Long photoId = -1L;
    private Long oldPhotoId;

    @Override
    public void sendCommand(int chunkIndex, int chunkCount, byte[] chunk, IFileUploader.IChunkCommandListener listener) {
        if (chunkIndex == 0) {
            CurrentUserInfo user = UserInfoStorage.getCurrentUser();
            photoId = -1L;
            oldPhotoId = user != null && AvatarStorage.isValidPhotoId(user.getPhotoId()) ? user.getPhotoId() : null;
        }
        new NewPhotoCommand(chunkIndex, chunkCount, chunk, listener, photoId, oldPhotoId,
                data -> photoId = (Long) data[0]).send(20000L);
    }
}
