/*
 * Adds a sender, a message and a send time to a present, and orders such presents by send time
 * instead of by id; compareTo still routes through compareByOrder.
 */
package drug.vokrug.objects.business;

import drug.vokrug.utils.Utils;

public class ExtendedPresentInfo extends PresentInfo {
    private final Long senderId;
    private final String message;
    private final Long sentTime;

    @Override
    public int compareTo(Object another) {
        return compareByOrder((PresentInfo) another);
    }

    public ExtendedPresentInfo(Long presentId, Long senderId, String message, Long sentTime, Long id) {
        super(presentId, id);
        this.senderId = senderId;
        this.message = message;
        this.sentTime = sentTime;
    }

    public Long getSenderId() {
        return senderId;
    }

    public Long getSentTime() {
        return sentTime;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int compareByOrder(PresentInfo another) {
        // The argument must be an ExtendedPresentInfo or null, and null puts this first with -1.
        // The other's time goes first to Utils.compareLongs, which reverses the usual argument
        // order.
        ExtendedPresentInfo anotherPresent = (ExtendedPresentInfo) another;
        return anotherPresent == null ? -1 : Utils.compareLongs(anotherPresent.sentTime ,this.sentTime);
    }
}
