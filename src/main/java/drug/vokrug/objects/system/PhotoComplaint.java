/*
 * A complaint about a user's photo, identified by that user's id.
 */
package drug.vokrug.objects.system;

public class PhotoComplaint extends Complaint {
	public PhotoComplaint(Long userID) {
		super(userID);
	}
	@Override
	public Long getId() {
		return getUserId();
	}
}
