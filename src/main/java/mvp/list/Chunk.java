package mvp.list;

import java.util.List;

/**
 * One page of a list as the server answers it, and whether more pages follow.
 */
public class Chunk<T> {

    public final boolean hasMore;
    public final List<T> ts;

    public Chunk(boolean hasMore, List<T> ts) {
        this.hasMore = hasMore;
        this.ts = ts;
    }

    /**
     * For answers that carry a flag of their own before hasMore; the list reads only hasMore.
     */
    public Chunk(boolean flag, boolean hasMore, List<T> ts) {
        this(hasMore, ts);
    }
}
