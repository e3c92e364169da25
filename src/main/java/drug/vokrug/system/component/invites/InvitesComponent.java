package drug.vokrug.system.component.invites;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.invites.IInvitesUIFactory;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IFriendsUseCases;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * Invites of friends through the messengers installed beside the app. Each invite source (see
 * IInvitesUIFactory) has its own visibility, hidden until it is set up or set.
 */
@UserScope
public class InvitesComponent extends CoreComponent implements IInvitesUseCases {
    private static final String[] PROMO_PACKAGES = {FacebookMessenger.PACKAGE_NAME, SnapchatHelper.PACKAGE_NAME};

    private final Context ctx;
    private final Map<Integer, BehaviorProcessor<Boolean>> visibility = new ConcurrentHashMap<>();

    @Inject
    public InvitesComponent(Context ctx, UserUseCases userUseCases, IFriendsUseCases friendsUseCases, PreferencesComponent prefs) {
        this.ctx = ctx;
    }

    /**
     * The first installed messenger, or null when none is.
     */
    InviteApp findPromoApp() {
        PackageManager pm = ctx.getPackageManager();
        for (String packageName : PROMO_PACKAGES) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                return new InviteApp(packageName, pm.getApplicationLabel(info).toString());
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    /**
     * Null when no messenger is installed to invite through.
     */
    @Override
    public InvitesUIFactory createUIHelper(Context context, int source) {
        InviteApp app = findPromoApp();
        return app == null ? null : new InvitesUIFactory(app);
    }

    @Override
    public void setUpConversationInviteVisibility() {
        setHelperVisibility(IInvitesUIFactory.SOURCE_CONVERSATIONS, findPromoApp() != null);
    }

    @Override
    public void setHelperVisibility(int type, boolean visible) {
        processor(type).onNext(visible);
    }

    @Override
    public Flowable<Boolean> getHelperVisibilityFlow(int type) {
        return processor(type);
    }

    /**
     * A new current user: every invite source is hidden again until it is set up for that user.
     */
    public void currentUserCreated(CurrentUserInfo user) {
        for (BehaviorProcessor<Boolean> shown : visibility.values()) {
            shown.onNext(false);
        }
    }

    private BehaviorProcessor<Boolean> processor(int type) {
        return visibility.computeIfAbsent(type, t -> BehaviorProcessor.createDefault(false));
    }

    @Override
    public void destroy() {
    }
}
