package mvp.list;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops the items of a page that the list already holds (by equals).
 */
public class DuplicateFilter<T> implements IChunkFilter<T> {

    @Override
    public FilteredChunk<T> filter(List<T> previousData, Chunk<T> chunk) {
        List<T> passed = new ArrayList<>();
        for (T item : chunk.ts) {
            if (passFilter(previousData, item)) {
                passed.add(item);
            }
        }
        return new FilteredChunk<>(new Chunk<>(chunk.hasMore, passed), chunk.ts.size() - passed.size());
    }

    protected boolean passFilter(List<T> previousChunks, T item) {
        return !previousChunks.contains(item);
    }
}
