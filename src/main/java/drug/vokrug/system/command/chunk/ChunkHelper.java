package drug.vokrug.system.command.chunk;

import drug.vokrug.system.command.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through a list of category ids, then through each category's media, and reports all
 * categories at once.
 */
public abstract class ChunkHelper<CATEGORY extends ChunkHelper.Id, MEDIA> {

	/**
	 * Must match the requested category id, since results are looked up by it.
	 */
	public interface Id {
		long getId();
	}

	final int startOffset;
	final int maxCount;
	final int chunkSize;

	// Lets the helper classes of this package reach the private loadChunks
	static void access$2500(ChunkHelper helper, List list, ChunkHelper$Callback callback) {
		helper.loadChunks(list, callback);
	}

	protected ChunkHelper(int startOffset, int maxCount, int chunkSize) {
		this.startOffset = startOffset;
		this.maxCount = maxCount;
		this.chunkSize = chunkSize;
	}

	public void load(final ChunkHelper$Callback<CATEGORY> callback) {
		loadChunk(0, chunkSize, 0, new ArrayList<Long>(), new ChunkHelper$1(this, callback));
	}

	/**
	 * Categories load in parallel, and the callback fires once, after the last one, in the order
	 * of categoriesIds. With an empty list nothing is sent and the callback never fires.
	 */
	private void loadChunks(List<Long> categoriesIds, final ChunkHelper$Callback<CATEGORY> callback) {
		final ArrayList<Long> pendingCategories = new ArrayList<>(categoriesIds);
		final Map<Long, CATEGORY> resultsById = new HashMap<>();
		final List<Long> orderedIds = categoriesIds;
		for (final Long categoryId : categoriesIds) {
			loadChunk(categoryId, chunkSize, 0, new ArrayList<MEDIA>(),
					new ChunkHelper$2(this, pendingCategories, categoryId, resultsById, orderedIds, callback));
		}
	}

	static <T> void loadChunk(final long additionalData, final int startIndex, final int count, final List<T> data, final ChunkHelper$ChunkImpl<T> impl) {
		Command command = impl.createCommand(startIndex, count, additionalData);
		command.send(new ChunkHelper$3(impl, data, additionalData, startIndex, count));
	}

	protected abstract List<MEDIA> parseMedia(Object result);

	/**
	 * The category's getId must equal categoryId, since results are looked up by the requested id.
	 */
	protected abstract CATEGORY buildCategory(Long categoryId, List<MEDIA> data);
}
