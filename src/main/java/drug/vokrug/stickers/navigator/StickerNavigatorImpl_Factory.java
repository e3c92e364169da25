/*
 * Supplies StickerNavigatorImpl to Dagger. With no dependencies, every path builds a new
 * navigator, and create returns a single shared factory.
 */
package drug.vokrug.stickers.navigator;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class StickerNavigatorImpl_Factory implements Factory<StickerNavigatorImpl> {

  /**
   * The factory keeps no fields, so one static instance can serve all requests.
   */
  private static final StickerNavigatorImpl_Factory INSTANCE = new StickerNavigatorImpl_Factory();

  @Override
  public StickerNavigatorImpl get() {
    return provideInstance();
  }

  public static StickerNavigatorImpl provideInstance() {
    return new StickerNavigatorImpl();
  }

  public static StickerNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static StickerNavigatorImpl newStickerNavigatorImpl() {
    return new StickerNavigatorImpl();
  }
}
