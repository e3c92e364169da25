/*
 * Supplies VideoStreamWeakDialogsNavigatorImpl objects through a Dagger factory that needs no
 * dependencies. create() always returns one shared factory instance, while get() and the static
 * builders make a new navigator on every call.
 */
package drug.vokrug.video;

import dagger.internal.Factory;

public final class VideoStreamWeakDialogsNavigatorImpl_Factory
    implements Factory<VideoStreamWeakDialogsNavigatorImpl> {
  private static final VideoStreamWeakDialogsNavigatorImpl_Factory INSTANCE =
      new VideoStreamWeakDialogsNavigatorImpl_Factory();

  @Override
  public VideoStreamWeakDialogsNavigatorImpl get() {
    return provideInstance();
  }

  public static VideoStreamWeakDialogsNavigatorImpl provideInstance() {
    return new VideoStreamWeakDialogsNavigatorImpl();
  }

  public static VideoStreamWeakDialogsNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static VideoStreamWeakDialogsNavigatorImpl newVideoStreamWeakDialogsNavigatorImpl() {
    return new VideoStreamWeakDialogsNavigatorImpl();
  }
}
