package drug.vokrug.dagger;
import dagger.internal.Preconditions;
import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.Feedback;
import drug.vokrug.activity.FragmentViewerActivity;
import drug.vokrug.activity.FullScreenEdit;
import drug.vokrug.activity.SelectFromContactList;
import drug.vokrug.activity.TestActivity;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.auth.ChangePhoneCompleteActivity;
import drug.vokrug.activity.auth.ChangePhoneDescriptionActivity;
import drug.vokrug.activity.billing.BillingActivity;
import drug.vokrug.activity.blacklist.presentation.BlackListActivity;
import drug.vokrug.activity.changepassword.ChangePasswordActivity;
import drug.vokrug.activity.chat.GroupChatActivity;
import drug.vokrug.activity.delete.DeleteProfileActivity;
import drug.vokrug.activity.exchange.presentation.ExchangeActivity;
import drug.vokrug.activity.gifts.GiftsActivity;
import drug.vokrug.activity.invite.InviteActivity;
import drug.vokrug.activity.mask.MaskActivity;
import drug.vokrug.activity.material.main.MaterialMainActivity;
import drug.vokrug.activity.material.main.MaterialMainActivity_MembersInjector;
import drug.vokrug.activity.material.main.search.params.SearchParametersActivity;
import drug.vokrug.activity.mian.events.eventdetails.EventDetailsActivity;
import drug.vokrug.activity.mian.events.eventdetails.EventDetailsActivity_MembersInjector;
import drug.vokrug.activity.mian.wall.WallRulesActivity;
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.activity.moderation.ModerationActivity;
import drug.vokrug.activity.postphoto.PostPhotoActivity;
import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.activity.profile.MyProfileActivity_MembersInjector;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.profile.ProfileActivity_MembersInjector;
import drug.vokrug.activity.profile.QuestionnaireActivity;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity;
import drug.vokrug.broadcast.BroadcastSettingsActivity;
import drug.vokrug.camera.presentation.CameraXActivity;
import drug.vokrug.geofilter.presentation.GeoFilterActivity;
import drug.vokrug.inner.subscription.presentation.PaidAccountActivity;
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity;
import drug.vokrug.stories.presentation.StoriesActivity;
import drug.vokrug.system.games.presentation.GamesActivity;
import drug.vokrug.video.PostStreamingActivity;
import drug.vokrug.video.StreamViewerActivity;
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity;
import drug.vokrug.video.presentation.VideoStreamingActivity;
import drug.vokrug.zone.quiz.presentation.ZoneQuizActivity;

/**
 * Each inject overload passes the activity to a private injectX method that writes that activity's
 * members. Java picks the overload by the argument's static type. An activity held through a
 * supertype reference, or a subclass with no overload of its own, is injected as the nearest
 * declared type, and any members declared only on the subclass stay unset.
 */
public final class DaggerUserUiComponent implements UserUiComponent {

  /**
   * Set in initialize3; each provider wraps the user component carried by the builder.
   */
  private drug_vokrug_dagger_UserComponent_getISalesUseCases getISalesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getInAppNotificationsUseCases getInAppNotificationsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getSearchUsersParamsInteractor getSearchUsersParamsInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getSalesInteractor getSalesInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getGamesUseCases getGamesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getCasinoQuestsUseCases getCasinoQuestsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStoriesUseCases getStoriesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getQuestionnaireInterestsTagsUseCases getQuestionnaireInterestsTagsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getUserStorageComponent getUserStorageComponentProvider;

  private drug_vokrug_dagger_UserComponent_getKamaToken getKamaTokenProvider;

  private drug_vokrug_dagger_UserComponent_getDynamicFeatureInstaller getDynamicFeatureInstallerProvider;

  /**
   * Every injectX method below except the fragment-injector step dereferences this field. It must
   * be non-null before any inject call other than the GeoFilter, GroupChat and FragmentViewer
   * ones.
   */
  private UserComponent userComponent;

