package drug.vokrug.dagger;

import android.content.Context;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamFansUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

/**
 * UI-level component that owns no bindings of its own. Every dependency it offers is read from a
 * parent UserComponent through the nested Provider classes, so the parent must be supplied before
 * anything here can be built.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Parent component that the bindings come from. The Builder refuses to produce an instance
   * unless this has been given a non-null value.
   */
  private UserComponent userComponent;

  // Each provider below forwards to the matching accessor of the parent UserComponent.
  private static class LocationUseCasesProvider implements Provider<ILocationUseCases> {
    /**
     * Kept as a plain reference. Each call to get() asks the parent again, and nothing is cached
     * here, so whether repeated calls return the same instance is decided by the parent's
     * accessor.
     */
    private final UserComponent userComponent;

    LocationUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ILocationUseCases get() {
      // Fails fast with a NullPointerException carrying this message if the parent's accessor
      // returns null. A missing binding therefore surfaces at the point of injection, not later as
      // a null dereference inside a UI class. Every provider below applies the same check.
      return Preconditions.checkNotNull(
          userComponent.getLocationUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern as above. The only parts that differ between providers are the
   * provided type and the parent accessor called, so a new provider must pair them consistently.
   */
  private static class RewardedActionUseCasesProvider
      implements Provider<IRewardedActionUseCases> {
    private final UserComponent userComponent;

    RewardedActionUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IRewardedActionUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getRewardedActionUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceTrackerUseCasesProvider
      implements Provider<IDeviceTrackerUseCases> {
    private final UserComponent userComponent;

    DeviceTrackerUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IDeviceTrackerUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getDeviceTrackerUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PermissionsNavigatorProvider
      implements Provider<IPermissionsNavigator> {
    private final UserComponent userComponent;

    PermissionsNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IPermissionsNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getPermissionsNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BillingNavigatorProvider implements Provider<IBillingNavigator> {
    private final UserComponent userComponent;

    BillingNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IBillingNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getBillingNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RatingNavigatorProvider implements Provider<IRatingNavigator> {
    private final UserComponent userComponent;

    RatingNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IRatingNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getRatingNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ModerationNavigatorProvider
      implements Provider<IModerationNavigator> {
    private final UserComponent userComponent;

    ModerationNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IModerationNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getModerationNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BroadcastNavigatorProvider implements Provider<IBroadcastNavigator> {
    private final UserComponent userComponent;

    BroadcastNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IBroadcastNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getBroadcastNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ModerationUseCasesProvider implements Provider<IModerationUseCases> {
    private final UserComponent userComponent;

    ModerationUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IModerationUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getModerationUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BroadcastUseCasesProvider implements Provider<IBroadcastUseCases> {
    private final UserComponent userComponent;

    BroadcastUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IBroadcastUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getBroadcastUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeepLinkNavigatorProvider implements Provider<IDeepLinkNavigator> {
    private final UserComponent userComponent;

    DeepLinkNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IDeepLinkNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getDeepLinkNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StreamFansUseCasesProvider implements Provider<IStreamFansUseCases> {
    private final UserComponent userComponent;

    StreamFansUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IStreamFansUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getStreamFansUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BalanceRepositoryProvider implements Provider<IBalanceRepository> {
    private final UserComponent userComponent;

    BalanceRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IBalanceRepository get() {
      return Preconditions.checkNotNull(
          userComponent.getBalanceRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DateTimeUseCasesProvider implements Provider<IDateTimeUseCases> {
    private final UserComponent userComponent;

    DateTimeUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IDateTimeUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getDateTimeUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OpenVideoStreamNavigatorProvider
      implements Provider<IOpenVideoStreamNavigator> {
    private final UserComponent userComponent;

    OpenVideoStreamNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IOpenVideoStreamNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getOpenVideoStreamNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserNavigatorProvider implements Provider<IUserNavigator> {
    private final UserComponent userComponent;

    UserNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IUserNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getUserNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MessagingNavigatorProvider implements Provider<IMessagingNavigator> {
    private final UserComponent userComponent;

    MessagingNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IMessagingNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getMessagingNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageUseCasesProvider implements Provider<IImageUseCases> {
    private final UserComponent userComponent;

    ImageUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IImageUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getImageUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeoFilterUseCasesProvider implements Provider<IGeoFilterUseCases> {
    private final UserComponent userComponent;

    GeoFilterUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IGeoFilterUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getGeoFilterUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeepLinkUseCasesProvider implements Provider<IDeepLinkUseCases> {
    private final UserComponent userComponent;

    DeepLinkUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IDeepLinkUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getDeepLinkUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NotificationUseCasesProvider
      implements Provider<INotificationsUseCases> {
    private final UserComponent userComponent;

    NotificationUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public INotificationsUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getNotificationUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides a plain android.content.Context taken from getAppContext(). Anything injecting
   * Context here gets whatever that accessor returns, not an Activity or other UI context.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final UserComponent userComponent;

    AppContextProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          userComponent.getAppContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent accessor is getLoginServiceInterface(), not getLoginService(). A rename on either
   * side has to keep this call in step.
   */
  private static class LoginServiceProvider implements Provider<ILoginService> {
    private final UserComponent userComponent;

    LoginServiceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ILoginService get() {
      return Preconditions.checkNotNull(
          userComponent.getLoginServiceInterface(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FriendsUseCasesProvider implements Provider<IFriendsUseCases> {
    private final UserComponent userComponent;

    FriendsUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IFriendsUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getFriendsUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides drug.vokrug.user.IUserUseCases via getIUserUseCases(). This is a different type from
   * the UserUseCases provided further down, so the two providers are not interchangeable.
   */
  private static class IUserUseCasesProvider implements Provider<IUserUseCases> {
    private final UserComponent userComponent;

    IUserUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IUserUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getIUserUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrefUseCasesProvider implements Provider<IPrefsUseCases> {
    private final UserComponent userComponent;

    PrefUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IPrefsUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getPrefUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigUseCasesProvider implements Provider<IConfigUseCases> {
    private final UserComponent userComponent;

    ConfigUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IConfigUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getConfigUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RichTextInteractorProvider implements Provider<IRichTextInteractor> {
    private final UserComponent userComponent;

    RichTextInteractorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IRichTextInteractor get() {
      return Preconditions.checkNotNull(
          userComponent.getRichTextInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides IVideoStreamModeratorsUseCases through the accessor spelled
   * getStreamModeratorsUsecases(), with a lower-case "c". The spelling has to match the parent's
   * method exactly.
   */
  private static class StreamModeratorsUseCasesProvider
      implements Provider<IVideoStreamModeratorsUseCases> {
    private final UserComponent userComponent;

    StreamModeratorsUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IVideoStreamModeratorsUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getStreamModeratorsUsecases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AudioUseCasesProvider implements Provider<IAudioUseCases> {
    private final UserComponent userComponent;

    AudioUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IAudioUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getAudioUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent accessor is getICommonNavigator(), keeping the interface prefix in its name.
   */
  private static class CommonNavigatorProvider implements Provider<ICommonNavigator> {
    private final UserComponent userComponent;

    CommonNavigatorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ICommonNavigator get() {
      return Preconditions.checkNotNull(
          userComponent.getICommonNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StreamOnboardingUseCasesProvider
      implements Provider<IStreamOnboardingUseCases> {
    private final UserComponent userComponent;

    StreamOnboardingUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IStreamOnboardingUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getStreamOnboardingUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StreamRatingUseCasesProvider
      implements Provider<IStreamRatingUseCases> {
    private final UserComponent userComponent;

    StreamRatingUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IStreamRatingUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getStreamRatingUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the parent's IResourcesProvider; the doubled "Provider" in the class name comes from
   * that type's own name.
   */
  private static class ResourcesProviderProvider implements Provider<IResourcesProvider> {
    private final UserComponent userComponent;

    ResourcesProviderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IResourcesProvider get() {
      return Preconditions.checkNotNull(
          userComponent.getResourcesProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConversationUseCasesProvider
      implements Provider<IConversationUseCases> {
    private final UserComponent userComponent;

    ConversationUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IConversationUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getConversationUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TextUseCasesProvider implements Provider<ITextUseCases> {
    private final UserComponent userComponent;

    TextUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ITextUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getTextUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VideoStreamsUseCasesProvider
      implements Provider<IVideoStreamUseCases> {
    private final UserComponent userComponent;

    VideoStreamsUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IVideoStreamUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getVideoStreamsUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides drug.vokrug.common.domain.UserUseCases via getUserUseCases(). Keep this distinct from
   * IUserUseCasesProvider, which serves the IUserUseCases interface from another package.
   */
  private static class UserUseCasesProvider implements Provider<UserUseCases> {
    private final UserComponent userComponent;

    UserUseCasesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public UserUseCases get() {
      return Preconditions.checkNotNull(
          userComponent.getUserUseCases(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single required dependency, the parent UserComponent, and then creates the
   * component. The constructor is private, so instances can only be created from code inside
   * DaggerUserUiComponent.
   */
  public static final class Builder {
    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Checks that the parent has been set before construction. Calling build() without it throws
     * an IllegalStateException naming UserComponent; it never returns a half-wired component.
     */
    public UserUiComponent build() {
      if (userComponent == null) {
        // The message uses the canonical class name so the failure points at the missing
        // dependency type.
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserUiComponent(this);
    }

    /**
     * Stores the parent and returns this Builder so that calls can be chained before build().
     * Passing null throws a NullPointerException straight away, so build() only ever sees a
     * non-null parent or none at all.
     */
    public Builder userComponent(UserComponent userComponent) {
      // Calling this again replaces the earlier parent; only the last value given is used by
      // build().
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
