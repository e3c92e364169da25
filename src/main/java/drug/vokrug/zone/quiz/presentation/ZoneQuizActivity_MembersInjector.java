/*
 * Injects ZoneQuizActivity with the dispatching fragment injector. injectMembers sets only this
 * one member, and it does so through UpdateableActivity_MembersInjector's static setter.
 */
package drug.vokrug.zone.quiz.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ZoneQuizActivity_MembersInjector implements MembersInjector<ZoneQuizActivity> {
  /**
   * Source of the DispatchingAndroidInjector for fragments. It is resolved anew each time
   * injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public ZoneQuizActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<ZoneQuizActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new ZoneQuizActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ZoneQuizActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
