/*
 * Lets the current user change the avatar, choosing by the avatar state between a paid unblock
 * flow, a progress dialog for an upload in flight, and a menu to take a photo, pick one from the
 * gallery or view the current one. Camera and gallery results come back through
 * handleActivityResult under request codes 17 and 21, which opens a stream on the picked image and
 * hands it to uploadAvatar. uploadAvatar builds a DefaultFileUploader, stores it in the static
 * uploader field that the progress dialog reads, marks the avatar UPLOADING and starts sending on
 * the client timer. AvatarUploadListener returns the state to CASUAL when the upload ends, and the
 * shared AvatarUploader turns each chunk into a NewPhotoCommand, keeping the photo id across
 * chunks in its fields.
 */
package drug.vokrug.utils.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;

import drug.vokrug.L10n;
import drug.vokrug.app.DVApplication;
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog;
import drug.vokrug.mediagallery.presentation.MediaProviderInfo;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.command.NewPhotoCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics.PaymentActions;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.ListDialog;
import drug.vokrug.utils.dialog.PhotoUploadProgressDialog;
import drug.vokrug.utils.payments.BillingUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.TimerTask;

/**
 * Управляет действиями над аватаром текущего пользователя.
 */
public class CurrentUserAvaManager {

    /**
     * Set by openCamera just before the camera is launched and read back in handleActivityResult
     * for request code 17, so it must outlive the call that launched the camera.
     */
    private static Uri cameraOutputUri;

    /**
     * The uploader from the latest uploadAvatar call, or null before the first one. It is written
     * on the calling thread and read from dialog code, hence volatile.
     */
    static volatile IFileUploader uploader;
    /**
     * Строитель команд отправки посылок аватара.
     */
    public static final AvatarUploader avatarUploader = new AvatarUploader();

    /**
     * Passes photoCam as false, so a CASUAL avatar gets the menu rather than opening the camera
     * directly.
     */
    public static void showAvatarMenu(FragmentActivity activity) {
        dispatchAvatarAction(activity, false);
    }

    private static void dispatchAvatarAction(FragmentActivity activity, boolean photoCam) {
        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
        // With no current user nothing is shown.
        if (userInfo == null) return;
        // A state not listed in this switch shows nothing.
        switch (userInfo.getAvatarState()) {
            case BLOCKED:
                showUnblockDialog(activity);
                break;
            case UPLOADING:
                showUploadProgress(activity);
                break;
            case CASUAL:
                // The photoCam flag skips the menu and goes straight to the camera.
                if (photoCam) {
                    openCamera(activity);
                    return;
                }
                showChangePhotoDialog(activity, userInfo);
                break;
        }
    }

    private static void showUploadProgress(final FragmentActivity activity) {
        // Copied to a local so that the cancel button stays bound to this upload even if a later
        // uploadAvatar replaces the static field.
        final IFileUploader fileUploader = uploader;
        if (fileUploader == null) return;

        PhotoUploadProgressDialog dialog = new PhotoUploadProgressDialog(activity);
        // The progress is set once when the dialog opens; nothing here updates it afterwards.
        dialog.setProgress(fileUploader.getProgress());
        dialog.setButton(L10n.translate("cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                fileUploader.cancelUpload();
            }
        });

