/*
 * Appends each given throwable's stack trace, prefixed with the current date, to the end of the
 * file passed at construction. The file is opened and closed on every call, and the call returns
 * false when the file can't be opened or the write fails.
 */
package drug.vokrug.crash.filelog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class DebugFileLog implements IFileLog {
    final File targetFile;

    public DebugFileLog(final File targetFile) {
        this.targetFile = targetFile;
    }

    @Override
    public boolean append(final Throwable e) {
        final PrintWriter printWriter = newPrintWriter();
        if (null == printWriter) {
            return false;
        }

        printWriter.append(createMessage(e));

        printWriter.close();

        // PrintWriter never throws on I/O errors, so success is read from checkError after close
        // has flushed the data.
        return !printWriter.checkError();
    }

    private PrintWriter newPrintWriter() {
        try {
            // Append mode keeps earlier entries; a FileNotFoundException is turned into null.
            return new PrintWriter(new FileOutputStream(targetFile, true));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    private String createMessage(final Throwable e) {
        final StringWriter stackTraceWriter = new StringWriter();
        final PrintWriter stackTracePrinter = new PrintWriter(stackTraceWriter);
        e.printStackTrace(stackTracePrinter);
        final String stackTraceString = stackTraceWriter.toString();

        final String logEntryFormatter = "[%s] - %s\n";
        return String.format(logEntryFormatter, new Date(), stackTraceString);
    }
}
