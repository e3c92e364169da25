/*
 * Supplies PopupViewsUseCases, whose constructor takes six collaborators: chats use cases,
 * messages use cases, an activity tracker, config use cases, a gifts navigator and video stream
 * use cases. The factory keeps one Provider per collaborator. get forwards all six to
 * provideInstance, which resolves each one and calls the constructor, so every get produces a new
 * object. create only wraps the providers, and newPopupViewsUseCases builds the object from values
 * that are already resolved.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class PopupViewsUseCases_Factory implements Factory<PopupViewsUseCases> {
  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IMessagesUseCases> messageUseCasesProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Supplies the IConfigUseCases value that is passed fourth to the PopupViewsUseCases
   * constructor.
   */
  private final Provider<IConfigUseCases> configRepositoryProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * Only stores the providers and resolves none of them. A dependency that cannot be built
   * therefore fails when get is called, not when the factory is constructed.
   */
  public PopupViewsUseCases_Factory(Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messageUseCasesProvider = messageUseCasesProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
  }

  @Override
  public PopupViewsUseCases get() {
    // The factory keeps no instance between calls, so repeated get calls each build and return a
    // separate PopupViewsUseCases.
    return provideInstance(chatsUseCasesProvider, messageUseCasesProvider, activityTrackerProvider, configRepositoryProvider, giftsNavigatorProvider, streamUseCasesProvider);
  }

  public static PopupViewsUseCases provideInstance(Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    // Arguments are evaluated left to right, so the providers are resolved in this order: chats,
    // messages, activity tracker, config, gifts navigator, video streams. An exception from any of
    // them stops construction before the later providers are asked.
    return new PopupViewsUseCases(chatsUseCasesProvider.get(), messageUseCasesProvider.get(), activityTrackerProvider.get(), configRepositoryProvider.get(), giftsNavigatorProvider.get(), streamUseCasesProvider.get());
  }

  public static PopupViewsUseCases_Factory create(Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    // Each call returns a separate factory that wraps the given providers; nothing is resolved
    // yet.
    return new PopupViewsUseCases_Factory(chatsUseCasesProvider, messageUseCasesProvider, activityTrackerProvider, configRepositoryProvider, giftsNavigatorProvider, streamUseCasesProvider);
  }

  public static PopupViewsUseCases newPopupViewsUseCases(IChatsUseCases chatsUseCases,
      IMessagesUseCases messageUseCases, ActivityTracker activityTracker,
      IConfigUseCases configRepository, IGiftsNavigator giftsNavigator,
      IVideoStreamUseCases streamUseCases) {
    // Skips providers entirely, for callers that already hold all six collaborators in constructor
    // order.
    return new PopupViewsUseCases(chatsUseCases, messageUseCases, activityTracker, configRepository, giftsNavigator, streamUseCases);
  }
}
