package drug.vokrug.system.command.chunk;

import drug.vokrug.system.command.Command;

import java.util.List;

/**
 * One kind of paged request: builds page commands, collects data, finishes.
 */
interface ChunkHelper$ChunkImpl<T> {
	Command createCommand(int startIndex, int count, long additionalData);

	void onComplete(List<T> data);

	void addChunkData(List<T> data, Object result);
}
