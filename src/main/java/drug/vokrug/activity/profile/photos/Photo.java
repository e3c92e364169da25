/*
 * Parcelable album entry holding a photo id and a deleting flag; plain entries are never uploading
 * or cancelable, and UploadingPhoto overrides both.
 */
package drug.vokrug.activity.profile.photos;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    /**
     * Not final: SelfPhotoStorage rewrites it in place when a temporary id is replaced.
     */
    long photoId;
    boolean deleting;

    public Photo(long photoId) {
        this.photoId = photoId;
    }

    /**
     * Reads what writeToParcel writes: the id, then a one-element boolean array with the deleting
     * flag. Subclasses append their fields after it.
     */
    protected Photo(Parcel in) {
        photoId = in.readLong();
        boolean[] boolFlags = new boolean[1];
        in.readBooleanArray(boolFlags);
        this.deleting = boolFlags[0];
    }

    public boolean isCancelable() {
        return false;
    }

    public boolean isUploading() {
        return false;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public long getPhotoId() {
        return photoId;
    }

    public boolean isDeleting() {
        return deleting;
    }

    @Override
    public String toString() {
        // Gives e.g. "Photo<42>", or "UploadingPhoto<-7>" for the subclass.
        return getClass().getSimpleName() + "<" + photoId + ">";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(photoId);
        dest.writeBooleanArray(new boolean[]{deleting});
    }

    public void setDeleting(boolean mark) {
        deleting = mark;
    }
}
