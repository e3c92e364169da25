/*
 * An item with an epoch-millisecond time that accepts its day-group size and index.
 */
package drug.vokrug.utils.day.splitter;

public interface DateHolder {
    void setGroupSize(int size);

    void setGroupIndex(long index);

    long getTimeMillis();

}
