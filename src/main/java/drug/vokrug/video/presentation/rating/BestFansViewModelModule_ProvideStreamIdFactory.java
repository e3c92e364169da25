/*
 * Supplies the stream id as a boxed Long by passing the current BestFansRatingFragment to
 * BestFansViewModelModule.provideStreamId. It feeds the streamIdProvider of
 * BestFansViewModelImpl_Factory.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestFansViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final BestFansViewModelModule module;

  private final Provider<BestFansRatingFragment> fragmentProvider;

  public BestFansViewModelModule_ProvideStreamIdFactory(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The long from proxyProvideStreamId is autoboxed here; for example, 42L comes back as a Long
    // holding 42.
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider) {
    // Asks for the fragment again on each call, so the id comes from whichever fragment the
    // provider returns at that time.
    return proxyProvideStreamId(module, fragmentProvider.get());
  }

  public static BestFansViewModelModule_ProvideStreamIdFactory create(
      BestFansViewModelModule module, Provider<BestFansRatingFragment> fragmentProvider) {
    return new BestFansViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  public static long proxyProvideStreamId(BestFansViewModelModule instance,
      BestFansRatingFragment fragment) {
    // There is no null check here, because a primitive long cannot be null.
    return instance.provideStreamId(fragment);
  }
}
