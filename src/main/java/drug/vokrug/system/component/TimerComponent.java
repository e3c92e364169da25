/*
 * Owns one named daemon java.util.Timer for minor delayed tasks, shared through getTimer and
 * schedule; destroy cancels it.
 */
package drug.vokrug.system.component;

import java.util.Timer;
import java.util.TimerTask;

public class TimerComponent extends CoreComponent {

    private final Timer timer = new Timer("Minor tasks scheduler", true);


    public TimerComponent() {
    }

    @Override
    public void destroy() {
        timer.cancel();
    }

    public Timer getTimer() {
        return timer;
    }

    /**
     * The delay is in milliseconds; after destroy, scheduling throws IllegalStateException.
     */
    public void schedule(TimerTask task, long delay) {
        timer.schedule(task, delay);
    }
}
