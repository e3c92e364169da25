/*
 * Fills three injector fields of DVApplication, one per Android component kind: activities,
 * broadcast receivers and services. injectMembers resolves each Provider and hands the result to a
 * static setter that writes the field directly, so those fields must stay non-private and
 * reachable from this package. The static setters can also be called on their own to set a single
 * field.
 */
package drug.vokrug.app;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DVApplication_MembersInjector
    implements MembersInjector<DVApplication> {
  /**
   * Supplies the injector stored in DVApplication.injector, typed for activities.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> injectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider;

  public DVApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> injectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    this.injectorProvider = injectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<DVApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> injectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    return new DVApplication_MembersInjector(injectorProvider, broadcastReceiverInjectorProvider, serviceDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DVApplication instance) {
    // Fields are set in a fixed order, activity, receiver, service, and each provider is resolved
    // once per injectMembers call.
    injectInjector(instance, injectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectServiceDispatchingAndroidInjector(instance, serviceDispatchingAndroidInjectorProvider.get());
  }

  public static void injectInjector(DVApplication instance,
      DispatchingAndroidInjector<Activity> injector) {
    // Plain field write with no null check; a null injector is stored as is.
    instance.injector = injector;
  }

  public static void injectBroadcastReceiverInjector(DVApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectServiceDispatchingAndroidInjector(DVApplication instance,
      DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector) {
    // Like the other setters, this replaces any value set earlier, so a second injectMembers call
    // overwrites all three fields.
    instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjector;
  }
}
