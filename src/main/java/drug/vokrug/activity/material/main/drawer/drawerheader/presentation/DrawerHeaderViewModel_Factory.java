/*
 * Builds a DrawerHeaderViewModel around a DrawerHeaderInteractor. get() and provideInstance take
 * the interactor from its provider and construct the view model. newDrawerHeaderViewModel does the
 * same with an interactor the caller already holds.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import dagger.internal.Factory;

import drug.vokrug.activity.material.main.drawer.drawerheader.domain.DrawerHeaderInteractor;

import javax.inject.Provider;

public final class DrawerHeaderViewModel_Factory implements Factory<DrawerHeaderViewModel> {
  private final Provider<DrawerHeaderInteractor> drawerHeaderInteractorProvider;

  public DrawerHeaderViewModel_Factory(
      Provider<DrawerHeaderInteractor> drawerHeaderInteractorProvider) {
    this.drawerHeaderInteractorProvider = drawerHeaderInteractorProvider;
  }

  @Override
  public DrawerHeaderViewModel get() {
    return provideInstance(drawerHeaderInteractorProvider);
  }

  public static DrawerHeaderViewModel provideInstance(
      Provider<DrawerHeaderInteractor> drawerHeaderInteractorProvider) {
    // Every call builds a new view model, because nothing in this class keeps or reuses an earlier
    // one. The interactor is fetched from its provider each time.
    return new DrawerHeaderViewModel(drawerHeaderInteractorProvider.get());
  }

  public static DrawerHeaderViewModel_Factory create(
      Provider<DrawerHeaderInteractor> drawerHeaderInteractorProvider) {
    return new DrawerHeaderViewModel_Factory(drawerHeaderInteractorProvider);
  }

  public static DrawerHeaderViewModel newDrawerHeaderViewModel(
      DrawerHeaderInteractor drawerHeaderInteractor) {
    return new DrawerHeaderViewModel(drawerHeaderInteractor);
  }
}
