/*
 * Base for screens that take part in the client core's lifecycle while visible. On resume a screen
 * joins the event bus. If isCoreActive passes, it also registers with the core as message and
 * state listener, is attached to it and logs its entry. On pause it leaves all of these.
 * isCoreActive finishes the calling activity whenever it fails, so calling it can also close a
 * screen. When a state change arrives and the core reports isLogined, the screen ends with
 * RESULT_CANCELED on the UI thread.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.bus.EventBus;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IMessageListener;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.crash.CrashCollector;

import java.util.Iterator;
import java.util.Map;

public abstract class UpdateableActivity extends BaseFragmentActivity implements HasSupportFragmentInjector, IMessageListener, IStateListener {
    final protected EventBus eventBus;

    /** Set by the user UI component before onCreate; its fragments are injected through it. */
    @Inject
    DispatchingAndroidInjector<Fragment> injector;

    public UpdateableActivity() {
        super();
        // Every instance shares the one EventBus.instance.
        eventBus = EventBus.instance;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return injector;
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventBus.register(this);

        // Listeners are added only after this check, so a screen that fails it is finished without
        // being attached.
        if (isCoreActive(this)) {
            IClientCore core = ClientCore.getInstance();
            core.addMessageListener(this);
            core.attachActivity(this);
            core.addStateListener(this);

            Statistics.trackEnterActivity(this);
            EventBus.instance.post(new GodEvent());
            CrashCollector.setStringKey("activity", getClass().getSimpleName());
        }

        // A restart asked for (a new language or theme, a changed phone) goes through the program's
        // start when the user comes back to a screen; the Launcher does it.
        UserStateComponent userState = Components.getUserStateComponentNullable();
        if (userState != null && userState.restart) {
            ActivityHelperKt.returnToLauncher(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventBus.unregister(this);

        // Cleanup runs whenever a core exists, even if onResume skipped registration.
        IClientCore core = ClientCore.getCore(false);
        if (core != null) {
            core.removeMessageListener(this);
            core.detachActivity(this);
            core.removeStateListener(this);
        }

        // Besides the test, this call finishes the screen when the check fails.
        if (isCoreActive(this))
            Statistics.trackExitActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is ignored. The call matters only because it finishes the screen when the
        // check fails.
        isActive();
    }

    protected boolean isActive() {
        return isCoreActive(this);
    }

    public static boolean isCoreActive(Activity activity) {
        final IClientCore core = ClientCore.getCore(false);
        // True only when a core exists and isLogined returns false. Every other case finishes the
        // given activity and returns false.
        boolean core_active = (core != null && core.isLogined() == false);
        if (!core_active) {
            activity.finish();
        }
        return core_active;
    }

    @Override
    public boolean onMessagesUpdated(MessagesUpdates messagesUpdates) {
            // Each chat id is passed with its value to DialogBuilder.showStatusMessage. True is
            // returned for any map, including an empty one.
            Map<Integer, Integer> updatesMap = messagesUpdates.getMessageUpdates();
            Iterator<Integer> chiterator = updatesMap.keySet().iterator();
            while (chiterator.hasNext()) {
                Integer chatId;
                chatId = chiterator.next();
                DialogBuilder.showStatusMessage(chatId, updatesMap.get(chatId), this);
            }
        return true;
    }

    @Override
    public void stateChanged(IClientCore.CoreState state) {
        if (ClientCore.getInstance().isLogined()) {
            // runOnUiThread runs the action at once if already on the UI thread, or posts it there
            // otherwise, so finish happens on the main thread whichever thread reported the
            // change.
            runOnUiThread(new CancelAndFinishAction(this));
        }
    }

    static class CancelAndFinishAction implements Runnable {
        final UpdateableActivity activity;

        CancelAndFinishAction(UpdateableActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
