/*
 * The operations a crash-reporting backend must offer: messages, throwables, a bare number, and
 * typed key-value tags attached to reports.
 */
package drug.vokrug.utils.crash;

public interface IExceptionCollector {

    public void logMessage(String message);

    public void setIntKey(String key, Integer value);

    public void setBoolKey(String key, Boolean value);

    public void setStringKey(String key, String value);

    public void logValue(long value);

    public void logThrowable(Throwable e);

}
