/*
 * Supplies HardcodedMessages objects for injection: get() asks the stored provider for a Context
 * on every call and passes it to the constructor, so each call builds a new object.
 * newHardcodedMessages does the same from a Context already in hand.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardcodedMessages_Factory implements Factory<HardcodedMessages> {
  private final Provider<Context> ctxProvider;

  public HardcodedMessages_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public HardcodedMessages get() {
    return provideInstance(ctxProvider);
  }

  public static HardcodedMessages provideInstance(Provider<Context> ctxProvider) {
    return new HardcodedMessages(ctxProvider.get());
  }

  public static HardcodedMessages_Factory create(Provider<Context> ctxProvider) {
    return new HardcodedMessages_Factory(ctxProvider);
  }

  public static HardcodedMessages newHardcodedMessages(Context ctx) {
    return new HardcodedMessages(ctx);
  }
}
