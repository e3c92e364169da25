package mvp.list;

import java.util.List;

/**
 * Decides which items of a new page join the list loaded so far.
 */
public interface IChunkFilter<T> {

    FilteredChunk<T> filter(List<T> previousData, Chunk<T> chunk);
}
