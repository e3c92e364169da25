/*
 * A sticker with a fixed id and category id plus a use-count rating, exposed through IRated with
 * the id, cast to int, as its position. Incrementing the rating stops at Integer.MAX_VALUE and
 * schedules a SaveStickerTask with a delay of 1, and that task writes the sticker through
 * StickersDB.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.system.ClientCore;
import drug.vokrug.system.db.StickersDB;
import drug.vokrug.utils.smile.IRated;

import java.util.TimerTask;

public class Sticker implements IRated{
	final private long id;
	final private long categoryId;
	private int rating;

	public Sticker(long id, long categoryId) {
		this.id = id;
		this.categoryId = categoryId;
	}
	
	public long getId() {
		return id;
	}

	public long getCategoryId() {
		return categoryId;
	}
	
	public void incrementRating() {
		// The cap keeps the rating from wrapping to a negative value, and once the cap is reached
		// nothing more is saved.
		if (rating != Integer.MAX_VALUE) {
			rating++;
			// Saved asynchronously
			ClientCore.getInstance().getTimer2().schedule(new SaveStickerTask(this), 1);
		}
	}

	@Override
	public int getUseCount() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	@Override
	public int getPosition() {
		return (int) id;
	} 
	
	@Override
	public String toString() {
		return "Sticker{id=" + id + ", categoryId=" + categoryId + "}";
	}

	static class SaveStickerTask extends TimerTask {
		final Sticker sticker;

		SaveStickerTask(Sticker sticker) {
			this.sticker = sticker;
		}

		@Override
		public void run() {
			StickersDB.saveSticker(sticker);
		}
	}
}
