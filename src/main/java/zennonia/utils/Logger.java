/*
 * Small logger that prints to standard output with a timestamp, the level, and the caller's file
 * and line. Each instance filters by its activeLogLevel, which defaults to DEBUG, so by default
 * every message is printed. Messages use {} placeholders, filled in order from the parameters. The
 * Throwable overloads append the exception to the line and print its stack trace.
 */
package zennonia.utils;

import java.util.Date;
import java.util.Locale;

public class Logger {
    public enum LogLevel {
        DEBUG(0), INFO(1), WARN(2), ERROR(3);
        private final int value;
        LogLevel(int value) {
            this.value = value;
        }
        public boolean atLeast(LogLevel other) {
            // Levels compare by their number, so WARN passes an INFO threshold and DEBUG does not.
            return value >= other.value;
        }
    }

    public static Logger getLogger(Class c) {
        return getLogger(c, LogLevel.DEBUG);
    }

    public static Logger getLogger(Class c, LogLevel activeLogLevel) {
        return new Logger(c, activeLogLevel);
    }

    public static Logger getLogger(LogLevel activeLogLevel) {
        return getLogger(Logger.class, activeLogLevel);
    }

    public static Logger getLogger() {
        return getLogger(LogLevel.DEBUG);
    }

    private final String className;
    private final LogLevel activeLogLevel;

    private Logger(Class c, LogLevel activeLogLevel) {
        this.className = c.getSimpleName();
        this.activeLogLevel = activeLogLevel;
    }

    private void print(LogLevel level, String message, Object... params) {
        if(level.atLeast(activeLogLevel)) {
            // Each {} becomes %s, so "Retain count {} in free buffer {}!" is passed to
            // String.format with two %s slots filled by the two parameters.
            String text = String.format(message.replaceAll("\\{\\}", "%s"), params);
            StackTraceElement[] stackTrace = new Exception().getStackTrace();
            // In the stack trace, index 0 is this print, 1 is the public info, warn, debug or
            // error method, and 2 is the code that called it. The public methods must therefore
            // call print directly.
            StackTraceElement stackTraceElement = stackTrace[2];
            String fileName = stackTraceElement.getFileName();
            int lineNumber = stackTraceElement.getLineNumber();
            // %5s right-aligns the level, giving " INFO" and " WARN" alongside "DEBUG" and
            // "ERROR".
            text = String.format(Locale.ENGLISH, "[%s] [%5s] [%s:%d] - %s", new Date(), level.toString(), fileName, lineNumber, text);
            System.out.println(text);
        }
    }

    private void print(LogLevel level, String message, Throwable throwable) {
        if(level.atLeast(activeLogLevel)) {
            StackTraceElement[] stackTrace = new Exception().getStackTrace();
            StackTraceElement stackTraceElement = stackTrace[2];
            String fileName = stackTraceElement.getFileName();
            int lineNumber = stackTraceElement.getLineNumber();
            String text = String.format(Locale.ENGLISH, "[%s] [%5s] [%s:%d] - %s - %s", new Date(), level.toString(), fileName, lineNumber, message, throwable);
            System.out.println(text);
            throwable.printStackTrace(System.out);
        }
    }

    public void info(String message, Object... params) {
        print(LogLevel.INFO, message, params);
    }

    public void warn(String message, Object... params) {
        print(LogLevel.WARN, message, params);
    }

    public void debug(String message, Object... params) {
        print(LogLevel.DEBUG, message, params);
    }

    public void error(String message, Object... params) { print(LogLevel.ERROR, message, params); }

    /**
     * A single Throwable argument selects this overload over the varargs one, as in EventTimer's
     * exception logging.
     */
    public void warn(String message, Throwable throwable) {
        print(LogLevel.WARN, message, throwable);
    }

    public void error(String message, Throwable throwable) {
        print(LogLevel.ERROR, message, throwable);
    }
}
