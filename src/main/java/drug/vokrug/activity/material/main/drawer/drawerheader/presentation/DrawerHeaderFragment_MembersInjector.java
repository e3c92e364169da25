/*
 * Fills a DrawerHeaderFragment's dependency fields from five providers. The constructor or create
 * only stores the providers. injectMembers then asks each provider for one value, in a fixed
 * order, and writes it into the fragment. The view model goes through the MVI base fragment's
 * injector, and the vip navigator, user navigator, prefs and rich text interactor go through the
 * static setters here. Those setters can also be called directly with values already in hand, with
 * no provider involved.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.vip.IVipNavigator;

import javax.inject.Provider;

public final class DrawerHeaderFragment_MembersInjector implements MembersInjector<DrawerHeaderFragment> {
  private final Provider<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> viewModelProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IPrefsUseCases> prefsProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public DrawerHeaderFragment_MembersInjector(
      Provider<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> viewModelProvider,
      Provider<IVipNavigator> vipNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider,
      Provider<IPrefsUseCases> prefsProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.prefsProvider = prefsProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  public static MembersInjector<DrawerHeaderFragment> create(
      Provider<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> viewModelProvider,
      Provider<IVipNavigator> vipNavigatorProvider, Provider<IUserNavigator> userNavigatorProvider,
      Provider<IPrefsUseCases> prefsProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    return new DrawerHeaderFragment_MembersInjector(viewModelProvider, vipNavigatorProvider, userNavigatorProvider, prefsProvider, richTextInteractorProvider);
  }

  @Override
  public void injectMembers(DrawerHeaderFragment instance) {
    // The view model field is set through MviBaseFragment_MembersInjector, and it is set before
    // the four fields below. Each get() asks its provider afresh, and whether that returns a new
    // or a shared object depends on how the provider is bound.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectVipNavigator(instance, vipNavigatorProvider.get());
    injectUserNavigator(instance, userNavigatorProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is; the fragment's
   * field has to be reachable from this package for this to compile.
   */
  public static void injectVipNavigator(DrawerHeaderFragment instance, IVipNavigator vipNavigator) {
    instance.vipNavigator = vipNavigator;
  }

  public static void injectUserNavigator(DrawerHeaderFragment instance,
      IUserNavigator userNavigator) {
    instance.userNavigator = userNavigator;
  }

  public static void injectPrefs(DrawerHeaderFragment instance, IPrefsUseCases prefs) {
    instance.prefs = prefs;
  }

  public static void injectRichTextInteractor(DrawerHeaderFragment instance,
      IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }
}
