/*
 * Share target whose forwarded launcher intent carries operation code 3.
 */
package drug.vokrug.activity.share;

public class ShareAva extends AbsShareActivity{
	
	@Override
	protected int getOperation(){
		return 3;
	}
}
