/*
 * Picks sticker image sizes for the device's screen density: a density code used in cover keys, a
 * pixel size, and small, medium and large StickerType levels. The provider uses these levels to
 * build image keys and to scale fallback bitmaps. getInstance builds the descriptor on its first
 * call and returns the same one afterwards, and each StickerType reads its pixel edge from a
 * shared name-to-pixels table.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.ScreenDensity;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.utils.Lists;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class StickersImageDescriptor {

		public static StickersImageDescriptor instance;

		public static StickersImageDescriptor getInstance() {
				if (instance != null) {
						return instance;
				}
				instance = new StickersImageDescriptor(ClientCore.getInstance().getDeviceInfo().getScreenDensity());
				return instance;
		}

		public final String densityCode;
		public final int pixelSize;
		public final StickerType smallType;
		public final StickerType mediumType;
		public final StickerType largeType;
    public final List<StickerType> allTypes;

		/**
		 * Maps the key "stickerN" to its pixel edge. StickerType reads this table on construction,
		 * so only sizes 1 to 14 work; any other size unboxes a null and throws
		 * NullPointerException.
		 */
		static final HashMap<String, Integer> sizesByName = new HashMap<String, Integer>() {{
				put("sticker1", 24);
				put("sticker2", 32);
				put("sticker3", 40);
				put("sticker4", 48);
				put("sticker5", 60);
				put("sticker6", 64);
				put("sticker7", 72);
				put("sticker8", 80);
				put("sticker9", 96);
				put("sticker10", 128);
				put("sticker11", 192);
				put("sticker12", 256);
				put("sticker13", 384);
				put("sticker14", 512);
		}};

		/**
		 * One image size level: key is "sticker" plus size, and pixelSize comes from sizesByName,
		 * so size 8 gives key "sticker8" and 80 pixels. Equality and hash use size alone.
		 */
		public static class StickerType {

				public final int size;
				public final String key;
				public final int pixelSize;

				public StickerType(int size) {
						this.size = size;
						key = "sticker" + size;
						pixelSize = sizesByName.get(key);
				}

				@Override
				public boolean equals(Object o) {
						if (this == o) return true;
						if (o == null || getClass() != o.getClass()) return false;

						StickerType that = (StickerType) o;

						if (size != that.size) return false;

						return true;
				}

				@Override
				public int hashCode() {
						return size;
				}
		}


		/**
		 * Each density sets all five final fields in its own branch, and unlisted densities fall
		 * to the MDPI default. For XHDPI this gives pixelSize 96, densityCode "6" and types 8, 10
		 * and 13, that is 80, 128 and 384 pixels.
		 */
		private StickersImageDescriptor(ScreenDensity screenDensity) {
				int densityInt;
				switch (screenDensity) {
						case LDPI:
								pixelSize = 32;
								densityInt = 2;
								smallType = new StickerType(1);
								mediumType = new StickerType(4);
								largeType = new StickerType(10);
								break;
						case TVDPI:
						case HDPI:
								pixelSize = 72;
								densityInt = 5;
								smallType = new StickerType(5);
								mediumType = new StickerType(8);
								largeType = new StickerType(12);
								break;
						case XHDPI:
								pixelSize = 96;
								densityInt = 6;
								smallType = new StickerType(8);
								mediumType = new StickerType(10);
								largeType = new StickerType(13);
								break;
						case XXHDPI:
								pixelSize = 128;
								densityInt = 7;
								smallType = new StickerType(10);
								mediumType = new StickerType(11);
								largeType = new StickerType(14);
								break;
						default: // MDPI
								pixelSize = 48;
								densityInt = 3;
								smallType = new StickerType(3);
								mediumType = new StickerType(4);
								largeType = new StickerType(11);
				}
				densityCode = String.valueOf(densityInt);
				List<StickerType> types = Lists.newArrayListWithCapacity(3);
				types.add(smallType);
				types.add(mediumType);
				types.add(largeType);
        // Keeps the small, medium, large order and cannot be modified by callers.
        allTypes = Collections.unmodifiableList(types);
		}
}
