package drug.vokrug.utils.payments;

import java.io.Serializable;

/**
 * The paid action of the billing screens: execute() runs it once it is paid; onCanceled() sends it
 * with its creation time, by which the server matches it to a payment that is still being verified.
 */
public abstract class IPurchaseExecutor implements Serializable {
    public final long createdAt = System.currentTimeMillis();

    public abstract void execute();

    public abstract void onCanceled();
}
