/*
 * Dagger factory for ModalActionsViewModel: create returns one shared factory, while get,
 * provideInstance and newModalActionsViewModel each build a fresh view model with its no-argument
 * constructor on every call.
 */
package drug.vokrug.uikit.modalactions;

import dagger.internal.Factory;

public final class ModalActionsViewModel_Factory implements Factory<ModalActionsViewModel> {
  private static final ModalActionsViewModel_Factory INSTANCE = new ModalActionsViewModel_Factory();

  @Override
  public ModalActionsViewModel get() {
    return provideInstance();
  }

  public static ModalActionsViewModel provideInstance() {
    return new ModalActionsViewModel();
  }

  public static ModalActionsViewModel_Factory create() {
    return INSTANCE;
  }

  public static ModalActionsViewModel newModalActionsViewModel() {
    return new ModalActionsViewModel();
  }
}
