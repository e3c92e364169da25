/*
 * Holds a log's type, subject, raw content bytes and content extension. Its Fetcher exposes these
 * fields through LogFetcher.
 */
package com.ralvilin.statistics.acceptor.data.util;

import com.ralvilin.statistics.acceptor.data.LogFetcher;

import java.io.IOException;

public class LogImpl {

    public static final LogFetcher<LogImpl> FETCHER = new Fetcher();


    private final String type;
    private final String subject;
    /**
     * The content array is kept as given. The validator requires it to be non-null but accepts an
     * empty array.
     */
    private final byte[] log;
    private final String ext;

    public LogImpl(final String type, final String subject, final byte[] log,
                   final String ext) {
        this.type = type;
        this.subject = subject;
        this.log = log;
        this.ext = ext;
    }

    public String getSubject() {
        return subject;
    }

    public byte[] getLog() {
        return log;
    }

    public static class Fetcher implements LogFetcher<LogImpl> {

        @Override
        public String getType(LogImpl i) {
            return i.type;
        }

        @Override
        public String getSubject(LogImpl i) {
            return i.subject;
        }

        @Override
        public byte[] getContent(LogImpl i) throws IOException {
            // Nothing here throws IOException; the stored array, or null, is returned directly.
            return i.log;
        }

        @Override
        public String getContentExt(LogImpl i) {
            return i.ext;
        }

    }

}
