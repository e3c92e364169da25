/*
 * Complaint command that carries the profile's uid as a parameter, followed by the reason added
 * through addReason.
 */
package drug.vokrug.system.command;

public class ProfileComplaintCommand extends ComplaintCommand {

	public ProfileComplaintCommand(long uid, long reason) {
		super(159);

		addParam(uid);
		addReason(reason);
	}

}