        dialog.show();
    }

    private static void showChangePhotoDialog(final FragmentActivity activity, final CurrentUserInfo userInfo) {
        // When AvatarStorage.isValidUserId accepts the user's id, the menu has four items with the
        // edit item first; otherwise it has only the camera and gallery items.
        final boolean isAvatarSetted = AvatarStorage.isValidUserId(userInfo.getId());
        String[] items;
        if (isAvatarSetted) {
            items = new String[]{L10n.translate("user_profile_change_photo_by_edit"),
                    L10n.translate("user_profile_change_photo_with_camera"),
                    L10n.translate("user_profile_change_photo_with_gallery"),
                    L10n.translate("user_profile_view_photo")};
        } else {
            items = new String[]{L10n.translate("user_profile_change_photo_with_camera"),
                    L10n.translate("user_profile_change_photo_with_gallery")};
        }

        new ListDialog()
                .setCaption("user_profile_change_photo_dialog_title")
                .setItems(ListDialog.DialogItem.fromStrings(items))
                .setOnItemSelectedListener(new ListDialog.OnItemSelected() {
                    @Override
                    public void onItemSelected(ListDialog.DialogItem selected) {
                        int item = selected.getPosition();
                        // Positions shift with the edit item: with an avatar, edit is 0, camera 1,
                        // gallery 2 and view 3; without one, camera is 0 and gallery 1. Position 0
                        // with an avatar matches none of the branches below, so it does nothing
                        // here.
                        int getPhotoFromCameraId = (isAvatarSetted ? 1 : 0);
                        int getPhotoFromGalleryId = getPhotoFromCameraId + 1;

                        int viewMyAvaId = getPhotoFromGalleryId + 1;
                        // The view item exists only in the four-item list, so the flag is checked
                        // as well as the position.
                        if(isAvatarSetted && item == viewMyAvaId){
                            // The avatar opens in the user's photo gallery.
                            MediaGalleryDialog gallery = new MediaGalleryDialog();
                            gallery.setProvider(new MediaProviderInfo(userInfo, userInfo.getPhotoId()));
                            gallery.show(activity.getSupportFragmentManager(), "photo_gallery");
                            return;
                        }

                        if (item == getPhotoFromCameraId) {
                            openCamera(activity);
                        } else if (item == getPhotoFromGalleryId) {
                            // Opens the system picker over external images; the result returns to
                            // handleActivityResult under request code 21.
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(intent, 21);
                        }
                    }
                }).showDialog(activity);
    }

    static void openCamera(FragmentActivity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Stored before the launch so that handleActivityResult can read the photo the camera
        // writes to this Uri.
        cameraOutputUri = createImageUri(activity);
        // A null Uri means createImageUri could not create a MediaStore entry; the user sees a
        // toast and the camera is not started.
        if (cameraOutputUri == null) {
            DialogBuilder.showToastWithIcon("error_no_sd_card", 0);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
            // Wrapped in a chooser so the user picks the camera app; the result comes back under
            // request code 17.
            activity.startActivityForResult(Intent.createChooser(intent, L10n.translate("select_camera_app")),
                    17);
        }
    }

    private static void showUnblockDialog(FragmentActivity activity) {
        // Starts the paid photo-unblock purchase, passing a new
        // CurrentUserAvaManager$UnblockAvaPurchaseExecutor as the executor for the purchase.
        BillingUtils.startPaidServicePurchase(activity, null, "b", L10n.translate("photo_unblock_service_dialog_text"),
                "photo_unblock_service_dialog_caption_text", PaymentActions.unblockPhoto,
                new CurrentUserAvaManager$UnblockAvaPurchaseExecutor());
    }

    /**
     * Inserts an entry with a fixed title into the external images MediaStore table and returns
     * its content Uri. The insert itself can return null, and the two caught exceptions also end
     * in null, so callers must check for it.
     */
    public static Uri createImageUri(Context context) {
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "tmp.dgvg.jpg");
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (UnsupportedOperationException ignored) {
        } catch (IllegalStateException ignored) {
        }
        return uri;
    }

    /**
     * Returns true for request codes 17 and 21 even when the user cancels or opening fails, and
     * false for any other code so the caller can handle it elsewhere.
     */
    public static boolean handleActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        boolean result = true;
        switch (requestCode) {
            case 21: // выбор из галереи
            case 17: // снимок с камеры
                // Only RESULT_CANCELED stops here; any other result code goes on to open the
                // stream.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return result;
                }
                // Stays null if opening fails; uploadAvatar then returns at its null check, so a
                // failure ends with the toast alone.
                InputStream stream = null;
                switch (requestCode) {
                    case 21:
                        try {
                            // The picked Uri may be a content Uri or an http(s) link; every
                            // Exception is caught, including the IOException of a failed download.
                            stream = FilePickUtils.openStreamFromIntent(data, activity);
                        } catch (Exception e) {
                            CrashCollector.logThrowable(e);
                            showUploadFailedDialog();
                        }
                        break;
                    case 17:
                        try {
                            // Reads the file the camera wrote to the Uri saved by openCamera.
                            stream = FilePickUtils.openStreamFromUri(cameraOutputUri, activity);
                        } catch (FileNotFoundException e) {
                            CrashCollector.logThrowable(e);
                            showUploadFailedDialog();
                        }
                        break;
                    default:
                        break;
                }
                uploadAvatar(stream);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Готовит загрузку нового аватара из потока и переводит аватар в состояние загрузки.
     *
     * @param stream аплоадимый поток
     */
    public static void uploadAvatar(InputStream stream) {
        CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUser();
        final AvatarStorage avatarStorage = AvatarStorage.getInstance();
        IClientCore clientCore = ClientCore.getInstance();
        // If any needed object is missing, the method returns before any uploader is created or
        // the state is changed.
        if (stream == null || currentUserInfo == null || avatarStorage == null || clientCore == null) return;

        DisplayMetrics displaymetrics = DVApplication.getInstance().getResources().getDisplayMetrics();

        int avatarUploadCompressQuality = Config.AVATAR_UPLOAD_COMPRESS_QUALITY_EXPERIMENT.asInt();
        int avatarUploadMinDimension = Config.AVATAR_UPLOAD_MIN_DIMENSION.asInt();
        final boolean avatarUploadClearBeforeDecode = Config.AVATAR_UPLOAD_EXPERIMENT_CLEAR_BEFORE_DECODE.asBoolean();

        // The upload bounds are the screen size, raised to the configured minimum; for example a
        // 720x1280 screen with a minimum of 1024 gives 1024x1280.
        final int width = Math.max(displaymetrics.widthPixels, avatarUploadMinDimension);
        final int height = Math.max(displaymetrics.heightPixels, avatarUploadMinDimension);

        // The user's id is captured now; it keys the cached avatar bitmaps that the timer task may
        // clear and that the listener removes on completion.
        final long avaAfterCompressProcId = currentUserInfo.getId();
        AvatarUploadListener avatarUploadListener =
                new AvatarUploadListener(currentUserInfo, avatarStorage, avaAfterCompressProcId);
        AvatarImageFileProcessor fileProcessor =
                new AvatarImageFileProcessor(avatarUploadCompressQuality, width, height,
                avatarStorage, currentUserInfo);

        // The uploader is created and configured here; sending begins on the client timer below.
        final IFileUploader fileUploader = new DefaultFileUploader(avatarUploadListener, stream, avatarUploader);
        // Stored before the state turns UPLOADING, so a menu opened in between finds this uploader
        // for its progress dialog.
        uploader = fileUploader;

        uploader.setFilePreProcessor(fileProcessor);
        // Set once the uploader is stored, so showAvatarMenu shows its progress, and before the upload
        // starts, so that an upload ending at once leaves the avatar as its listener set it.
        currentUserInfo.setAvatarState(CurrentUserInfo.AvatarState.UPLOADING);
        // Runs the cache clearing and the upload on the client timer rather than on the calling thread.
        clientCore.getTimer2().schedule(new TimerTask() {
            @Override
            public void run() {
                if(avatarUploadClearBeforeDecode){
                    // Under this config flag the cached avatar image for this user is dropped
                    // before the upload starts.
                    avatarStorage.forceImageNullByKey(avaAfterCompressProcId);
                }
                // startUpload copies the stream, recompresses it and sends the chunks, all on the
                // timer thread.
                fileUploader.startUpload();
            }
        }, 0);
    }

    static void showUploadFailedDialog() {
        DialogBuilder.showToastWithIcon("user_profile_photo_uploading_failed", 0);
    }

    /**
     * Crops to a square at the size given by AvatarDescription.thumbType.
     */
    public static Bitmap toAvatarBitmap(Bitmap src) {
        return cropCenterSquare(src, AvatarDescription.thumbType.size);
    }

    /**
     * Returns a new size by size ARGB_8888 bitmap; src is only read.
     */
    public static Bitmap cropCenterSquare(Bitmap src, int size) {

        Bitmap resultBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Rect r = new Rect(0, 0, size, size);
        int w = src.getWidth();
        int h = src.getHeight();
        // A landscape source takes its centered square of side h, for example 1200x800 gives
        // (200,0,1000,800). A square or portrait source takes the w by w square from the top edge,
        // for example 600x900 gives (0,0,600,600).
        Rect s = w / (float) h > 1 ? new Rect((w - h) / 2, 0, h + (w - h) / 2, h) : new Rect(0, 0, w, w);
        // drawBitmap scales the chosen source square to fill the whole size by size target.
        canvas.drawBitmap(src, s, r, new Paint());

        return resultBitmap;
    }

    /**
     * Recompresses the new avatar before it is sent, within the screen-sized bounds and quality that
     * uploadAvatar reads from the config. The avatar storage and user are taken as uploadAvatar passes
     * them; the compression needs neither.
     */
    public static class AvatarImageFileProcessor extends ImageFileCompressor {

        public AvatarImageFileProcessor(int quality, int maxWidth, int maxHeight,
                                        AvatarStorage avatarStorage, CurrentUserInfo user) {
            super(quality, maxWidth, maxHeight);
        }
    }

    /**
     * Ends an avatar upload: the avatar leaves the uploading state; once sent, the old avatar's bitmaps
     * kept under the user's id are dropped so that the new one loads; a failure shows a toast.
     */
    public static class AvatarUploadListener implements IFileUploader.IFileUploadListener {
        private final CurrentUserInfo user;
        private final AvatarStorage avatarStorage;
        private final long userId;

        public AvatarUploadListener(CurrentUserInfo user, AvatarStorage avatarStorage, long userId) {
            this.user = user;
            this.avatarStorage = avatarStorage;
            this.userId = userId;
        }

        @Override
        public void onComplete() {
            // The id captured when the upload began selects the cached bitmaps to drop.
            avatarStorage.removeAvatar(userId);
            user.setAvatarState(CurrentUserInfo.AvatarState.CASUAL);
        }

        @Override
        public void onError(int cause) {
            // The state goes back to CASUAL before the toast, so the menu is usable again right
            // away.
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

    /**
     * Sends the chunks of a new avatar as a photo upload (NewPhotoCommand) that replaces the current
     * avatar photo, or adds the first photo when there is none. The first chunk goes without a photo id;
     * the later ones carry the id that the server gave in its answer to the first.
     */
    public static class AvatarUploader implements IFileUploader.ICommandBuilder {
        /**
         * -1 marks that the server has not yet given an id; the first chunk is sent with it, and
         * the callback replaces it.
         */
        private Long photoId = -1L;
        /**
         * Null when the current user has no valid photo id.
         */
        private Long oldPhotoId;

        @Override
        public void sendCommand(int chunkIndex, int chunkCount, byte[] chunk, IFileUploader.IChunkCommandListener listener) {
            // Chunk 0 resets both fields, so a restart from the first chunk after an upload error
            // begins a new photo.
            if (chunkIndex == 0) {
                CurrentUserInfo user = UserInfoStorage.getCurrentUser();
                photoId = -1L;
                oldPhotoId = user != null && AvatarStorage.isValidPhotoId(user.getPhotoId()) ? user.getPhotoId() : null;
            }
            // The callback stores the id from the first element of the server's answer; later
            // chunks send that id.
            new NewPhotoCommand(chunkIndex, chunkCount, chunk, listener, photoId, oldPhotoId,
                    data -> photoId = (Long) data[0]).send(20000L);
        }
    }
}
