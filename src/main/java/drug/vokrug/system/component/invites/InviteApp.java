package drug.vokrug.system.component.invites;

/**
 * An installed app that invites can go through: its package and the title of its launcher icon.
 */
public class InviteApp {
    public final String packageName;
    public final String launcherIconName;

    public InviteApp(String packageName, String launcherIconName) {
        this.packageName = packageName;
        this.launcherIconName = launcherIconName;
    }
}
