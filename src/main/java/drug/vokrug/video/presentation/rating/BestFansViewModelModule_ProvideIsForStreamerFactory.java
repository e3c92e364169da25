/*
 * Supplies the Boolean forStreamer flag by passing the current BestFansRatingFragment to
 * BestFansViewModelModule.provideIsForStreamer. The flag feeds the forStreamer argument of
 * BestFansViewModelImpl_Factory.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestFansViewModelModule_ProvideIsForStreamerFactory implements Factory<Boolean> {
  private final BestFansViewModelModule module;

  private final Provider<BestFansRatingFragment> fragmentProvider;

  public BestFansViewModelModule_ProvideIsForStreamerFactory(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive from proxyProvideIsForStreamer is autoboxed here, so a true result comes back
    // as Boolean.TRUE.
    return provideInstance(module, fragmentProvider);
  }

  public static Boolean provideInstance(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider) {
    // The fragment is looked up on every call, so the flag follows whichever fragment the provider
    // returns at that time.
    return proxyProvideIsForStreamer(module, fragmentProvider.get());
  }

  public static BestFansViewModelModule_ProvideIsForStreamerFactory create(
      BestFansViewModelModule module, Provider<BestFansRatingFragment> fragmentProvider) {
    return new BestFansViewModelModule_ProvideIsForStreamerFactory(module, fragmentProvider);
  }

  public static boolean proxyProvideIsForStreamer(BestFansViewModelModule instance,
      BestFansRatingFragment fragment) {
    // There is no null check here, unlike the factories that return objects, because a primitive
    // boolean cannot be null.
    return instance.provideIsForStreamer(fragment);
  }
}
