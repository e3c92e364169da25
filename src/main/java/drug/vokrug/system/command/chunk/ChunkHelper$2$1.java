package drug.vokrug.system.command.chunk;

import drug.vokrug.system.command.Command;

/**
 * Command that carries only the id passed in by ChunkHelper$2.
 */
class ChunkHelper$2$1 extends Command {
	final ChunkHelper$2 owner;

	ChunkHelper$2$1(ChunkHelper$2 owner,Integer commandId)
	{
		super(commandId.intValue());
		this.owner = owner;
	}
}
