/*
 * Holds the current user's album as an insertion-ordered map from id to Photo and publishes it to
 * observers. Each list-changing call rebuilds the map and emits a new snapshot through photos.
 * Per-photo state changes (upload complete, deleting, delete failed, cancelable) go through one
 * subject tagged with a flag and are split apart by the get...Observable methods. Renames from
 * temporary to server ids go through a separate subject, and uploaders are kept alongside under
 * the same ids and move with those renames.
 */
package drug.vokrug.activity.profile.photos;

import androidx.core.util.Pair;

import drug.vokrug.utils.image.IFileUploader;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelfPhotoStorage {

    /**
     * Flags paired with a photo id on changesObservable; each public observable filters out one of
     * them.
     */
    private static final int UPLOAD_COMPLETE = 0;
    private static final int MARK_FOR_DELETING = 1;
    private static final int CANCABLE_CHANGED = 2;
    private static final int DELETE_FAILED = 3;

    /**
     * Starts with an empty list, so each new subscriber gets the latest snapshot at once.
     */
    BehaviorSubject<List<Photo>> photos = BehaviorSubject.createDefault(Collections.emptyList());
    PublishSubject<Pair<Long,Integer>> changesObservable = PublishSubject.create();
    PublishSubject<Pair<Long, Long>> photoIdChangeObservable = PublishSubject.create();

    /**
     * Iteration order is the display order. The methods below rebuild the map rather than reorder
     * it in place, since LinkedHashMap cannot insert at a position.
     */
    Map<Long, Photo> allPhotos = new LinkedHashMap<>();
    Map<Long, IFileUploader> runningUploads = new HashMap<>();

    private void photosNotify() {
        // A fresh list per emission, so a delivered snapshot does not change when the map is
        // replaced later; the Photo objects inside are shared.
        photos.onNext(new ArrayList<Photo>(allPhotos.values()));
    }

    private void notifyChange(long photoId, int flag){
        changesObservable.onNext(new Pair<>(photoId, flag));
    }

    private void photoIdChangeNotify(long oldId, long newId) {
        photoIdChangeObservable.onNext(new Pair<>(oldId, newId));
    }

    public BehaviorSubject<List<Photo>> getPhotos(){
        return photos;
    }

    public Observable<Long> getDeletingObservable(){
        return getFilteredMapObservable(MARK_FOR_DELETING);
    }

    public Observable<Long> getDeletingCanceledObservable() {
        return getFilteredMapObservable(DELETE_FAILED);
    }

    public Observable<Long> getUploadCompleteObservable(){
        return getFilteredMapObservable(UPLOAD_COMPLETE);
    }

    public Observable<Long> getCancelableChangedObservable() {
        return getFilteredMapObservable(CANCABLE_CHANGED);
    }

    private Observable<Long> getFilteredMapObservable(final int type) {
        return this.changesObservable.filter(pair -> {
            // The Integer is unboxed and compared with the flag value.
            return pair.second == type;
        }).map(pair -> pair.first);
    }

    public PublishSubject<Pair<Long, Long>> getPhotoIdChangeObservable() {
        return photoIdChangeObservable;
    }

    public boolean isEmpty(){
        return allPhotos.isEmpty();
    }

    // rebuilds the list keeping known, uploading and not deleting photos
    public void setData(Long mainPhotoId, List<Long> all){
        // Server order is the main photo first (only when positive), then all. A main id that also
        // appears in all is listed twice, but the later put keeps the key at its first position in
        // the LinkedHashMap.
        List<Long> extActive = new ArrayList<>(all);
        if (mainPhotoId != null && mainPhotoId > 0) {
            extActive.add(0,mainPhotoId);
        }
        List<Photo> sorted = new ArrayList<>();
        List<Long> used = new ArrayList<>();

        // Uploading replacements indexed by the id they replace, so an edited photo keeps its slot
        // while its upload runs.
        Map<Long, Photo> uploading = new HashMap<>();
        for (Photo ph : allPhotos.values()) {
            if (ph instanceof UploadingPhoto) {
                UploadingPhoto uploadingPhoto = (UploadingPhoto) ph;
                if (uploadingPhoto.replaceId != null) {
                    uploading.put(uploadingPhoto.replaceId, ph);
                }
            }
        }

        for (Long id : extActive) {
            Photo ph = allPhotos.get(id);
            if (ph != null) {
                sorted.add(ph);
                used.add(id);
                continue;
            }
            Photo maybeUploading = uploading.get(id);
            if (maybeUploading != null) {
                sorted.add(maybeUploading);
                used.add(maybeUploading.getPhotoId());
                continue;
            }
            // Ids unknown locally become plain Photo entries.
            sorted.add(new Photo(id));
        }
        for (Photo ph : allPhotos.values()) {
            // Remaining local entries, such as new uploads, survive unless marked deleting. Each
            // goes to index 1, so they land after the first photo in reverse order: [A,B] with
            // leftovers X then Y becomes [A,X,B], then [A,Y,X,B].
            if (used.contains(ph.photoId) || ph.deleting) continue;
            sorted.add(Math.min(1, sorted.size()), ph);
        }

        allPhotos.clear();
        for (Photo photo : sorted) {
            allPhotos.put(photo.getPhotoId(), photo);
        }
        photosNotify();
    }

    /**
     *
     * @param p preview
     * @param oldPhotoId for editing
     */
    public void addUploadingPhoto(long tmpId, UploadingPhoto.Preview p, Long oldPhotoId){
        if (oldPhotoId != null) {
            replacePhoto(tmpId, p, oldPhotoId);
        } else {
            addNewUploadingPhoto(tmpId, p);
        }
    }

    private void addNewUploadingPhoto(long tmpId, UploadingPhoto.Preview p) {
        final Map<Long, Photo> result = new LinkedHashMap<>(allPhotos.size() + 1);

        // Example: [A,B] gives [A,tmp,B]; an empty album gives just [tmp].
        if (allPhotos.size() > 0) {
            boolean added = false;
            for (Map.Entry<Long, Photo> entry : allPhotos.entrySet()) {
                result.put(entry.getKey(), entry.getValue());
                if (!added) {
                    // insert right after the first photo
                    result.put(tmpId, new UploadingPhoto(tmpId, p));
                    added = true;
                }
            }
        } else {
            result.put(tmpId, new UploadingPhoto(tmpId, p));
        }

        allPhotos = result;
        photosNotify();
    }

    /**
     * The placeholder takes the old photo's position under tmpId and records the old id as
     * replaceId, e.g. replacing B in [A,B,C] gives [A,tmp,C]. If oldPhotoId is absent, nothing is
     * inserted, but a snapshot is still emitted.
     */
    private void replacePhoto(long tmpId, UploadingPhoto.Preview p, Long oldPhotoId){
        final Map<Long,Photo> result = new LinkedHashMap<>(allPhotos.size() + 1);
        for (Photo ph: allPhotos.values()) {
            // Compared by value after unboxing; addUploadingPhoto calls this only with a non-null
            // id.
            if(ph.getPhotoId() != oldPhotoId) {
                result.put(ph.getPhotoId(), ph);
                continue;
            }
            result.put(tmpId, new UploadingPhoto(tmpId, p, oldPhotoId));
        }
        allPhotos = result;
        photosNotify();
    }

    /**
     * Called before the last chunk is sent; from then on the placeholder reports that it cannot be
     * cancelled.
     */
    public void onPhotoLastChunkSent(long tmpId) {
        Photo ph  = allPhotos.get(tmpId);
        if (ph != null && ph instanceof UploadingPhoto) {
            ((UploadingPhoto) ph).cancelable = false;
            notifyChange(tmpId, CANCABLE_CHANGED);
        }
    }

    public void onPhotoUploaded(long tmpId){
        Photo ph = allPhotos.get(tmpId);
        // Ignores ids that are missing or not uploading, since instanceof is false for null.
        if(!(ph instanceof UploadingPhoto)) return;
        ((UploadingPhoto) ph).complete = true;
        notifyChange(tmpId, UPLOAD_COMPLETE);
    }

    public void onPhotoIdChange(long oldPhotoId, long newPhotoId){
        if (oldPhotoId == newPhotoId) {
            return;
        }
        // The uploader moves even when the photo is no longer in the map, so a running upload
        // stays reachable under the server id.
        IFileUploader u = runningUploads.remove(oldPhotoId);
        if (u != null) {
            runningUploads.put(newPhotoId, u);
        }
        if (!allPhotos.containsKey(oldPhotoId)) {
            return;
        }
        // The same Photo object is re-keyed and keeps its position; only the id-change subject
        // fires, with no list snapshot.
        final Map<Long,Photo> result = new LinkedHashMap<>(allPhotos.size() + 1);
        for (Map.Entry<Long, Photo> entry : allPhotos.entrySet()) {
            if (entry.getKey() != oldPhotoId) {
                result.put(entry.getKey(), entry.getValue());
                continue;
            }
            // replace old id by new one
            Photo up = entry.getValue();
            up.photoId = newPhotoId;
            result.put(newPhotoId,up);
        }
        allPhotos = result;
        photoIdChangeNotify(oldPhotoId, newPhotoId);
    }

    public void onPhotoUploadFailed(long photoId) {
        // Drops the failed entry. For an edit, the replaced id comes back as a plain Photo in the
        // same slot, e.g. [A,tmp,C] with replaceId B becomes [A,B,C]. A non-uploading entry with
        // that id is dropped as well.
        final Map<Long, Photo> result = new LinkedHashMap<>(allPhotos.size());
        for (Map.Entry<Long, Photo> entry : allPhotos.entrySet()) {
            Long key = entry.getKey();
            Photo up = entry.getValue();
            if (!key.equals(photoId)) {
                result.put(key, up);
            } else {
                if (!(up instanceof UploadingPhoto)) {
                    continue;
                }
                Long replacedId = ((UploadingPhoto) up).replaceId;
                if (replacedId == null) {
                    continue;
                }
                result.put(replacedId, new Photo(replacedId));
            }
        }

        allPhotos = result;
        photosNotify();
    }

    public void markForDeletePhoto(long photoId){
        deletingStateChanged(photoId, true, MARK_FOR_DELETING);
    }

    public void deleteFailed(long photoId) {
        deletingStateChanged(photoId, false,  DELETE_FAILED);
    }

    /**
     * Matches on each photo's own id and stops at the first match; an unknown id changes nothing
     * and emits no event.
     */
    private void deletingStateChanged(long photoId, boolean deleting, int flag) {
        for(Photo ph : allPhotos.values()){
            if(photoId == ph.photoId){
                ph.setDeleting(deleting);
                notifyChange(photoId, flag);
                break;
            }
        }
    }

    /**
     * Keyed by the temporary id at first; onPhotoIdChange moves the entry to the server id.
     */
    public void setUploader(long id, IFileUploader uploader) {
        runningUploads.put(id, uploader);
    }

    public void clearUploader(long id) {
        runningUploads.remove(id);
    }

    public IFileUploader getUploader(long id) {
        return runningUploads.get(id);
    }
}
