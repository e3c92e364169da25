/*
 * Injects a MyProfileActivity with five dependencies: the fragment injector, the current user,
 * branch use cases, the blacklist navigator and the common navigator. One provider per dependency
 * is stored at construction. injectMembers takes a value from each provider and assigns it,
 * starting with the fragment injector through UpdateableActivity_MembersInjector's static helper.
 * The four fields of this activity follow through the static setters below.
 */
package drug.vokrug.activity.profile;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.BranchUseCases;

import javax.inject.Provider;

public final class MyProfileActivity_MembersInjector implements MembersInjector<MyProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<CurrentUserInfo> currentUserProvider;

  private final Provider<BranchUseCases> branchUseCasesProvider;

  private final Provider<IBlackListNavigator> blackListNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public MyProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<BranchUseCases> branchUseCasesProvider,
      Provider<IBlackListNavigator> blackListNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.injectorProvider = injectorProvider;
    this.currentUserProvider = currentUserProvider;
    this.branchUseCasesProvider = branchUseCasesProvider;
    this.blackListNavigatorProvider = blackListNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  /**
   * Static equivalent of the constructor; the result is typed as MembersInjector, which keeps the
   * concrete class out of callers' code.
   */
  public static MembersInjector<MyProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<BranchUseCases> branchUseCasesProvider,
      Provider<IBlackListNavigator> blackListNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new MyProfileActivity_MembersInjector(injectorProvider, currentUserProvider, branchUseCasesProvider, blackListNavigatorProvider, commonNavigatorProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    // The fragment injector is set before any of the activity's own fields.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    // The activity keeps whatever CurrentUserInfo the provider returns at this moment.
    injectCurrentUser(instance, currentUserProvider.get());
    injectBranchUseCases(instance, branchUseCasesProvider.get());
    injectBlackListNavigator(instance, blackListNavigatorProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
  }

  /**
   * Each static setter writes one field directly, so it can be called with a value obtained
   * elsewhere. The target field must be reachable from this package.
   */
  public static void injectCurrentUser(MyProfileActivity instance, CurrentUserInfo currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectBranchUseCases(MyProfileActivity instance, BranchUseCases branchUseCases) {
    instance.branchUseCases = branchUseCases;
  }

  public static void injectBlackListNavigator(MyProfileActivity instance, IBlackListNavigator blackListNavigator) {
    instance.blackListNavigator = blackListNavigator;
  }

  /**
   * Last field assigned; once it is set, the other four already hold their values for this
   * injection.
   */
  public static void injectCommonNavigator(MyProfileActivity instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }
}
