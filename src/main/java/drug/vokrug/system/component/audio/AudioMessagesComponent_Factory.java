/*
 * Dagger factory that builds AudioMessagesComponent from providers of a Context and a
 * ResourceQueueComponent. get delegates to provideInstance, which resolves both providers on every
 * call, so each get returns a new component. newAudioMessagesComponent builds one from values
 * already resolved, and create only wraps the providers.
 */
package drug.vokrug.system.component.audio;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.system.component.ResourceQueueComponent;

import javax.inject.Provider;

public final class AudioMessagesComponent_Factory implements Factory<AudioMessagesComponent> {
  /**
   * Providers are stored unresolved, so each resolution waits until a component is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourceQueueComponent> resourceQueueProvider;

  public AudioMessagesComponent_Factory(Provider<Context> contextProvider,
      Provider<ResourceQueueComponent> resourceQueueProvider) {
    this.contextProvider = contextProvider;
    this.resourceQueueProvider = resourceQueueProvider;
  }

  @Override
  public AudioMessagesComponent get() {
    return provideInstance(contextProvider, resourceQueueProvider);
  }

  public static AudioMessagesComponent provideInstance(Provider<Context> contextProvider,
      Provider<ResourceQueueComponent> resourceQueueProvider) {
    // The Context is resolved before the resource queue, in the constructor's parameter order.
    return new AudioMessagesComponent(contextProvider.get(), resourceQueueProvider.get());
  }

  public static AudioMessagesComponent_Factory create(Provider<Context> contextProvider,
      Provider<ResourceQueueComponent> resourceQueueProvider) {
    return new AudioMessagesComponent_Factory(contextProvider, resourceQueueProvider);
  }

  public static AudioMessagesComponent newAudioMessagesComponent(Context context,
      ResourceQueueComponent resourceQueue) {
    return new AudioMessagesComponent(context, resourceQueue);
  }
}
