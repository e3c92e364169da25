package drug.vokrug.system.component.invites;

import drug.vokrug.config.IJsonConfig;

/**
 * The invites settings (Config.INVITES_CONFIG).
 */
public class InviteConfig implements IJsonConfig {
    public boolean facebookInviteHack;

    @Override
    public boolean validate() {
        return true;
    }
}
