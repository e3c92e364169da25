/*
 * Album entry for a picture still being sent. It adds the preview Uri, a complete flag that ends
 * isUploading, a cancelable flag cleared once the last chunk is sent, and, for edits, the id of
 * the photo it replaces.
 */
package drug.vokrug.activity.profile.photos;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class UploadingPhoto extends Photo {

    private final Preview preview;
    boolean complete;
    boolean cancelable = true;
    Long replaceId; // id photo for replacement

    public UploadingPhoto(long photoId, Preview p) {
        super(photoId);
        this.preview = p;
    }

    /**
     * Reads Photo's fields first, then the preview Uri, then [complete, cancelable], in
     * writeToParcel's order.
     */
    protected UploadingPhoto(Parcel in) {
        super(in);
        Uri uri = in.readParcelable(getClass().getClassLoader());
        preview = new Preview(uri);
        boolean[] arr = new boolean[2];
        in.readBooleanArray(arr);
        this.complete = arr[0];
        this.cancelable = arr[1];
    }

    /**
     * Used when editing: replaceId lets setData and onPhotoUploadFailed map the placeholder back
     * to the photo it replaces.
     */
    public UploadingPhoto(long photoId, Preview p, long replaceId) {
        this(photoId,p);
        this.replaceId = replaceId;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public boolean isUploading() {
        return !complete;
    }

    public static final Parcelable.Creator<UploadingPhoto> CREATOR = new Parcelable.Creator<UploadingPhoto>() {
        @Override
        public UploadingPhoto createFromParcel(Parcel in) {
            return new UploadingPhoto(in);
        }

        @Override
        public UploadingPhoto[] newArray(int size) {
            return new UploadingPhoto[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(preview.uri, 0);
        dest.writeBooleanArray(new boolean[] {complete,cancelable});
    }

    public Preview getPreview(){
        return preview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Preview {
        public final Uri uri;

        public Preview(String file) {
            this(Uri.fromFile(new File(file)));
        }

        public Preview(Uri uri) {
            this.uri = uri;
        }
    }
}
