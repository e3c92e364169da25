/*
 * Complaint about one photo with command id 74, sending user id, photo id and reason in one long
 * array. Since addReason is not called, send tracks reason code 7.
 */
package drug.vokrug.system.command;

public class PhotoComplaintCommand extends ComplaintCommand {
    public PhotoComplaintCommand(long uid, long photoId, long reason) {
        super(74);
        addParam(new long[]{uid, photoId, reason});
    }
}
