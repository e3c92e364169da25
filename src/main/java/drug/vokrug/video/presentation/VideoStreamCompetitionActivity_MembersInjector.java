/*
 * Fills the three injectable fields of a VideoStreamCompetitionActivity: the fragment injector, a
 * competition navigator and a VideoStreamCompetitionViewModelFactory. injectMembers sets the
 * injector through UpdateableActivity's injector first. It then sets the navigator and the factory
 * through the static setters here. Each value is taken from its provider on every call.
 */
package drug.vokrug.video.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator;

import javax.inject.Provider;

public final class VideoStreamCompetitionActivity_MembersInjector implements MembersInjector<VideoStreamCompetitionActivity> {
  /**
   * Dagger's DispatchingAndroidInjector looks up injector factories by fragment class, so
   * fragments hosted by this activity can be injected through it.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IStreamCompetitionNavigator> competitionNavigatorProvider;

  /**
   * Yields the type that VideoStreamCompetitionViewModelFactory_Factory builds.
   */
  private final Provider<VideoStreamCompetitionViewModelFactory> factoryProvider;

  public VideoStreamCompetitionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IStreamCompetitionNavigator> competitionNavigatorProvider,
      Provider<VideoStreamCompetitionViewModelFactory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.competitionNavigatorProvider = competitionNavigatorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<VideoStreamCompetitionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IStreamCompetitionNavigator> competitionNavigatorProvider,
      Provider<VideoStreamCompetitionViewModelFactory> factoryProvider) {
    return new VideoStreamCompetitionActivity_MembersInjector(injectorProvider, competitionNavigatorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(VideoStreamCompetitionActivity instance) {
    // The injector field is set through the injector of the UpdateableActivity type rather than in
    // this class.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    VideoStreamCompetitionActivity_MembersInjector.injectCompetitionNavigator(instance, competitionNavigatorProvider.get());
    VideoStreamCompetitionActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field assignment without a null check.
   */
  public static void injectCompetitionNavigator(VideoStreamCompetitionActivity instance,
      IStreamCompetitionNavigator competitionNavigator) {
    instance.competitionNavigator = competitionNavigator;
  }

  /**
   * Same pattern as the navigator setter; each setter can be called on its own.
   */
  public static void injectFactory(VideoStreamCompetitionActivity instance,
      VideoStreamCompetitionViewModelFactory factory) {
    instance.factory = factory;
  }
}
