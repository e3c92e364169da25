package drug.vokrug.system.command.chunk;

import drug.vokrug.system.command.Command;

import java.util.List;

/**
 * Handles one page reply: res[0] holds the success and has-more flags, res[1] the page data.
 */
final class ChunkHelper$3 implements Command.OnParseFinished {
	final ChunkHelper$ChunkImpl impl;
	final List list;
	final long id;
	final int offset;
	final int count;

	ChunkHelper$3(ChunkHelper$ChunkImpl impl, List list, long id, int offset, int count)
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
		Boolean[] args = (Boolean[]) res[0];
		boolean success = args[0];
		boolean has_more = args[1];
		// Data is added before success is checked; on failure, error or timeout loading stops
		// without onComplete.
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
