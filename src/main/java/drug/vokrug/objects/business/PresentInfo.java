/*
 * Identifies one present by its own id and a present id, and orders presents by id; compareTo
 * casts to PresentInfo and delegates to compareByOrder, which subclasses override.
 */
package drug.vokrug.objects.business;

import drug.vokrug.utils.Utils;

public class PresentInfo implements Comparable {
    private Long presentId;
    private Long id;

    @Override
    public int compareTo(Object another) {
        return compareByOrder((PresentInfo) another);
    }

    public PresentInfo(Long presentId, Long id) {
        this.presentId = presentId;
        this.id = id;
    }

    public Long getPresentId() {
        return presentId;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "present info: id " + id + ", present id: " + presentId;
    }

    /**
     * The other's id is passed first, which reverses the usual argument order.
     */
    public int compareByOrder(PresentInfo another) {
        return Utils.compareLongs(another.getId(), getId());
    }
}