  /**
   * Each provider is built from builder.userComponent alone, and none reads another provider. The
   * assignments can therefore be reordered freely, but builder.userComponent must already hold the
   * component when this runs.
   */
  private void initialize3(final Builder builder) {
    this.getStoriesUseCasesProvider = new drug_vokrug_dagger_UserComponent_getStoriesUseCases(builder.userComponent);
    this.getQuestionnaireInterestsTagsUseCasesProvider = new drug_vokrug_dagger_UserComponent_getQuestionnaireInterestsTagsUseCases(builder.userComponent);
    this.getSalesInteractorProvider = new drug_vokrug_dagger_UserComponent_getSalesInteractor(builder.userComponent);
    this.getSearchUsersParamsInteractorProvider = new drug_vokrug_dagger_UserComponent_getSearchUsersParamsInteractor(builder.userComponent);
    this.getUserStorageComponentProvider = new drug_vokrug_dagger_UserComponent_getUserStorageComponent(builder.userComponent);
    this.getISalesUseCasesProvider = new drug_vokrug_dagger_UserComponent_getISalesUseCases(builder.userComponent);
    this.getGamesUseCasesProvider = new drug_vokrug_dagger_UserComponent_getGamesUseCases(builder.userComponent);
    this.getCasinoQuestsUseCasesProvider = new drug_vokrug_dagger_UserComponent_getCasinoQuestsUseCases(builder.userComponent);
    this.getInAppNotificationsUseCasesProvider = new drug_vokrug_dagger_UserComponent_getInAppNotificationsUseCases(builder.userComponent);
    this.getKamaTokenProvider = new drug_vokrug_dagger_UserComponent_getKamaToken(builder.userComponent);
    this.getDynamicFeatureInstallerProvider = new drug_vokrug_dagger_UserComponent_getDynamicFeatureInstaller(builder.userComponent);
  }

