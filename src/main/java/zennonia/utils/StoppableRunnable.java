/*
 * Runs loop repeatedly between onStart and onEnd until requestToStop sets the synchronized flag,
 * which is checked before each iteration.
 */
package zennonia.utils;

public abstract class StoppableRunnable implements Runnable {

    private static final Logger log = Logger.getLogger(StoppableRunnable.class);

    private boolean needToStop;

    @Override
    public void run() {
        onStart();
        while(!stopRequested()) {
            loop();
        }
        // This is skipped if loop throws, because the exception leaves run.
        onEnd();
        log.info("Thread ended: {}", this);
    }

    protected void onStart() {}
    protected abstract void loop();
    protected void onEnd() {}

    public synchronized boolean stopRequested() {
        return needToStop;
    }

    public synchronized void requestToStop() {
        needToStop = true;
    }
}
