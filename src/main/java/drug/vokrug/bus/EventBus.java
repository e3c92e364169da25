/*
 * Wraps one Otto Bus that enforces main-thread use, so that registering, unregistering and posting
 * can be called from any thread. Calls made on the UI thread go straight to the bus. Calls from
 * other threads are deferred, through ThreadingUtils.runOnUIThread or a main-looper Handler. All
 * users share the single static instance.
 */
package drug.vokrug.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import drug.vokrug.ThreadingUtils;

@Deprecated()
public class EventBus {

    /**
     * ThreadEnforcer.MAIN makes Otto reject calls made off the main thread, which is why each
     * method below checks the thread first.
     */
    public static final EventBus instance = new EventBus(new Bus(ThreadEnforcer.MAIN));

    private final Bus bus;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private EventBus(Bus bus) {
        this.bus = bus;
    }

    public void unregister(final Object instance) {
        if(ThreadingUtils.isUIThread()) {
            bus.unregister(instance);
        } else {
            ThreadingUtils.runOnUIThread(() -> bus.unregister(instance));
        }
    }

    public void register(final Object instance) {
        if(ThreadingUtils.isUIThread()) {
            bus.register(instance);
        } else {
            ThreadingUtils.runOnUIThread(() -> bus.register(instance));
        }
    }

    public void post(IEvent event) {
        postUI(event);
    }

    public void postUI(IEvent event) {
        if(ThreadingUtils.isUIThread()) {
            bus.post(event);
        } else {
            // Off the UI thread the post is queued, so the caller returns before any subscriber
            // runs.
            mainThreadHandler.post(() -> bus.post(event));
        }
    }

    public void postUI(IEvent...events) {
        if(ThreadingUtils.isUIThread()) {
            for(IEvent event : events) {
                bus.post(event);
            }
        } else {
            // All events go into one queued task, so they are posted one after another in array
            // order.
            mainThreadHandler.post(() -> {
                for(IEvent event : events) {
                    bus.post(event);
                }
            });
        }
    }
}
