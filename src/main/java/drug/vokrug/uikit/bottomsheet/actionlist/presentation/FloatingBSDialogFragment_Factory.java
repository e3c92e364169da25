/*
 * Supplies new FloatingBSDialogFragment objects to Dagger. The factory keeps no fields, so one
 * shared instance serves every request and each get call builds a fresh fragment.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation;

import dagger.internal.Factory;

public final class FloatingBSDialogFragment_Factory implements Factory<FloatingBSDialogFragment> {
  /**
   * Returned by create to every caller, which works because the factory holds no per-use state.
   */
  private static final FloatingBSDialogFragment_Factory INSTANCE = new FloatingBSDialogFragment_Factory();

  @Override
  public FloatingBSDialogFragment get() {
    return provideInstance();
  }

  public static FloatingBSDialogFragment provideInstance() {
    return new FloatingBSDialogFragment();
  }

  public static FloatingBSDialogFragment_Factory create() {
    return INSTANCE;
  }

  public static FloatingBSDialogFragment newFloatingBSDialogFragment() {
    return new FloatingBSDialogFragment();
  }
}
