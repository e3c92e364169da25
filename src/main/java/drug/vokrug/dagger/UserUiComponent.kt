/*
 * Declares a Dagger component that injects the app's activities. At compile time Dagger generates
 * DaggerUserUiComponent. Its graph is built from three sources: the modules listed below, @Inject
 * constructors, and the provision methods of a UserComponent instance that has to be passed to the
 * generated builder before build(). Each inject overload takes an activity that already exists and
 * writes this graph's bindings into that activity's @Inject members. Dagger checks every binding
 * when the code compiles, so a missing or duplicated binding stops the build instead of failing at
 * run time.
 */
package drug.vokrug.dagger

import com.lannetia.ads.presentation.RewardedActionLoadingFragmentModule
import com.lannetia.billing.free.presentation.FreePaymentBillingFragmentModule
import com.lannetia.billing.presentation.BillingServiceProductsFragmentModule
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentModule
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentModule
import com.lannetia.camera.camerax.PhotoConfirmFragmentModule
import com.lannetia.friends.di.FriendsFragmentModule
import com.lannetia.offerwall.di.OfferwallUiModule

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import drug.vokrug.activity.AnalysisContactsResultActivity
import drug.vokrug.activity.Feedback
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.FullScreenEdit
import drug.vokrug.activity.SelectFromContactList
import drug.vokrug.activity.TestActivity
import drug.vokrug.activity.auth.ChangePhoneCompleteActivity
import drug.vokrug.activity.auth.ChangePhoneDescriptionActivity
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.billing.BillingServiceFragmentModule
import drug.vokrug.activity.blacklist.presentation.BlackListActivity
import drug.vokrug.activity.changepassword.ChangePasswordActivity
import drug.vokrug.activity.chat.GroupChatActivity
import drug.vokrug.activity.delete.DeleteProfileActivity
import drug.vokrug.activity.exchange.presentation.ExchangeActivity
import drug.vokrug.activity.exchange.presentation.ExchangeListFragmentModule
import drug.vokrug.activity.exchange.presentation.ExchangeMainFragmentModule
import drug.vokrug.activity.exchange.presentation.ExchangeWithdrawalFragmentModule
import drug.vokrug.activity.gifts.GiftsActivity
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.mask.MaskActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragmentModule
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragmentModule
import drug.vokrug.activity.material.main.search.params.SearchParametersActivity
import drug.vokrug.activity.mian.events.eventdetails.EventCommentListFragment
import drug.vokrug.activity.mian.events.eventdetails.EventDetailsActivity
import drug.vokrug.activity.mian.events.mvp.EventListFragment
import drug.vokrug.activity.mian.friends.GuestListFragment
import drug.vokrug.activity.mian.wall.WallRulesActivity
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallFragmentModule
import drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragmentModule
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragmentModule
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragmentModule
import drug.vokrug.activity.moderation.ModerationActivity
import drug.vokrug.activity.postphoto.PostPhotoActivity
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.activity.profile.ProfileNotificationBottomSheetModule
import drug.vokrug.activity.profile.QuestionnaireActivity
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.activity.profile.di.MyProfileDataFragmentModule
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.activity.settings.PreferencesFragmentModule
import drug.vokrug.activity.vip.di.VipUIModule
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity
import drug.vokrug.broadcast.BroadcastSettingsActivity
import drug.vokrug.broadcast.presentation.BroadcastListFragmentModule
import drug.vokrug.broadcast.presentation.BroadcastMainFragmentModule
import drug.vokrug.broadcast.presentation.BroadcastSettingsDialogFragmentModule
import drug.vokrug.camera.presentation.CameraXActivity
import drug.vokrug.experiments.ExperimentFragmentModule
import drug.vokrug.geofilter.presentation.GeoFilterActivity
import drug.vokrug.geofilter.presentation.GeoFilterFragmentModule
import drug.vokrug.gifts.presentation.GiftInfoDialogFragmentModule
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragmentModule
import drug.vokrug.gifts.presentation.GiftsCategoriesFragmentModule
import drug.vokrug.gifts.presentation.GiftsListFragmentModule
import drug.vokrug.inner.subscription.presentation.PaidAccountActivity
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity
import drug.vokrug.mediagallery.presentation.MediaGalleryDialogModule
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragmentModule
import drug.vokrug.messaging.di.ChatFragmentModule
import drug.vokrug.messaging.group.ChatSettingsFragmentModule
import drug.vokrug.messaging.group.GroupChatMainFragmentModule
import drug.vokrug.notifications.inapp.presentation.InAppNotificationFragmentModule
import drug.vokrug.profile.di.QuestionnaireInterestsTagsFragmentModule
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentModule
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentModule
import drug.vokrug.profile.presentation.questionnaire.di.QuestionnaireFragmentModule
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentModule
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragmentModule
import drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragmentModule
import drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragmentModule
import drug.vokrug.search.presentation.view.PhotoLineFragmentModule
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragmentModule
import drug.vokrug.search.presentation.view.SearchFriendFilterFragmentModule
import drug.vokrug.search.presentation.view.SearchUsersFilterFragmentModule
import drug.vokrug.search.presentation.view.SearchUsersFragmentModule
import drug.vokrug.search.presentation.view.SearchUsersListFragmentModule
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragmentModule
import drug.vokrug.stories.dagger.StoriesFragmentModule
import drug.vokrug.stories.presentation.StoriesActivity
import drug.vokrug.system.games.di.GamesUiModule
import drug.vokrug.system.games.presentation.GamesActivity
import drug.vokrug.uikit.banners.BannerCarouselFragmentModule
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragmentModule
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragmentModule
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetModule
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragmentModule
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragmentModule
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetModule
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetModule
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheetModule
import drug.vokrug.uikit.email.EmailBottomSheetModule
import drug.vokrug.uikit.widget.banner.CasinoBigBannerModule
import drug.vokrug.utils.dialog.videodialog.VideoFragmentModule
import drug.vokrug.video.PostStreamingActivity
import drug.vokrug.video.StreamViewerActivity
import drug.vokrug.video.di.ModeratorsInfoModule
import drug.vokrug.video.di.PostStreamViewerFragmentModule
import drug.vokrug.video.di.StreamMiniProfileBSModule
import drug.vokrug.video.di.StreamViewerActivityModule
import drug.vokrug.video.di.VideoStreamCompetitionActivityModule
import drug.vokrug.video.di.ViewersListBottomSheetModule
import drug.vokrug.video.presentation.StreamCategoriesFragmentModule
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity
import drug.vokrug.video.presentation.VideoStreamViewingFragmentModule
import drug.vokrug.video.presentation.VideoStreamingActivity
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheetModule
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetModule
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetModule
import drug.vokrug.video.presentation.chat.StreamChatFragmentModule
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentModule
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentModule
import drug.vokrug.video.presentation.paid.PaidsFragmentModule
import drug.vokrug.video.presentation.paid.TtsPaidsFragmentModule
import drug.vokrug.video.presentation.rating.FansRatingFragmentModule
import drug.vokrug.video.presentation.rating.PaidRatingFragmentModule
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheetModule
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragmentModule
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetDialogFragmentModule
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule
import drug.vokrug.widget.chooseimages.di.StorageAccessBottomSheetModule
import drug.vokrug.zone.quiz.presentation.ZoneQuizActivity

