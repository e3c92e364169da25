/*
 * Supplies a Boolean for the fans rating screen by passing the FansRatingFragment, obtained from
 * the provider on each get() call, to FansRatingViewModelModule.provideIsForStreamer.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import drug.vokrug.video.presentation.rating.FansRatingFragment;

import javax.inject.Provider;

public final class FansRatingViewModelModule_ProvideIsForStreamerFactory implements Factory<Boolean> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  public FansRatingViewModelModule_ProvideIsForStreamerFactory(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Boolean provideInstance(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    return proxyProvideIsForStreamer(module, fragmentProvider.get());
  }

  public static FansRatingViewModelModule_ProvideIsForStreamerFactory create(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    return new FansRatingViewModelModule_ProvideIsForStreamerFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive boolean, which provideInstance autoboxes to Boolean. A primitive cannot be
   * null, so unlike the object-returning factories this one needs no null check.
   */
  public static boolean proxyProvideIsForStreamer(
      FansRatingViewModelModule instance,
      FansRatingFragment fragment) {
    return instance.provideIsForStreamer(fragment);
  }
}
