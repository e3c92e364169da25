/*
 * Produces PartnerContentPresenter objects with no inputs; create() hands out one shared factory,
 * while get() and the static helpers each build a new presenter.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class PartnerContentPresenter_Factory implements Factory<PartnerContentPresenter> {
  private static final PartnerContentPresenter_Factory INSTANCE = new PartnerContentPresenter_Factory();

  @Override
  public PartnerContentPresenter get() {
    return provideInstance();
  }

  /**
   * Nothing is cached here: every call returns a separate presenter.
   */
  public static PartnerContentPresenter provideInstance() {
    return new PartnerContentPresenter();
  }

  public static PartnerContentPresenter_Factory create() {
    return INSTANCE;
  }

  public static PartnerContentPresenter newPartnerContentPresenter() {
    return new PartnerContentPresenter();
  }
}