@Component(
    dependencies = [UserComponent::class],
    modules = [
        AndroidSupportInjectionModule::class,
        GeoFilterFragmentModule::class,
        PostStreamViewerFragmentModule::class,
        PostStreamStreamerFragmentModule::class,
        BannerCarouselFragmentModule::class,
        BroadcastMainFragmentModule::class,
        BroadcastListFragmentModule::class,
        BroadcastSettingsDialogFragmentModule::class,
        ChatsListFragmentModule::class,
        ChatFragmentModule::class,
        PurchaseStickersDialogFragmentModule::class,
        MediaGalleryDialogModule::class,
        ExperimentFragmentModule::class,
        FriendsFragmentModule::class,
        MyProfileDataFragmentModule::class,
        ProfileDataFragmentModule::class,
        EventListFragment.EventListFragmentModule::class,
        EventCommentListFragment.EventCommentListFragmentModule::class,
        GuestListFragment.GuestListFragmentModule::class,
        GiftsCategoriesFragmentModule::class,
        GiftsListFragmentModule::class,
        GiftInfoDialogFragmentModule::class,
        GiftUnpackDialogFragmentModule::class,
        StreamGiftsChooseBottomSheetModule::class,
        StreamViewerFansListBottomSheetModule::class,
        CloseStreamingBottomSheetModule::class,
        FansRatingFragmentModule::class,
        StreamerFansListBottomSheetModule::class,
        ViewersListBottomSheetModule::class,
        BillingServiceFragmentModule::class,
        TextEditBottomSheetModule::class,
        ChooseMediaBottomSheetModule::class,
        ChooseMediaRootFragmentModule::class,
        ChooseMediaAlbumsFragmentModule::class,
        ChooseMediaAlbumFragmentModule::class,
        ChooseMediaViewerFragmentModule::class,
        ChooseOptionBottomSheetModule::class,
        SearchUsersListFragmentModule::class,
        PhotoLineFragmentModule::class,
        SearchFilterMainBottomSheetFragmentModule::class,
        SearchFriendFilterFragmentModule::class,
        SearchUsersFilterFragmentModule::class,
        FeatureProfileBottomSheetFragmentModule::class,
        AddToPhotoLineBottomSheetFragmentModule::class,
        AddToPhotoLineSuccessFragmentModule::class,
        SearchUsersFragmentModule::class,
        VideoFragmentModule::class,
        ChatSettingsFragmentModule::class,
        GroupChatMainFragmentModule::class,
        VideoStreamingFragmentModule::class,
        StreamChatFragmentModule::class,
        StreamsListFragmentModule::class,
        PaidsFragmentModule::class,
        PaidRatingFragmentModule::class,
        DiamondPaidsFragmentModule::class,
        ExchangeListFragmentModule::class,
        ExchangeMainFragmentModule::class,
        ExchangeWithdrawalFragmentModule::class,
        PurchasingBottomSheetModule::class,
        RewardedActionLoadingFragmentModule::class,
        FreePaymentBillingFragmentModule::class,
        VipUIModule::class,
        TtsPaidsFragmentModule::class,
        VideoStreamViewingFragmentModule::class,
        StreamMessagePanelFragmentModule::class,
        StoriesFragmentModule::class,
        PreferencesFragmentModule::class,
        AboutMyselfFragmentModule::class,
        ProfileInterestsFragmentModule::class,
        QuestionnaireFragmentModule::class,
        QuestionnaireInterestsTagsFragmentModule::class,
        EmailBottomSheetModule::class,
        SaleTiersDialogFragmentModule::class,
        SaleTiersShowcaseFragmentModule::class,
        BillingServiceProductsFragmentModule::class,
        VideoStreamCompetitionActivityModule::class,
        PhotoConfirmFragmentModule::class,
        ProfileNotificationBottomSheetModule::class,
        SearchUsersParamsFragmentModule::class,
        ModeratorsInfoModule::class,
        StreamMiniProfileBSModule::class,
        OfferwallUiModule::class,
        StreamCategoriesFragmentModule::class,
        StorageAccessBottomSheetModule::class,
        ChooseImagesBottomSheetDialogFragmentModule::class,
        ChooseImagesBottomSheetFragmentModule::class,
        DrawerHeaderFragmentModule::class,
        DrawerBodyFragmentModule::class,
        EmailBottomSheetModule::class,
        CustomWallFragmentModule::class,
        SelectTemplateFragmentModule::class,
        SelectCategoryFragmentModule::class,
        SelectStickerFragmentModule::class,
        StreamViewerActivityModule::class,
        CasinoBigBannerModule::class,
        InAppNotificationFragmentModule::class,
        GamesUiModule::class,
    ]
)
/**
 * AndroidSupportInjectionModule declares the multibound maps of AndroidInjector factories keyed by
 * class, so a DispatchingAndroidInjector can be built from this graph even when no listed module
 * adds an entry to those maps. The component has no scope annotation, so each unscoped binding it
 * resolves yields a new object on every injection.
 */
