/*
 * Builds AudioMessagesPresenter instances for Dagger from a chat peer, a scheduler for view
 * subscriptions and media message use cases. The factory returned by create stores the three
 * providers. Each get resolves them and passes them in constructor order to a new presenter, while
 * newAudioMessagesPresenter takes values that are already resolved.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;

import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AudioMessagesPresenter_Factory implements Factory<AudioMessagesPresenter> {
  /**
   * Providers are held instead of values, so nothing is resolved until get is called.
   */
  private final Provider<ChatPeer> peerProvider;

  private final Provider<Scheduler> viewSubsSchedulerProvider;

  private final Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider;

  public AudioMessagesPresenter_Factory(Provider<ChatPeer> peerProvider,
      Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider) {
    this.peerProvider = peerProvider;
    this.viewSubsSchedulerProvider = viewSubsSchedulerProvider;
    this.mediaMessagesUseCasesProvider = mediaMessagesUseCasesProvider;
  }

  @Override
  public AudioMessagesPresenter get() {
    return provideInstance(peerProvider, viewSubsSchedulerProvider, mediaMessagesUseCasesProvider);
  }

  public static AudioMessagesPresenter provideInstance(Provider<ChatPeer> peerProvider,
      Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider) {
    // Every call asks each provider again, so whether two presenters share a peer, scheduler or
    // use-case object depends only on how those providers are scoped.
    return new AudioMessagesPresenter(peerProvider.get(), viewSubsSchedulerProvider.get(), mediaMessagesUseCasesProvider.get());
  }

  public static AudioMessagesPresenter_Factory create(Provider<ChatPeer> peerProvider,
      Provider<Scheduler> viewSubsSchedulerProvider,
      Provider<MediaMessagesUseCases> mediaMessagesUseCasesProvider) {
    return new AudioMessagesPresenter_Factory(peerProvider, viewSubsSchedulerProvider, mediaMessagesUseCasesProvider);
  }

  public static AudioMessagesPresenter newAudioMessagesPresenter(ChatPeer peer,
      Scheduler viewSubsScheduler, MediaMessagesUseCases mediaMessagesUseCases) {
    return new AudioMessagesPresenter(peer, viewSubsScheduler, mediaMessagesUseCases);
  }
}
