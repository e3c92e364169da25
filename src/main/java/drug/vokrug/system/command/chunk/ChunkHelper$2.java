package drug.vokrug.system.command.chunk;

import drug.vokrug.system.command.Command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Pages through one category's media. pending, resultsById and orderedIds are shared by all
 * categories of the same load.
 */
class ChunkHelper$2 implements ChunkHelper$ChunkImpl {

	final ChunkHelper helper;
	final ArrayList pending;
	final Long id;
	final Map resultsById;
	final List orderedIds;
	final ChunkHelper$Callback callback;

	ChunkHelper$2(ChunkHelper helper, ArrayList pending, Long id, Map resultsById, List orderedIds, ChunkHelper$Callback callback)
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
		Command command = new ChunkHelper$2$1(this, helper.maxCount);
		// The category id goes first, then start index and count.
		command.addLongs(new long[] { additionalData, startIndex, count });
		return command;
	}

	public void onComplete(List data)
	{
		pending.remove(id);
		ChunkHelper.Id category = helper.buildCategory(id, data);
		// Keyed by getId, so a mismatch with the requested id leaves null in the list.
		resultsById.put(category.getId(), category);
		// Only the last category to finish builds the ordered list.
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
}
