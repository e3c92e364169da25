/*
 * Assembles NotificationsUseCasesImpl from seven providers: an Android Context, localisation, a
 * crash consumer, a receiver class, a channel id string, a default notification interface and an
 * LED colour. get forwards the stored providers to provideInstance, which resolves each one in
 * declaration order and builds a new instance per call. create stores providers without resolving
 * them, while newNotificationsUseCasesImpl takes values that are already resolved.
 */
package drug.vokrug.notifications.push.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsUseCasesImpl_Factory implements Factory<NotificationsUseCasesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocalisationProvider> localisationProvider;

  private final Provider<ICrashConsumer> crashConsumerProvider;

  /**
   * Supplies a Class object rather than an instance, and the wildcard type puts no limit on which
   * class is passed.
   */
  private final Provider<Class<?>> actionReceiverClazzProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<NotificationInterface> defaultNotificationInterfaceProvider;

  /**
   * The colour is boxed as Integer because a Provider cannot yield a primitive, and it is unboxed
   * before it reaches the constructor.
   */
  private final Provider<Integer> ledColorProvider;

  public NotificationsUseCasesImpl_Factory(Provider<Context> contextProvider,
      Provider<ILocalisationProvider> localisationProvider,
      Provider<ICrashConsumer> crashConsumerProvider,
      Provider<Class<?>> actionReceiverClazzProvider, Provider<String> channelIdProvider,
      Provider<NotificationInterface> defaultNotificationInterfaceProvider,
      Provider<Integer> ledColorProvider) {
    this.contextProvider = contextProvider;
    this.localisationProvider = localisationProvider;
    this.crashConsumerProvider = crashConsumerProvider;
    this.actionReceiverClazzProvider = actionReceiverClazzProvider;
    this.channelIdProvider = channelIdProvider;
    this.defaultNotificationInterfaceProvider = defaultNotificationInterfaceProvider;
    this.ledColorProvider = ledColorProvider;
  }

  @Override
  public NotificationsUseCasesImpl get() {
    // Every call reaches provideInstance, so repeated get calls never reuse an earlier
    // NotificationsUseCasesImpl.
    return provideInstance(contextProvider, localisationProvider, crashConsumerProvider, actionReceiverClazzProvider, channelIdProvider, defaultNotificationInterfaceProvider, ledColorProvider);
  }

  public static NotificationsUseCasesImpl provideInstance(
      Provider<Context> contextProvider, Provider<ILocalisationProvider> localisationProvider,
      Provider<ICrashConsumer> crashConsumerProvider,
      Provider<Class<?>> actionReceiverClazzProvider, Provider<String> channelIdProvider,
      Provider<NotificationInterface> defaultNotificationInterfaceProvider,
      Provider<Integer> ledColorProvider) {
    // The intValue call unboxes the colour, so a provider that returns null throws
    // NullPointerException here, after the six earlier providers have already been resolved.
    return new NotificationsUseCasesImpl(contextProvider.get(), localisationProvider.get(), crashConsumerProvider.get(), actionReceiverClazzProvider.get(), channelIdProvider.get(), defaultNotificationInterfaceProvider.get(), ledColorProvider.get().intValue());
  }

  public static NotificationsUseCasesImpl_Factory create(Provider<Context> contextProvider,
      Provider<ILocalisationProvider> localisationProvider,
      Provider<ICrashConsumer> crashConsumerProvider,
      Provider<Class<?>> actionReceiverClazzProvider, Provider<String> channelIdProvider,
      Provider<NotificationInterface> defaultNotificationInterfaceProvider,
      Provider<Integer> ledColorProvider) {
    return new NotificationsUseCasesImpl_Factory(contextProvider, localisationProvider, crashConsumerProvider, actionReceiverClazzProvider, channelIdProvider, defaultNotificationInterfaceProvider, ledColorProvider);
  }

  /**
   * ledColor is a primitive int here, so no unboxing or null case arises on this path.
   */
  public static NotificationsUseCasesImpl newNotificationsUseCasesImpl(Context context,
      ILocalisationProvider localisationProvider, ICrashConsumer crashConsumer,
      Class<?> actionReceiverClazz, String channelId, NotificationInterface defaultNotificationInterface,
      int ledColor) {
    return new NotificationsUseCasesImpl(context, localisationProvider, crashConsumer, actionReceiverClazz, channelId, defaultNotificationInterface, ledColor);
  }
}
