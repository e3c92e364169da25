package drug.vokrug.system.command.chunk;

import java.util.List;

/**
 * Called once with every loaded category, in requested order.
 */
public interface ChunkHelper$Callback<T> {
	void onLoaded(List<T> chunks);
}
