/*
 * Creates BranchUseCases objects for Dagger, giving each one the IDeepLinkUseCases that its single
 * provider returns at the moment get() is called. No instance is kept, so repeated get() calls
 * build repeated BranchUseCases objects. newBranchUseCases does the construction directly, without
 * providers.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

import drug.vokrug.deeplink.IDeepLinkUseCases;

import javax.inject.Provider;

public final class BranchUseCases_Factory implements Factory<BranchUseCases> {
  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public BranchUseCases_Factory(Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  @Override
  public BranchUseCases get() {
    return provideInstance(deepLinkUseCasesProvider);
  }

  public static BranchUseCases provideInstance(
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new BranchUseCases(deepLinkUseCasesProvider.get());
  }

  public static BranchUseCases_Factory create(
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new BranchUseCases_Factory(deepLinkUseCasesProvider);
  }

  public static BranchUseCases newBranchUseCases(IDeepLinkUseCases deepLinkUseCases) {
    return new BranchUseCases(deepLinkUseCases);
  }
}
