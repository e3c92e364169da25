/*
 * Supplies ExoAudioPlayer objects to Dagger from a Context provider. The context is fetched anew
 * on every get() and the player is never cached, so each call returns a new player built around
 * the current context.
 */
package com.lannetia.audio.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoAudioPlayer_Factory implements Factory<ExoAudioPlayer> {
  private final Provider<Context> contextProvider;

  public ExoAudioPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoAudioPlayer get() {
    return provideInstance(contextProvider);
  }

  public static ExoAudioPlayer provideInstance(Provider<Context> contextProvider) {
    return new ExoAudioPlayer(contextProvider.get());
  }

  public static ExoAudioPlayer_Factory create(Provider<Context> contextProvider) {
    return new ExoAudioPlayer_Factory(contextProvider);
  }

  public static ExoAudioPlayer newExoAudioPlayer(Context context) {
    return new ExoAudioPlayer(context);
  }
}
