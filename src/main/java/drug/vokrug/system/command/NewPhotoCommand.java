/*
 * Uploads a photo in chunks with command 174 and handles the server's replies. The full
 * constructor builds one chunk request. parseAnswer reacts to the direct reply by reporting chunk
 * success or an unsupported file to the listeners, and timeout reports an upload error. The no-arg
 * constructor serves pushed status messages, which unexpectedCommandReceived applies to the
 * current user's photo storage.
 */
package drug.vokrug.system.command;

import android.util.Log;

import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.image.IFileUploader;

import java.util.Arrays;

public class NewPhotoCommand extends CommandListener {
    private IFileUploader.IChunkCommandListener listener;
    private MyProfileDataFragment.ICommandParsedListener commandParsedListener;
    /**
     * Stores the id exactly as given, including a negative value.
     */
    private Long photoId;

    public NewPhotoCommand() {
        super(174);
    }

    public NewPhotoCommand(int chunk, int chunkSize, byte[] photo, IFileUploader.IChunkCommandListener listener, Long id, Long oldId, MyProfileDataFragment.ICommandParsedListener commandParsedListener) {
        super(174);
        this.listener = listener;
        photoId = id;
        this.commandParsedListener = commandParsedListener;
        // A negative id is sent as a null param, while photoId keeps the original value.
        if (id < 0) {
            id = null;
        }
        addParam(id);
        // The chunk array holds chunk index and chunk size, with oldId appended as a third element
        // only when it is present.
        if (oldId != null) {
            addParam(new Long[]{Long.valueOf(chunk), Long.valueOf(chunkSize), oldId});
        } else {
            addParam(new Long[]{Long.valueOf(chunk), Long.valueOf(chunkSize)});
        }
        addParam(photo);
    }

    public void unexpectedCommandReceived(Object[] data) {
        Log.e("NewPhotoCommand", "async: " + Arrays.toString(data));
        long id = ((Long) data[0]).longValue();
        // Status 3 marks the photo uploaded and, if the message has a third element, replaces the
        // user's photos data. Statuses 6 and 8 show a failure toast and mark the upload failed.
        // All other statuses, and any status with no current user, do nothing.
        switch ((int) ((Long) data[1]).longValue()) {
            case 3:
                CurrentUserInfo user = Components.getCurrentUser();
                if (user != null) {
                    user.getPhotoStorage().onPhotoUploaded(id);
                    if (data.length > 2) {
                        user.setPhotosData((Long[]) data[2]);
                        return;
                    }
                    return;
                }
                return;
            case 6:
            case 8:
                CurrentUserInfo user2 = Components.getCurrentUser();
                if (user2 != null) {
                    DialogBuilder.showToastLong("photos_upload_failed");
                    user2.getPhotoStorage().onPhotoUploadFailed(id);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void parseAnswer(long cid, Object[] data) {
        Log.e("NewPhotoCommand", "sync: " + Arrays.toString(data));
        if (Components.getCurrentUser() != null) {
            // Statuses 0 and 1 mean the chunk was accepted, and 6 and 8 mean the file is
            // unsupported; the rest do nothing. This path uses both listeners, so it relies on the
            // full constructor.
            switch ((int) ((Long) data[1]).longValue()) {
                case 0:
                case 1:
                    this.commandParsedListener.onSuccessUploadChunk(data);
                    this.listener.onChunkSendSuccessfully();
                    return;
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                default:
                    return;
                case 6:
                case 8:
                    this.listener.onUnsupportedFile();
                    return;
            }
        }
    }

    /**
     * Uses the chunk listener, so this also relies on the full constructor having set it.
     */
    public void timeout() {
        this.listener.onUploadError();
    }
}
