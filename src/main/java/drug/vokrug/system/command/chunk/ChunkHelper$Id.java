package drug.vokrug.system.command.chunk;

/**
 * Must match the requested category id, since results are looked up by it.
 */
public interface ChunkHelper$Id {
	long getId();
}
