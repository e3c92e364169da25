/*
 * Puts two use-case objects into a BranchEntryPoint instance from Dagger providers. The
 * constructor, or create, keeps one provider for each field. injectMembers takes a value from each
 * provider and passes it to the matching static setter, which writes the field directly. The
 * static setters can also be called alone with a value already in hand.
 */
package drug.vokrug.activity.share;

import dagger.MembersInjector;

import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.system.BranchUseCases;

import javax.inject.Provider;

public final class BranchEntryPoint_MembersInjector implements MembersInjector<BranchEntryPoint> {
  private final Provider<BranchUseCases> branchUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public BranchEntryPoint_MembersInjector(
      Provider<BranchUseCases> branchUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.branchUseCasesProvider = branchUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static MembersInjector<BranchEntryPoint> create(
      Provider<BranchUseCases> branchUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new BranchEntryPoint_MembersInjector(branchUseCasesProvider, deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(BranchEntryPoint instance) {
    // Branch use cases are set first, then deep-link use cases. Each injectMembers call invokes
    // get once on each provider, so whether the instances are shared depends on the providers.
    injectBranchUseCases(instance, branchUseCasesProvider.get());
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  public static void injectBranchUseCases(BranchEntryPoint instance,
      BranchUseCases branchUseCases) {
    // Writes the field directly, which needs field access from this package rather than a setter
    // on the target.
    instance.branchUseCases = branchUseCases;
  }

  public static void injectDeepLinkUseCases(BranchEntryPoint instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
