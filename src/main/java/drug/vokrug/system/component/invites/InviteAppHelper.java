/*
 * Base class for per-app invite helpers, holding the app and the invite config for subclasses. By
 * default it gives an empty message, white text, the launcher title as the app name and no
 * contacts; subclasses override these.
 */
package drug.vokrug.system.component.invites;

import android.content.Context;
import android.graphics.Color;

import java.util.Collections;
import java.util.List;

/**
 * Invites through one app: its invite text and the contacts it knows.
 */
public abstract class InviteAppHelper {
    protected final InviteApp app;
    protected final InviteConfig cfg;

    protected InviteAppHelper(InviteApp app, InviteConfig cfg) {
        this.app = app;
        this.cfg = cfg;
    }

    /**
     * The context is not stored; this only forwards to the two-argument constructor.
     */
    protected InviteAppHelper(Context ctx, InviteApp app, InviteConfig cfg) {
        this(app, cfg);
    }

    protected String getInviteMessage() {
        return "";
    }

    public int getTextColor() {
        return Color.WHITE;
    }

    public String getAppName() {
        return app.launcherIconName;
    }

    /**
     * The default is an empty immutable list, so callers must not add to it.
     */
    protected List<String> loadContacts(Context context) {
        return Collections.emptyList();
    }
}
