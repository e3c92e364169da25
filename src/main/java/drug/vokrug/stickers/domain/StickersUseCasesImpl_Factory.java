/*
 * Assembles StickersUseCasesImpl for Dagger from four collaborators: the sticker repository, the
 * hint repository, the user use cases and the balance repository. The providers are stored when
 * the factory is built and resolved together on each get. Each request therefore gets a new
 * use-case object, while any sharing of its collaborators depends on how their providers are
 * scoped.
 */
package drug.vokrug.stickers.domain;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.stickers.data.StickerHintsRepository;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StickersUseCasesImpl_Factory implements Factory<StickersUseCasesImpl> {

  private final Provider<IStickersRepository> repositoryProvider;

  private final Provider<StickerHintsRepository> stickersHintsRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  /**
   * Only references are kept. No collaborator is created until get or provideInstance runs.
   */
  public StickersUseCasesImpl_Factory(Provider<IStickersRepository> repositoryProvider,
      Provider<StickerHintsRepository> stickersHintsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stickersHintsRepositoryProvider = stickersHintsRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public StickersUseCasesImpl get() {
    return provideInstance(repositoryProvider, stickersHintsRepositoryProvider, userUseCasesProvider,
        balanceRepositoryProvider);
  }

  public static StickersUseCasesImpl provideInstance(
      Provider<IStickersRepository> repositoryProvider,
      Provider<StickerHintsRepository> stickersHintsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    // The four providers are resolved left to right in the constructor's parameter order, so any
    // reordering must match the StickersUseCasesImpl constructor exactly.
    return new StickersUseCasesImpl(
        repositoryProvider.get(),
        stickersHintsRepositoryProvider.get(),
        userUseCasesProvider.get(),
        balanceRepositoryProvider.get());
  }

  public static StickersUseCasesImpl_Factory create(
      Provider<IStickersRepository> repositoryProvider,
      Provider<StickerHintsRepository> stickersHintsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new StickersUseCasesImpl_Factory(repositoryProvider, stickersHintsRepositoryProvider,
        userUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * Direct construction without providers. The argument order mirrors the constructor, and each
   * argument passes through unchanged.
   */
  public static StickersUseCasesImpl newStickersUseCasesImpl(IStickersRepository repository,
      StickerHintsRepository stickersHintsRepository, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository) {
    return new StickersUseCasesImpl(repository, stickersHintsRepository, userUseCases,
        balanceRepository);
  }
}
