/*
 * Builds the promo header view for one invite source around one installed app chosen by the
 * caller. It also launches an app, or fetches its icon, by package name through the package
 * manager. The header's long click runs whichever hide action was set last.
 */
package drug.vokrug.system.component.invites;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.invites.IInvitesUIFactory;

import io.reactivex.functions.Action;

/**
 * The invite views of one source: the promo header and the promo app it opens.
 */
public class InvitesUIFactory implements IInvitesUIFactory {
    private final InviteApp promoApp;
    private Action hideAction;

    InvitesUIFactory(InviteApp promoApp) {
        this.promoApp = promoApp;
    }

    public InviteApp getPromoApp() {
        return promoApp;
    }

    public void openApp(Context context, InviteApp app) {
        // This is null when the package is no longer installed or has no launcher activity, and
        // then the call does nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.packageName);
        if (intent != null) {
            // NEW_TASK lets this start from a context that is not an activity, which would
            // otherwise throw.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static Drawable getIcon(InviteApp app, Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(app.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package was uninstalled after it was picked.
            return null;
        }
    }

    @Override
    public void setHideAction(Action hideAction) {
        this.hideAction = hideAction;
    }

    /**
     * A click opens the promo app; a long click hides the header.
     */
    @Override
    public View createPromoHeader(Context context, String inviteSource) {
        TextView header = new TextView(context);
        // The localized title and the app's launcher label, joined by a single space.
        header.setText(L10n.localize("material_drawer_banner_invite_title") + " " + promoApp.launcherIconName);
        header.setOnClickListener(v -> openApp(v.getContext(), promoApp));
        header.setOnLongClickListener(v -> {
            // An exception from the hide action is logged, not rethrown, so a long click cannot
            // crash the view.
            try {
                if (hideAction != null) {
                    hideAction.run();
                }
            } catch (Exception e) {
                CrashCollector.logException(e);
            }
            // Returning true consumes the long click, even when no hide action is set, so the
            // click listener does not also open the app.
            return true;
        });
        return header;
    }
}
