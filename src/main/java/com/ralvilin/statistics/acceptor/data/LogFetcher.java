package com.ralvilin.statistics.acceptor.data;

import java.io.IOException;

/**
 * Reads one log attachment from a holder of type L.
 */
public interface LogFetcher<L> {

    String getType(L log);

    String getSubject(L log);

    byte[] getContent(L log) throws IOException;

    String getContentExt(L log);
}
