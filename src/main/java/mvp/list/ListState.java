package mvp.list;

import java.util.List;

/**
 * What a list has loaded: its items, whether more can be loaded, and how many the filter dropped
 * (the server's offset counts them too).
 */
public class ListState<T> {

    public final List<T> data;
    public final boolean hasMore;
    public final int filteredItemsCount;

    public ListState(List<T> data, boolean hasMore, int filteredItemsCount) {
        this.data = data;
        this.hasMore = hasMore;
        this.filteredItemsCount = filteredItemsCount;
    }
}
