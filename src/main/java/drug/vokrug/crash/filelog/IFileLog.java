/*
 * Contract for sinks that store a throwable and report success.
 */
package drug.vokrug.crash.filelog;

public interface IFileLog {
    boolean append(final Throwable e);
}
