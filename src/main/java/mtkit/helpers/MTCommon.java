package mtkit.helpers;

/**
 * Small helpers shared by the streaming codecs.
 */
public class MTCommon {

    /**
     * Sleeps without throwing; an interrupt ends the sleep early and keeps the interrupt flag, so a
     * stopping thread still sees it.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
