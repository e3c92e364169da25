package drug.vokrug.l10n.app;

import android.view.Menu;
import android.view.MenuInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Every options menu built by this fragment goes through onCreateLocalizedOptionsMenu; the titles
 * it leaves are localization keys, translated afterwards.
 */
public class L10nFragment extends Fragment {
    /** The runtime class name, so the host can tell whether this screen is already shown. */
    public final String TAG = getClass().getName();

    protected CompositeDisposable onCreateSubscription = new CompositeDisposable();
    protected CompositeDisposable onStartSubscription = new CompositeDisposable();

    public L10nFragment() {
        super();
    }

    public L10nFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // A fresh container each time: the one disposed in onDestroy would dispose anything added.
        onCreateSubscription = new CompositeDisposable();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        onStartSubscription.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        onCreateSubscription.dispose();
        super.onDestroy();
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        onCreateLocalizedOptionsMenu(menu, inflater);
        L10n.localize(menu);
    }


    /**
     * Method is called to create menu.
     *
     *
     * @param menu menu builder object used to add menu items and configure them.
     */
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {

    }
}
