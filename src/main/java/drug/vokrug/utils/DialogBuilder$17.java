package drug.vokrug.utils;

import android.content.DialogInterface;

import drug.vokrug.bus.EventBus;

final class DialogBuilder$17 implements DialogInterface.OnDismissListener {
    final Object subscriber;

    DialogBuilder$17(Object subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, so a cancelled spinner stops reacting to the event.
        EventBus.instance.unregister(subscriber);
    }
}
