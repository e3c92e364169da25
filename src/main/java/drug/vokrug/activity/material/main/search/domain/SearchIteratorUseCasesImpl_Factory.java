/*
 * Dagger factory for SearchIteratorUseCasesImpl. It holds providers for a Context, geo search use
 * cases and user use cases. get() and provideInstance() call each provider and pass the results to
 * the constructor, while newSearchIteratorUseCasesImpl() builds an instance from values that are
 * already resolved. create() only wraps the providers and builds nothing until get() is called.
 */
package drug.vokrug.activity.material.main.search.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.common.domain.UserUseCases;

import javax.inject.Provider;

public final class SearchIteratorUseCasesImpl_Factory implements Factory<SearchIteratorUseCasesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<IGeoSearchUseCases> geoSearchUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public SearchIteratorUseCasesImpl_Factory(Provider<Context> contextProvider, Provider<IGeoSearchUseCases> geoSearchUseCasesProvider, Provider<UserUseCases> userUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.geoSearchUseCasesProvider = geoSearchUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public SearchIteratorUseCasesImpl get() {
    // Each get() call asks every provider again and constructs a new instance; any reuse depends
    // on how the providers themselves are scoped.
    return provideInstance(contextProvider, geoSearchUseCasesProvider, userUseCasesProvider);
  }

  public static SearchIteratorUseCasesImpl provideInstance(Provider<Context> contextProvider, Provider<IGeoSearchUseCases> geoSearchUseCasesProvider, Provider<UserUseCases> userUseCasesProvider) {
    // Arguments are passed in constructor order: context, geo search use cases, user use cases.
    return new SearchIteratorUseCasesImpl(contextProvider.get(), geoSearchUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static SearchIteratorUseCasesImpl_Factory create(Provider<Context> contextProvider, Provider<IGeoSearchUseCases> geoSearchUseCasesProvider, Provider<UserUseCases> userUseCasesProvider) {
    return new SearchIteratorUseCasesImpl_Factory(contextProvider, geoSearchUseCasesProvider, userUseCasesProvider);
  }

  public static SearchIteratorUseCasesImpl newSearchIteratorUseCasesImpl(Context context, IGeoSearchUseCases geoSearchUseCases, UserUseCases userUseCases) {
    return new SearchIteratorUseCasesImpl(context, geoSearchUseCases, userUseCases);
  }
}
