/*
 * Thread for a StoppableRunnable that also interrupts itself on stop and passes any Throwable
 * escaping the runnable to an ExceptionDelegate.
 */
package zennonia.utils;

public class StoppableThread extends Thread {

    private final StoppableRunnable runnable;
    private final ExceptionDelegate exceptionDelegate;

    public StoppableThread(String name, StoppableRunnable runnable) {
        // Default delegate: stop the thread, then hand the throwable to Utils.propagate.
        this(name, runnable, (thread, exception) -> {
            thread.requestToStop();
            Utils.propagate(exception);
        });
    }

    public StoppableThread(String name, StoppableRunnable runnable, ExceptionDelegate exceptionDelegate) {
        super(runnable, name);
        this.runnable = runnable;
        this.exceptionDelegate = exceptionDelegate;
    }

    public void requestToStop() {
        runnable.requestToStop();
        // The interrupt wakes a loop blocked in an interruptible call, so it can see the stop
        // flag.
        interrupt();
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable throwable) {
            exceptionDelegate.onExceptionOccurred(this, throwable);
        }
    }

    public interface ExceptionDelegate {
        void onExceptionOccurred(StoppableThread thread, Throwable throwable);
    }
}
