/*
 * Supplies StickerHintsRepository objects to Dagger. The repository takes no dependencies, so get,
 * provideInstance and newStickerHintsRepository each build a new object with the no-argument
 * constructor.
 */
package drug.vokrug.stickers.data;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class StickerHintsRepository_Factory implements Factory<StickerHintsRepository> {

  /**
   * The factory holds no state, so one shared instance is enough, and create always hands back
   * this same object.
   */
  private static final StickerHintsRepository_Factory INSTANCE = new StickerHintsRepository_Factory();

  @Override
  public StickerHintsRepository get() {
    return provideInstance();
  }

  public static StickerHintsRepository provideInstance() {
    return new StickerHintsRepository();
  }

  public static StickerHintsRepository_Factory create() {
    return INSTANCE;
  }

  public static StickerHintsRepository newStickerHintsRepository() {
    return new StickerHintsRepository();
  }
}