interface UserUiComponent {
    // This is a members-injection method. The generated code sets every @Inject field and calls
    // every @Inject method of the passed activity and of its superclasses, using this graph's
    // bindings. It does not create the activity, and those members stay unset until this call, so
    // the activity has to call it before reading any of them.
    fun inject(analysisContactsResultActivity: AnalysisContactsResultActivity)
    // The overload is chosen by the static type of the argument, and Dagger injects the members of
    // the declared parameter type and its supertypes only. A subclass of Feedback passed here gets
    // none of its own @Inject members filled unless it gets an overload of its own.
    fun inject(feedback: Feedback)
    fun inject(fragmentViewerActivity: FragmentViewerActivity)
    fun inject(fullScreenEdit: FullScreenEdit)
    fun inject(selectFromContactList: SelectFromContactList)
    // Dagger checks every overload, so each @Inject member of TestActivity must be resolvable from
    // this graph; one unbound type makes the whole component fail to compile.
    fun inject(testActivity: TestActivity)
    fun inject(changePhoneCompleteActivity: ChangePhoneCompleteActivity)
    fun inject(changePhoneDescriptionActivity: ChangePhoneDescriptionActivity)
    fun inject(billingActivity: BillingActivity)
    fun inject(blackListActivity: BlackListActivity)
    fun inject(changePasswordActivity: ChangePasswordActivity)
    fun inject(groupChatActivity: GroupChatActivity)
    fun inject(deleteProfileActivity: DeleteProfileActivity)
    // A new screen needs an overload like this one, and its @Inject types must be reachable from
    // the listed modules, the UserComponent provision methods or @Inject constructors.
    fun inject(exchangeActivity: ExchangeActivity)
    fun inject(giftsActivity: GiftsActivity)
    fun inject(inviteActivity: InviteActivity)
    fun inject(maskActivity: MaskActivity)
    // The parameter name has no effect on the generated code; only the parameter type selects
    // which members injector Dagger emits and calls.
    fun inject(materialMainActivity: MaterialMainActivity)
    fun inject(searchParametersActivity: SearchParametersActivity)
    fun inject(eventDetailsActivity: EventDetailsActivity)
    fun inject(wallRulesActivity: WallRulesActivity)
    fun inject(selectMessageActivity: SelectMessageActivity)
    fun inject(moderationActivity: ModerationActivity)
    fun inject(postPhotoActivity: PostPhotoActivity)
    fun inject(myProfileActivity: MyProfileActivity)
    // Bindings are resolved again on each call. Two activities injected from this component share
    // an object only if the binding hands out the same instance, for example a scoped binding that
    // UserComponent exposes through a provision method.
    fun inject(profileActivity: ProfileActivity)
    fun inject(questionnaireActivity: QuestionnaireActivity)
    fun inject(badgesStoreActivity: BadgesStoreActivity)
    fun inject(preferenceFragmentActivity: PreferenceFragmentActivity)
    fun inject(vipSubscriptionActivity: VipSubscriptionActivity)
    fun inject(broadcastSettingsActivity: BroadcastSettingsActivity)
    // Calling this on an instance that was already injected runs the injection again and
    // overwrites the fields with freshly resolved values; the generated code does not guard
    // against a second call.
    fun inject(cameraXActivity: CameraXActivity)
    fun inject(geoFilterActivity: GeoFilterActivity)
    fun inject(paidAccountActivity: PaidAccountActivity)
    fun inject(profileAdActivity: ProfileAdActivity)
    fun inject(storiesActivity: StoriesActivity)
    fun inject(gamesActivity: GamesActivity)
    fun inject(postStreamingActivity: PostStreamingActivity)
    // The generated injector does no threading of its own, so any binding that builds objects for
    // this activity runs synchronously on the caller's thread during the call.
    fun inject(streamViewerActivity: StreamViewerActivity)
    fun inject(videoStreamCompetitionActivity: VideoStreamCompetitionActivity)
    fun inject(videoStreamingActivity: VideoStreamingActivity)
    // The order of these overloads means nothing to Dagger; each becomes an independent method on
    // the generated component.
    fun inject(zoneQuizActivity: ZoneQuizActivity)
}
