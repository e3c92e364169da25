/*
 * Dagger factory that builds a new InvitesComponent from four providers: a Context, user use
 * cases, friends use cases and preferences. get() and the static provideInstance resolve each
 * provider once per call and pass the results to the constructor, so each call to get() creates a
 * new InvitesComponent. create wraps the providers in a factory, while newInvitesComponent skips
 * providers entirely when the caller already holds the four objects.
 */
package drug.vokrug.system.component.invites;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IFriendsUseCases;

import javax.inject.Provider;

public final class InvitesComponent_Factory implements Factory<InvitesComponent> {

  private final Provider<Context> ctxProvider;
  private final Provider<UserUseCases> userUseCasesProvider;
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;
  private final Provider<PreferencesComponent> prefsProvider;

  public InvitesComponent_Factory(Provider<Context> ctxProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<PreferencesComponent> prefsProvider) {
    this.ctxProvider = ctxProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public InvitesComponent get() {
    // Delegates to the static path so instance and static callers build the object the same way.
    return provideInstance(ctxProvider, userUseCasesProvider, friendsUseCasesProvider, prefsProvider);
  }

  public static InvitesComponent provideInstance(Provider<Context> ctxProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<PreferencesComponent> prefsProvider) {
    // Providers are resolved left to right, in the same order as the constructor's parameters.
    return new InvitesComponent(ctxProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), prefsProvider.get());
  }

  public static InvitesComponent_Factory create(Provider<Context> ctxProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<PreferencesComponent> prefsProvider) {
    return new InvitesComponent_Factory(ctxProvider, userUseCasesProvider, friendsUseCasesProvider, prefsProvider);
  }

  public static InvitesComponent newInvitesComponent(Context ctx, UserUseCases userUseCases,
      IFriendsUseCases friendsUseCases, PreferencesComponent prefs) {
    return new InvitesComponent(ctx, userUseCases, friendsUseCases, prefs);
  }
}
