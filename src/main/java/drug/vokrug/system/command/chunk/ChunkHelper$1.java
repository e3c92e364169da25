package drug.vokrug.system.command.chunk;

import drug.vokrug.system.command.Command;

import java.util.Collections;
import java.util.List;

/**
 * First pass: pages through category ids. Each page result must be a Long[].
 */
class ChunkHelper$1 implements ChunkHelper$ChunkImpl<Long> {
	final ChunkHelper helper;
	final ChunkHelper$Callback callback;

	ChunkHelper$1(ChunkHelper helper, ChunkHelper$Callback callback)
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
		Command command = new ChunkHelper$1$1(this, helper.startOffset);
		// Only start index and count are sent; additionalData is not used.
		command.addLongs(new long[] { startIndex, count });
		return command;
	}

	public void onComplete(List<Long> data)
	{
		ChunkHelper.access$2500(helper, data, callback);
	}
}
