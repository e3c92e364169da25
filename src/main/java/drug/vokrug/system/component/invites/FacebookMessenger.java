/*
 * Invite helper for the package named below that can swap the inherited invite text.
 */
package drug.vokrug.system.component.invites;

import android.content.Context;

import drug.vokrug.L10n;

public class FacebookMessenger extends InviteAppHelper {

	public static final String PACKAGE_NAME = "com.facebook.orca";

	FacebookMessenger(Context ctx, InviteConfig cfg, InviteApp app) {
		super(ctx, app, cfg);
	}

	@Override
	protected String getInviteMessage() {
		// When the config flag is set, a localized string replaces the parent's message.
		if (cfg.facebookInviteHack) {
			return L10n.localize("invite_facebook_text");
		}
		return super.getInviteMessage();
	}
}