  @Override
  public void inject(GeoFilterActivity activity) {
    injectGeoFilterActivity(activity);
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  @Override
  public void inject(MaterialMainActivity activity) {
    injectMaterialMainActivity(activity);
  }

  @Override
  public void inject(GroupChatActivity activity) {
    injectGroupChatActivity(activity);
  }

  @Override
  public void inject(FragmentViewerActivity fragmentViewerActivity) {
    injectFragmentViewerActivity(fragmentViewerActivity);
  }

  @Override
  public void inject(EventDetailsActivity eventDetailsActivity) {
    injectEventDetailsActivity(eventDetailsActivity);
  }

  @Override
  public void inject(MyProfileActivity activity) {
    injectMyProfileActivity(activity);
  }

  @Override
  public void inject(BillingActivity billingActivity) {
    injectBillingActivity(billingActivity);
  }

  @Override
  public void inject(GiftsActivity activity) {
    injectGiftsActivity(activity);
  }

  @Override
  public void inject(ProfileAdActivity activity) {
    injectProfileAdActivity(activity);
  }

  @Override
  public void inject(PaidAccountActivity activity) {
    injectPaidAccountActivity(activity);
  }

  @Override
  public void inject(PostStreamingActivity postStreamingActivity) {
    injectPostStreamingActivity(postStreamingActivity);
  }

  @Override
  public void inject(VideoStreamingActivity videoStreamingActivity) {
    injectVideoStreamingActivity(videoStreamingActivity);
  }

  @Override
  public void inject(StreamViewerActivity streamViewerActivity) {
    injectStreamViewerActivity(streamViewerActivity);
  }

  @Override
  public void inject(AnalysisContactsResultActivity analysisContactsResultActivity) {
    injectAnalysisContactsResultActivity(analysisContactsResultActivity);
  }

  @Override
  public void inject(BadgesStoreActivity badgesStoreActivity) {
    injectBadgesStoreActivity(badgesStoreActivity);
  }

  @Override
  public void inject(ZoneQuizActivity zoneQuizActivity) {
    injectZoneQuizActivity(zoneQuizActivity);
  }

  @Override
  public void inject(WallRulesActivity wallRulesActivity) {
    injectWallRulesActivity(wallRulesActivity);
  }

  @Override
  public void inject(ModerationActivity moderationActivity) {
    injectModerationActivity(moderationActivity);
  }

  @Override
  public void inject(BlackListActivity blackListActivity) {
    injectBlackListActivity(blackListActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @Override
  public void inject(ChangePhoneDescriptionActivity changePhoneDescriptionActivity) {
    injectChangePhoneDescriptionActivity(changePhoneDescriptionActivity);
  }

  @Override
  public void inject(DeleteProfileActivity deleteProfileActivity) {
    injectDeleteProfileActivity(deleteProfileActivity);
  }

  @Override
  public void inject(FullScreenEdit fullScreenEdit) {
    injectFullScreenEdit(fullScreenEdit);
  }

  @Override
  public void inject(InviteActivity inviteActivity) {
    injectInviteActivity(inviteActivity);
  }

  @Override
  public void inject(PostPhotoActivity postPhotoActivity) {
    injectPostPhotoActivity(postPhotoActivity);
  }

  @Override
  public void inject(PreferenceFragmentActivity preferenceFragmentActivity) {
    injectPreferenceFragmentActivity(preferenceFragmentActivity);
  }

  @Override
  public void inject(SearchParametersActivity searchParametersActivity) {
    injectSearchParametersActivity(searchParametersActivity);
  }

  @Override
  public void inject(TestActivity testActivity) {
    injectTestActivity(testActivity);
  }

  @Override
  public void inject(MaskActivity maskActivity) {
    injectMaskActivity(maskActivity);
  }

  @Override
  public void inject(ChangePhoneCompleteActivity changePhoneCompleteActivity) {
    injectChangePhoneCompleteActivity(changePhoneCompleteActivity);
  }

  @Override
  public void inject(Feedback feedback) {
    injectFeedback(feedback);
  }

  @Override
  public void inject(SelectFromContactList selectFromContactList) {
    injectSelectFromContactList(selectFromContactList);
  }

  @Override
  public void inject(BroadcastSettingsActivity activity) {
    injectBroadcastSettingsActivity(activity);
  }

  @Override
  public void inject(ExchangeActivity activity) {
    injectExchangeActivity(activity);
  }

  @Override
  public void inject(VipSubscriptionActivity activity) {
    injectVipSubscriptionActivity(activity);
  }

  @Override
  public void inject(StoriesActivity activity) {
    injectStoriesActivity(activity);
  }

  @Override
  public void inject(QuestionnaireActivity activity) {
    injectQuestionnaireActivity(activity);
  }

  @Override
  public void inject(VideoStreamCompetitionActivity activity) {
    injectVideoStreamCompetitionActivity(activity);
  }

  @Override
  public void inject(SelectMessageActivity activity) {
    injectSelectMessageActivity(activity);
  }

  @Override
  public void inject(CameraXActivity activity) {
    injectCameraXActivity(activity);
  }

  @Override
  public void inject(GamesActivity activity) {
    injectGamesActivity(activity);
  }

  /**
   * Returns the same instance it was given. The public inject overloads discard the result.
   */
  private GeoFilterActivity injectGeoFilterActivity(GeoFilterActivity instance) {
    // Every activity in this class gets the fragment injector as its first member. For
    // GeoFilterActivity, GroupChatActivity and FragmentViewerActivity it is the only member set
    // here.
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // Each userComponent getter here is wrapped in checkNotNull, which throws NullPointerException
    // with the given message if the getter returns null. A throw stops injection partway through.
    // Members set by earlier lines stay set, later ones stay unassigned, and the exception reaches
    // the caller of inject.
    ProfileActivity_MembersInjector.injectAccountUseCases(instance, Preconditions.checkNotNull(userComponent.getAccountUseCases(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivity_MembersInjector.injectGiftNavigator(instance, Preconditions.checkNotNull(userComponent.getGiftsNavigator(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivity_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivity_MembersInjector.injectShortcutUseCases(instance, Preconditions.checkNotNull(userComponent.getShortcutUseCases(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivity_MembersInjector.injectDeepLinkUseCases(instance, Preconditions.checkNotNull(userComponent.getDeepLinkUseCases(), "Cannot return null from a non-@Nullable component method"));
    // The branch use-cases member is filled from getDeepLinkContainer(). MyProfileActivity gets
    // its branch use-cases from the same getter.
    ProfileActivity_MembersInjector.injectBranchUseCases(instance, Preconditions.checkNotNull(userComponent.getDeepLinkContainer(), "Cannot return null from a non-@Nullable component method"));
    // The view-model factory is the only member here obtained from this class rather than from
    // userComponent, so it gets no null check.
    ProfileActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactoryOfProfileNotificationsViewModel());
    ProfileActivity_MembersInjector.injectBirthdayUseCases(instance, Preconditions.checkNotNull(userComponent.getBirthdayUseCases(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivity_MembersInjector.injectModerationNavigator(instance, Preconditions.checkNotNull(userComponent.getModerationNavigator(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivity_MembersInjector.injectScreenshotLockUseCases(instance, Preconditions.checkNotNull(userComponent.getScreenshotLockUseCases(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivity_MembersInjector.injectFriendsUseCases(instance, Preconditions.checkNotNull(userComponent.getFriendsUseCases(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Every line calls a userComponent getter at injection time. An activity created later receives
   * whatever the getter returns at that moment. Member and getter names differ in places:
   * usersRepository comes from getUserStorageComponent(), rateUsUseCase from getRateUseUseCases(),
   * moderation from getModerationComponent(), preferences from getPreferencesComponent(), and
   * commonNavigator from getICommonNavigator().
   */
  private MaterialMainActivity injectMaterialMainActivity(MaterialMainActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    MaterialMainActivity_MembersInjector.injectGeoSearchUseCases(instance, Preconditions.checkNotNull(userComponent.getGeoSearchUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectUserSessionUseCases(instance, Preconditions.checkNotNull(userComponent.getUserSessionUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectRateUsUseCase(instance, Preconditions.checkNotNull(userComponent.getRateUseUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectDeepLinkNavigator(instance, Preconditions.checkNotNull(userComponent.getDeepLinkNavigator(), "Cannot return null from a non-@Nullable component method"));
    // Deep-link use-cases come from the same getter that ProfileActivity uses.
    MaterialMainActivity_MembersInjector.injectDeepLinkUseCases(instance, Preconditions.checkNotNull(userComponent.getDeepLinkUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectBroadcastUseCases(instance, Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectUsersRepository(instance, Preconditions.checkNotNull(userComponent.getUserStorageComponent(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(userComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectPrefUseCases(instance, Preconditions.checkNotNull(userComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectGuestsComponent(instance, Preconditions.checkNotNull(userComponent.getGuestsComponent(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectEventsComponent(instance, Preconditions.checkNotNull(userComponent.getEventsComponent(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectStackHolder(instance, Preconditions.checkNotNull(userComponent.getStackHolder(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectGamesUseCases(instance, Preconditions.checkNotNull(userComponent.getGamesUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectAdsComponent(instance, Preconditions.checkNotNull(userComponent.getAdsComponent(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectSalesUseCases(instance, Preconditions.checkNotNull(userComponent.getSalesUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.getCurrentUser(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectModeration(instance, Preconditions.checkNotNull(userComponent.getModerationComponent(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(userComponent.getPreferencesComponent(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectInnerSubscriptionUseCases(instance, Preconditions.checkNotNull(userComponent.getInnerSubscriptionUseCases(), "Cannot return null from a non-@Nullable component method"));
    // Account use-cases come from the same getter that ProfileActivity uses.
    MaterialMainActivity_MembersInjector.injectAccountUseCases(instance, Preconditions.checkNotNull(userComponent.getAccountUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectVipNavigator(instance, Preconditions.checkNotNull(userComponent.getVipNavigator(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectNotificationsAppScopeUseCases(instance, Preconditions.checkNotNull(userComponent.getNotificationsAppScopeUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectUpdateNotifierUseCases(instance, Preconditions.checkNotNull(userComponent.getUpdateNotifierUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectUpdateNotifierNavigator(instance, Preconditions.checkNotNull(userComponent.getUpdateNotifierNavigator(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectSupportNavigator(instance, Preconditions.checkNotNull(userComponent.getSupportNavigator(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectBillingUseCases(instance, Preconditions.checkNotNull(userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectOnboardingUseCases(instance, Preconditions.checkNotNull(userComponent.getOnboardingUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectStoriesNavigator(instance, Preconditions.checkNotNull(userComponent.getStoriesNavigator(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectStoriesUseCases(instance, Preconditions.checkNotNull(userComponent.getStoriesUseCases(), "Cannot return null from a non-@Nullable component method"));
    MaterialMainActivity_MembersInjector.injectRewardedActionUseCases(instance, Preconditions.checkNotNull(userComponent.getRewardedActionUseCases(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GroupChatActivity injectGroupChatActivity(GroupChatActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private FragmentViewerActivity injectFragmentViewerActivity(FragmentViewerActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Besides the fragment injector, event details gets only the gift and billing navigators. These
   * come from the same two getters ProfileActivity uses.
   */
  private EventDetailsActivity injectEventDetailsActivity(EventDetailsActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    EventDetailsActivity_MembersInjector.injectGiftNavigator(instance, Preconditions.checkNotNull(userComponent.getGiftsNavigator(), "Cannot return null from a non-@Nullable component method"));
    EventDetailsActivity_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The current user and the common navigator come from the same getters MaterialMainActivity
   * uses.
   */
  private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    MyProfileActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.getCurrentUser(), "Cannot return null from a non-@Nullable component method"));
    MyProfileActivity_MembersInjector.injectBranchUseCases(instance, Preconditions.checkNotNull(userComponent.getDeepLinkContainer(), "Cannot return null from a non-@Nullable component method"));
    MyProfileActivity_MembersInjector.injectBlackListNavigator(instance, Preconditions.checkNotNull(userComponent.getBlackListNavigator(), "Cannot return null from a non-@Nullable component method"));
    MyProfileActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
}
