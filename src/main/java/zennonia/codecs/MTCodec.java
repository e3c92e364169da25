/*
 * Shared base for codecs. It keeps a logger named after the runtime subclass and a thread-safe
 * error counter; reportCodecError increments and logs it, and callers can read it or reset it to
 * zero.
 */
package zennonia.codecs;

import java.util.concurrent.atomic.AtomicInteger;

import zennonia.utils.Logger;

public class MTCodec {

    protected final Logger log = Logger.getLogger(getClass());

    private final AtomicInteger encodingErrors = new AtomicInteger();

    protected void reportCodecError(Throwable e) {
        encodingErrors.incrementAndGet();
        log.warn("Codec " + getClass().getSimpleName() + " error", e);
    }

    public int getEncodingErrorsCount() {
        return encodingErrors.get();
    }

    public void resetEncodingErrorsCounter() {
        encodingErrors.set(0);
    }

}
