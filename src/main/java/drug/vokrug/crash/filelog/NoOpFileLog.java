/*
 * Stores nothing and reports success for every throwable.
 */
package drug.vokrug.crash.filelog;

public class NoOpFileLog implements IFileLog {
    @Override
    public boolean append(Throwable e) {
        return true;
    }
}
