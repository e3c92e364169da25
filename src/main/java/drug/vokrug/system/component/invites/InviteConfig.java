package drug.vokrug.system.component.invites;

import drug.vokrug.config.IJsonConfig;

/**
 * The invites settings of the remote config: the icon and the default link of shared app links,
 * and whether Facebook invites take their fixed text.
 */
public class InviteConfig implements IJsonConfig {
    public String iconLink;
    public String defaultAppLink;
    public boolean facebookInviteHack;

    @Override
    public boolean validate() {
        return true;
    }
}
