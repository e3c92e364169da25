/*
 * Complaint by a user about a live item with targetId and a free-text reason. getId returns
 * targetId, and equality adds targetId on top of Complaint's check while ignoring the reason.
 */
package drug.vokrug.objects.system;

import drug.vokrug.widget.OrangeMenu;

public class LiveComplaint extends Complaint {

    private final Long targetId;
    private final String reason;

    public LiveComplaint(Long userId, Long targetId, String reason) {
        super(userId);
        this.targetId = targetId;
        this.reason = reason;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        LiveComplaint that = (LiveComplaint) o;

        return !(targetId != null ? !targetId.equals(that.targetId) : that.targetId != null);

    }

    @Override
    public int hashCode() {
        // The hash uses targetId alone, which equal complaints share.
        int result = targetId != null ? targetId.hashCode() : 0;
        return result;
    }

    @Override
    public Long getId() {
        return targetId;
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return null;
    }
}
