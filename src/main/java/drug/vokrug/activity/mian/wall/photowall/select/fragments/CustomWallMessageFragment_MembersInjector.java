/*
 * Sets five fields of a CustomWallMessageFragment, covering broadcast, user, rich text, statistics
 * and billing services, from providers kept since construction. injectMembers fetches one value
 * from each provider per call, in a fixed order, and assigns it through a matching static setter.
 * The setters can also be called alone to place one given value without any provider. The fields
 * are written directly, so they must be visible from this package, and they stay unset until
 * injectMembers runs.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments;

import com.lannetia.stat.domain.IStatUseCases;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class CustomWallMessageFragment_MembersInjector implements MembersInjector<CustomWallMessageFragment> {
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  /**
   * Supplies an IRichTextInteractor, although the fragment field it fills is named messageBuilder.
   */
  private final Provider<IRichTextInteractor> messageBuilderProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public CustomWallMessageFragment_MembersInjector(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider, Provider<IStatUseCases> statUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.statUseCasesProvider = statUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  /**
   * Static counterpart of the constructor. It only stores the providers and fetches nothing until
   * injectMembers is called.
   */
  public static MembersInjector<CustomWallMessageFragment> create(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider, Provider<IStatUseCases> statUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new CustomWallMessageFragment_MembersInjector(broadcastUseCasesProvider, userUseCasesProvider, messageBuilderProvider, statUseCasesProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(CustomWallMessageFragment instance) {
    // Each get() may return a new or a shared instance, depending on how the provider is bound;
    // this injector holds no values between calls.
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectMessageBuilder(instance, messageBuilderProvider.get());
    injectStatUseCases(instance, statUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * Plain field writes with no null check, so passing null leaves the field null; the same holds
   * for the other four setters.
   */
  public static void injectBroadcastUseCases(CustomWallMessageFragment instance,
      IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectUserUseCases(CustomWallMessageFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectMessageBuilder(CustomWallMessageFragment instance,
      IRichTextInteractor messageBuilder) {
    instance.messageBuilder = messageBuilder;
  }

  public static void injectStatUseCases(CustomWallMessageFragment instance,
      IStatUseCases statUseCases) {
    instance.statUseCases = statUseCases;
  }

  public static void injectBillingNavigator(CustomWallMessageFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
