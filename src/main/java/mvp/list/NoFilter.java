/*
 * Passes each new chunk through unchanged and reports zero items filtered out.
 */
package mvp.list;

import java.util.List;

public class NoFilter<T> implements IChunkFilter<T> {

    @Override
    public FilteredChunk<T> filter(List<T> mergedData, Chunk<T> newChunk) {
        return new FilteredChunk<>(newChunk, 0);
    }
}
