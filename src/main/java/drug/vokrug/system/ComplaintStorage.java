/*
 * Holds the pending photo and live complaints shown to moderators, plus a set of handled ids, in a
 * lazily created singleton. Methods that touch the lists synchronize on the instance. Every change
 * to the lists except destroy posts a ModerEvent and a TabNotificationEvent so listeners refresh.
 * Callers get copies of the lists, and complaints are reported to the server side through report()
 * as they are removed.
 */
package drug.vokrug.system;

import drug.vokrug.activity.mian.events.ModerEvent;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.system.Complaint;
import drug.vokrug.objects.system.LiveComplaint;
import drug.vokrug.objects.system.PhotoComplaint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ComplaintStorage implements IDestroyable {
    private static ComplaintStorage instance = null;

    private final List<LiveComplaint> liveComplaints;
    private final List<PhotoComplaint> photoComplaints;
    private final Set<Long> handledIds;
    
    private ComplaintStorage() {
        this.liveComplaints = new ArrayList<LiveComplaint>();
        this.photoComplaints = new ArrayList<PhotoComplaint>();
        this.handledIds = new HashSet<Long>();
    }
    
    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    synchronized public static ComplaintStorage getInstance() {
        if (instance == null) {
            instance = new ComplaintStorage();
        }
        return instance;
    }
    
    synchronized public int getComplaintCount() {
        return liveComplaints.size() + photoComplaints.size();
    }
    
    /**
     * The copy lets callers iterate without holding the lock.
     */
    synchronized public ArrayList<PhotoComplaint> getPhotoComplaints() {
        return new ArrayList<PhotoComplaint>(photoComplaints);
    }
    
    synchronized public ArrayList<LiveComplaint> getLiveComplaints() {
        return new ArrayList<LiveComplaint>(liveComplaints);
    }
    
    synchronized public void addComplaint(Complaint complaint) {
        if (complaint instanceof PhotoComplaint) {
            addIfAbsent(photoComplaints, (PhotoComplaint)complaint);
        } else if (complaint instanceof LiveComplaint) {
            addIfAbsent(liveComplaints, (LiveComplaint)complaint);
        }
    }
    
    /**
     * New complaints go to index 0 so the newest come first; a duplicate by equals() is skipped
     * and posts no events.
     */
    private <T extends Complaint> void addIfAbsent(List<T> complaints, T complaint) {
        if (!complaints.contains(complaint)) {
            complaints.add(0, complaint);
            notifyChanged();
        }
    }

    private void notifyChanged() {
        EventBus.instance.post(new ModerEvent());
        EventBus.instance.post(new TabNotificationEvent());
    }
    
    /**
     * Only the first complaint matching the user id is reported and removed.
     */
    synchronized public void removePhotoComplaint(Long userId) {
        // Removing inside the for-each is followed at once by break, so the iterator is never
        // advanced again and no ConcurrentModificationException occurs.
        for (PhotoComplaint complaint : photoComplaints) {
            if (complaint.getUserId().equals(userId)) {
                complaint.report();
                photoComplaints.remove(complaint);
                notifyChanged();
                break;
            }
        }
    }
    
    /**
     * Matches on the complaint's target id, reports and removes only the first match.
     */
    synchronized public void removeLiveComplaint(Long id) {
        for (LiveComplaint liveComplaint : liveComplaints) {
            if (liveComplaint.getTargetId().equals(id)) {
                liveComplaint.report();
                liveComplaints.remove(liveComplaint);
                notifyChanged();
                break;
            }
        }
    }
    
    /**
     * Posts events even when the list was already empty.
     */
    synchronized public void clearPhotoComplaints() {
        this.photoComplaints.clear();
        notifyChanged();
    }
    
    synchronized public void clearLiveComplaints() {
        this.liveComplaints.clear();
        notifyChanged();
    }

    @Override
    synchronized public void destroy(IClientCore clientCore) {
        this.photoComplaints.clear();
        this.liveComplaints.clear();
        this.handledIds.clear();
    }
    
    /**
     * Ids added here stay until destroy; nothing in this class reads them when adding or removing
     * complaints.
     */
    public void markHandled(Long id) {
        handledIds.add(id);
    }
    
    public boolean isHandled(Long id) {
        return handledIds.contains(id);
    }
}
