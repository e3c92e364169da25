/*
 * Supplies a Long for the fans rating screen by passing the FansRatingFragment from its provider
 * to FansRatingViewModelModule.provideStreamerId on each get() call.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import drug.vokrug.video.presentation.rating.FansRatingFragment;

import javax.inject.Provider;

public final class FansRatingViewModelModule_ProvideStreamerIdFactory implements Factory<Long> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  public FansRatingViewModelModule_ProvideStreamerIdFactory(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    return proxyProvideStreamerId(module, fragmentProvider.get());
  }

  public static FansRatingViewModelModule_ProvideStreamerIdFactory create(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    return new FansRatingViewModelModule_ProvideStreamerIdFactory(module, fragmentProvider);
  }

  /**
   * The module returns a primitive long, so there is no null check. provideInstance boxes it into
   * the Long that get() returns, and that value is never null.
   */
  public static long proxyProvideStreamerId(
      FansRatingViewModelModule instance,
      FansRatingFragment fragment) {
    return instance.provideStreamerId(fragment);
  }
}
