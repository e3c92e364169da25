/*
 * Injects an existing VipSubscriptionActivity with a fragment injector and VIP use cases.
 * injectMembers first sets the fragment injector through the UpdateableActivity injector, which
 * owns that field. It then assigns vipUseCases directly.
 */
package drug.vokrug.activity.vip.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.vip.domain.IVipUseCases;

import javax.inject.Provider;

public final class VipSubscriptionActivity_MembersInjector implements MembersInjector<VipSubscriptionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IVipUseCases> vipUseCasesProvider;

  public VipSubscriptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IVipUseCases> vipUseCasesProvider) {
    this.injectorProvider = injectorProvider;
    this.vipUseCasesProvider = vipUseCasesProvider;
  }

  public static MembersInjector<VipSubscriptionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IVipUseCases> vipUseCasesProvider) {
    return new VipSubscriptionActivity_MembersInjector(injectorProvider, vipUseCasesProvider);
  }

  @Override
  public void injectMembers(VipSubscriptionActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectVipUseCases(instance, vipUseCasesProvider.get());
  }

  public static void injectVipUseCases(VipSubscriptionActivity instance, IVipUseCases vipUseCases) {
    // This direct assignment from a static method needs vipUseCases to be visible within the
    // package, so making that field private would break compilation here. The static form also
    // lets callers set the field without any provider.
    instance.vipUseCases = vipUseCases;
  }
}
