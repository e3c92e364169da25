package mvp.list;

/**
 * A page after the filter: the items it kept and how many it dropped.
 */
public class FilteredChunk<T> {

    public final Chunk<T> chunk;
    public final int filteredCount;

    public FilteredChunk(Chunk<T> chunk, int filteredCount) {
        this.chunk = chunk;
        this.filteredCount = filteredCount;
    }
}
