/*
 * Share target whose forwarded launcher intent carries operation code 4.
 */
package drug.vokrug.activity.share;

public class SharePhotoMessage extends AbsShareActivity{

	@Override
	protected int getOperation(){
		return 4;
	}
}
