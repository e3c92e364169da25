package drug.vokrug.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.bus.EventBus;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;

/**
 * Base of pages that follow the event bus: while resumed it is registered on the bus, so its
 * @Subscribe methods update it; it logs under its class name and reads the signed-in user.
 */
public abstract class UpdatableFragment extends Fragment {
    protected final String className = getClass().getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        EventBus.instance.register(this);
    }

    @Override
    public void onPause() {
        EventBus.instance.unregister(this);
        super.onPause();
    }

    /** Told by the pager whether this page is the one on screen; pages that care override it. */
    public void setPageVisible(boolean visible) {
    }

    /** The signed-in user, or null without a session. */
    protected CurrentUserInfo getCurrentUser2() {
        return Components.getCurrentUserNullable();
    }

    /** The host activity while attached (getActivity()). */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /** The host activity as a Context; null once detached. */
    public Context getHostContext() {
        return getActivity();
    }

    /** An inflater on the host activity. */
    public LayoutInflater getInflater() {
        return LayoutInflater.from(getActivity());
    }
}
