/*
 * Supplies an RxJava Scheduler from ChatPresenterModule.viewSubsScheduler, which needs no
 * arguments, so the factory stores only the module. Each get() asks the module again; whether that
 * yields one shared Scheduler is up to the module.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ChatPresenterModule_ViewSubsSchedulerFactory implements Factory<Scheduler> {
  private final ChatPresenterModule module;

  public ChatPresenterModule_ViewSubsSchedulerFactory(ChatPresenterModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(ChatPresenterModule module) {
    return proxyViewSubsScheduler(module);
  }

  public static ChatPresenterModule_ViewSubsSchedulerFactory create(ChatPresenterModule module) {
    return new ChatPresenterModule_ViewSubsSchedulerFactory(module);
  }

  public static Scheduler proxyViewSubsScheduler(ChatPresenterModule instance) {
    // A null Scheduler throws NullPointerException here instead of reaching subscribers.
    return Preconditions.checkNotNull(instance.viewSubsScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
