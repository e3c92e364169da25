package drug.vokrug.system.command.chunk;

import drug.vokrug.system.command.Command;

/**
 * Command that carries only the id passed in by ChunkHelper$1.
 */
class ChunkHelper$1$1 extends Command {
		final ChunkHelper$1 outer;

		ChunkHelper$1$1(ChunkHelper$1 parent,Integer commandId)
		{
			super(commandId.intValue());
			outer = parent;
		}
	}
