package drug.vokrug.widget;

import androidx.fragment.app.DialogFragment;

import drug.vokrug.bus.EventBus;

/**
 * The dialog form of UpdatableFragment: while resumed it is registered on the event bus, so its
 * @Subscribe methods update it.
 */
public abstract class UpdatableDialogFragment extends DialogFragment {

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
}
