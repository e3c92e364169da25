package drug.vokrug.utils.sticker;

import drug.vokrug.system.db.StickersDB;

import java.util.TimerTask;

class Sticker$1 extends TimerTask {
	final Sticker sticker;

	Sticker$1(Sticker sticker) {
		this.sticker = sticker;
	}

	@Override
	public void run() {
		StickersDB.saveSticker(sticker);
	}
}
