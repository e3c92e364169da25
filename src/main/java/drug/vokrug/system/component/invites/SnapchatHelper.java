/*
 * Invite helper for the package named below whose only change is a fixed text color.
 */
package drug.vokrug.system.component.invites;

import android.content.Context;
import android.graphics.Color;

public class SnapchatHelper extends InviteAppHelper {
	
	public static final String PACKAGE_NAME = "com.snapchat.android";

	public SnapchatHelper(Context ctx, InviteConfig cfg, InviteApp app) {
		super(ctx, app, cfg);
	}

	@Override
	public int getTextColor() {
		return Color.BLACK;
	}
}
