package com.ralvilin.net.client;

/**
 * Times operations: a context taken at the start is registered as a success or a failure.
 */
public interface IStatManager {

    IStatContext getContext(String anchor);

    void registerSuccess(IStatContext context, String operation);

    void registerFailure(IStatContext context, String operation);

    void registerError(Throwable th, String comment);

    void flush();

    void dispose();

    interface IStatContext {
    }
}
