/*
 * Loads categories and their media in pages through server commands. load first pages in the list
 * of category ids through CategoryIdsChunk. Once the ids are complete, loadChunks starts one paged
 * media load per id through CategoryMediaChunk, and all of them share a pending list and a result
 * map. When the last category finishes, the callback receives the categories in the order of the
 * id list. Subclasses parse media pages and build categories, while ChunkResultListener reissues
 * requests as long as the server reports more.
 */
package drug.vokrug.system.command.chunk;

import drug.vokrug.system.command.Command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ChunkHelper<CATEGORY extends ChunkHelper.Id, MEDIA> {

	public interface Id {
		long getId();
	}

	final int startOffset;
	final int maxCount;
	final int chunkSize;

	protected ChunkHelper(int startOffset, int maxCount, int chunkSize) {
		this.startOffset = startOffset;
		this.maxCount = maxCount;
		this.chunkSize = chunkSize;
	}

	public void load(final Callback<CATEGORY> callback) {
		// Ids are requested with additionalData 0, and the ids request itself sends only
		// startIndex and count.
		loadChunk(0, chunkSize, 0, new ArrayList<Long>(), new CategoryIdsChunk(this, callback));
	}

	private void loadChunks(List<Long> categoriesIds, final Callback<CATEGORY> callback) {
		// A copy, so removing finished ids leaves orderedIds and the result order untouched. An
		// empty id list starts no loads, and the callback is never called.
		final ArrayList<Long> pendingCategories = new ArrayList<>(categoriesIds);
		final Map<Long, CATEGORY> resultsById = new HashMap<>();
		final List<Long> orderedIds = categoriesIds;
		for (final Long categoryId : categoriesIds) {
			loadChunk(categoryId, chunkSize, 0, new ArrayList<MEDIA>(),
					new CategoryMediaChunk(this, pendingCategories, categoryId, resultsById, orderedIds, callback));
		}
	}

	/**
	 * Builds the request through impl and registers a listener holding the same list, so every
	 * page is appended to one list.
	 */
	static <T> void loadChunk(final long additionalData, final int startIndex, final int count, final List<T> data, final ChunkImpl<T> impl) {
		Command command = impl.createCommand(startIndex, count, additionalData);
		command.send(new ChunkResultListener(impl, data, additionalData, startIndex, count));
	}

	protected abstract List<MEDIA> parseMedia(Object result);

	protected abstract CATEGORY buildCategory(Long categoryId, List<MEDIA> data);

	static class CategoryIdsChunk implements ChunkImpl<Long> {
		final ChunkHelper helper;
		final Callback callback;

		CategoryIdsChunk(ChunkHelper helper, Callback callback)
		{
			this.helper = helper;
			this.callback = callback;
		}

		public void addChunkData(List<Long> data, Object result)
		{
			Collections.addAll(data, (Long[]) result);
		}

		public Command createCommand(int startIndex, int count, long additionalData)
		{
			// helper.startOffset serves as the command id of the ids request.
			Command command = new CategoryIdsCommand(this, helper.startOffset);
			command.addLongs(new long[] { startIndex, count });
			return command;
		}

		public void onComplete(List<Long> data)
		{
			helper.loadChunks(data, callback);
		}

		/**
		 * Command that carries only the id passed in by CategoryIdsChunk.
		 */
		static class CategoryIdsCommand extends Command {
			final CategoryIdsChunk outer;

			CategoryIdsCommand(CategoryIdsChunk parent,Integer commandId)
			{
				super(commandId.intValue());
				outer = parent;
			}
		}
	}

	static class CategoryMediaChunk implements ChunkImpl {

		final ChunkHelper helper;
		final ArrayList pending;
		final Long id;
		final Map resultsById;
		final List orderedIds;
		final Callback callback;

		CategoryMediaChunk(ChunkHelper helper, ArrayList pending, Long id, Map resultsById, List orderedIds, Callback callback)
		{
			this.helper = helper;
			this.pending = pending;
			this.id = id;
			this.resultsById = resultsById;
			this.orderedIds = orderedIds;
			this.callback = callback;
		}

		public void addChunkData(List data, Object result)
		{
			data.addAll(helper.parseMedia(result));
		}

		public Command createCommand(int startIndex, int count, long additionalData)
		{
			// helper.maxCount serves as the command id; the arguments are the category id,
			// startIndex and count.
			Command command = new CategoryMediaCommand(this, helper.maxCount);
			command.addLongs(new long[] { additionalData, startIndex, count });
			return command;
		}

		public void onComplete(List data)
		{
			// id is a Long, so this removes by value, not by index.
			pending.remove(id);
			ChunkHelper.Id category = helper.buildCategory(id, data);
			// Results are keyed by the built category's own id, but the lookup below uses the
			// requested ids. So buildCategory must return a category whose getId equals the id it
			// was given.
			resultsById.put(category.getId(), category);
			// Only the last media load to finish builds the list. Duplicate ids each start a load
			// and each remove one occurrence.
			if (pending.isEmpty()) {
				ArrayList categories = new ArrayList();
				Iterator iterator = orderedIds.iterator();
				while (iterator.hasNext()) {
					Long categoryId = (Long) iterator.next();
					categories.add(resultsById.get(categoryId));
				}
				callback.onLoaded(categories);
			}
		}

		/**
		 * Command that carries only the id passed in by CategoryMediaChunk.
		 */
		static class CategoryMediaCommand extends Command {
			final CategoryMediaChunk owner;

			CategoryMediaCommand(CategoryMediaChunk owner,Integer commandId)
			{
				super(commandId.intValue());
				this.owner = owner;
			}
		}
	}

	static final class ChunkResultListener implements Command.OnParseFinished {
		final ChunkImpl impl;
		final List list;
		final long id;
		final int offset;
		final int count;

		ChunkResultListener(ChunkImpl impl, List list, long id, int offset, int count)
		{
			this.impl = impl;
			this.list = list;
			this.id = id;
			this.offset = offset;
			this.count = count;
		}

		public void onError(long resultFor)
		{
		}

		public void onSuccess(long resultFor, Object[] res)
		{
			// res[0] holds the success and has-more flags, and res[1] holds the page data, which
			// is appended even when success is false. An unsuccessful reply, an error or a timeout
			// stops paging, and onComplete is never reached.
			Boolean[] args = (Boolean[]) res[0];
			boolean success = args[0];
			boolean has_more = args[1];
			impl.addChunkData(list, res[1]);
			if (success) {
				if (has_more) {
					ChunkHelper.loadChunk(id, offset, count + offset, list, impl);
				} else {
					impl.onComplete(list);
				}
			}
		}

		public void onTimeout()
		{
		}
	}

	public interface Callback<T> {
		void onLoaded(List<T> chunks);
	}

	interface ChunkImpl<T> {
		Command createCommand(int startIndex, int count, long additionalData);

		void onComplete(List<T> data);

		void addChunkData(List<T> data, Object result);
	}
}
