/*
 * Supplies the FansPeriodType for the fans rating screen. On each get() it takes the
 * FansRatingFragment from its provider and asks FansRatingViewModelModule.providePeriod for the
 * value, so the result is computed again for every call rather than stored here.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.video.presentation.rating.FansRatingFragment;
import drug.vokrug.videostreams.FansPeriodType;

import javax.inject.Provider;

public final class FansRatingViewModelModule_ProvidePeriodFactory implements Factory<FansPeriodType> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  public FansRatingViewModelModule_ProvidePeriodFactory(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FansPeriodType get() {
    return provideInstance(module, fragmentProvider);
  }

  public static FansPeriodType provideInstance(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    return proxyProvidePeriod(module, fragmentProvider.get());
  }

  public static FansRatingViewModelModule_ProvidePeriodFactory create(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    return new FansRatingViewModelModule_ProvidePeriodFactory(module, fragmentProvider);
  }

  public static FansPeriodType proxyProvidePeriod(
      FansRatingViewModelModule instance,
      FansRatingFragment fragment) {
    // FansPeriodType is an object type, so a null from providePeriod is caught here and thrown as
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePeriod(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
