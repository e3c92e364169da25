package drug.vokrug.activity.mian.wall.photowall.select;

import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplateCategory;
import drug.vokrug.system.command.chunk.ChunkHelper;

import java.util.List;

class HardcodedMessages$1 implements ChunkHelper.Callback<LiveTemplateCategory> {
	final HardcodedMessages hardcodedMessages;

	HardcodedMessages$1(HardcodedMessages messages) {
		this.hardcodedMessages = messages;
	}

	@Override
	public void onLoaded(List<LiveTemplateCategory> values) {
		this.hardcodedMessages.saveToMemory(values);
		this.hardcodedMessages.cacheToDisk(values);
	}
}
