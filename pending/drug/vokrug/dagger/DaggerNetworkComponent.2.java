package drug.vokrug.dagger;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragment;
import com.lannetia.auth.presentation.AuthAgreementBottomSheet;
import com.lannetia.auth.presentation.LandingAuthFragment;
import com.lannetia.auth.presentation.SocialAuthFragment;
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.auth.social.presentation.YandexAuthNavigator;
import com.lannetia.billing.sales.data.SalesDataSource;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.auth.AuthFragmentChangePhone;
import drug.vokrug.activity.auth.AuthFragmentCity;
import drug.vokrug.activity.auth.AuthFragmentData;
import drug.vokrug.activity.auth.AuthFragmentLogin;
import drug.vokrug.activity.auth.AuthFragmentPassRecovery;
import drug.vokrug.activity.auth.AuthFragmentPhoto;
import drug.vokrug.activity.auth.AuthFragmentReg;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAcceptAgreementFragment;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAgreementBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentData;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentPhoto;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeChooseImagesBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeSocialAuthFragment;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeStorageAccessBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentChangePhone;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentCity;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentIncomingCallPinVerification;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentLogin;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPassRecovery;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentSmsVerification;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentWaitingForNewCode;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthLandingFragment;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthRegistrationFragment;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo;
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification;
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode;
import drug.vokrug.auth.presentation.SocialAuthNavigator;
import drug.vokrug.launcher.di.LauncherUIModule_GetLauncherFragment;
import drug.vokrug.launcher.presentation.LauncherFragment;
import drug.vokrug.location.domain.LocationUseCases;
import drug.vokrug.location.navigator.LocationNavigatorImpl;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl;
import drug.vokrug.messaging.chat.navigator.SupportNavigator;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.server.data.ServerDataSource;
import drug.vokrug.stickers.data.StickersRatingDataSource;
import drug.vokrug.stickers.data.StickersRepositoryImpl;
import drug.vokrug.stickers.data.StickersServerDataSource;
import drug.vokrug.stories.data.StoriesRepository;
import drug.vokrug.stories.data.server.StoriesDataSource;
import drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource;
import drug.vokrug.system.ServerSystemInfoListener;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.text.domain.TextUseCases;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetModule_ContributeTextEditBottomSheet;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.utils.ServerDataParser;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource;
import drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl;
import drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceImpl;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment;
import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerNetworkComponent implements NetworkComponent {
  private CoreComponent coreComponent;

  private UtilsNetworkModule utilsNetworkModule;

  private Provider<ServerDataParser> serverDataParserProvider;

  private Provider<ServerSystemInfoListener> serverSystemInfoListenerProvider;

  private Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider;

  private Provider<LocationUseCases> locationUseCasesProvider;

  private Provider<AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder> acceptAgreementAuthFragmentSubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder> authAgreementBottomSheetSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder> authFragmentChangePhoneSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder> authFragmentCitySubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder> authFragmentDataSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder> authFragmentIncomingCallPinVerificationInfoSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder> authFragmentIncomingCallPinVerificationSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder> authFragmentLoginSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder> authFragmentPassRecoverySubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder> authFragmentPhotoSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder> authFragmentRegSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder> authFragmentSmsVerificationSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder> authFragmentWaitingForNewCodeSubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder> chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Builder> landingAuthFragmentSubcomponentBuilderProvider;

  private Provider<LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Builder> launcherFragmentSubcomponentBuilderProvider;

  private Provider<IMobileServiceAuthNavigator> provideGoogleAuthNavigatorProvider;

  private Provider<SalesDataSource> salesDataSourceProvider;

  private Provider<ServerDataSource> serverDataSourceProvider;

  private Provider<AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Builder> socialAuthFragmentSubcomponentBuilderProvider;

  private Provider<StackHolder> stackHolderProvider;

  private Provider<StickersRatingDataSource> stickersRatingDataSourceProvider;

  private Provider<StickersRepositoryImpl> stickersRepositoryImplProvider;

  private Provider<StickersServerDataSource> stickersServerDataSourceProvider;

  private Provider<AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Builder> storageAccessBottomSheetSubcomponentBuilderProvider;

  private Provider<StoriesDataSource> storiesDataSourceProvider;

  private Provider<StoriesRepository> storiesRepositoryProvider;

  private Provider<StreamerWithdrawalServerDataSource> streamerWithdrawalServerDataSourceProvider;

  private Provider<SupportNavigator> supportNavigatorProvider;

  private Provider<SupportRepositoryImpl> supportRepositoryImplProvider;

  private Provider<SupportServerDataSourceImpl> supportServerDataSourceImplProvider;

  private Provider<SupportUseCasesImpl> supportUseCasesImplProvider;

  private Provider<SymbolFilterServerDataSource> symbolFilterServerDataSourceProvider;

  private Provider<TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder> textEditBottomSheetSubcomponentBuilderProvider;

  private Provider<TextUseCases> textUseCasesProvider;

  private Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider;

  private Provider<UserStateComponent> userStateComponentProvider;

  private Provider<VideoStreamCompetitionRepositoryImpl> videoStreamCompetitionRepositoryImplProvider;

  private Provider<VideoStreamCompetitionServerDataSourceImpl> videoStreamCompetitionServerDataSourceImplProvider;

  private Provider<VideoStreamServerDataSource> videoStreamServerDataSourceProvider;

  private Provider<YandexAuthNavigator> yandexAuthNavigatorProvider;

  private Provider<ZoneQuizServerDataSource> zoneQuizServerDataSourceProvider;

  /**
   * Both initialization steps must finish before any accessor runs, because every provider field
   * read below stays null until they are assigned. Keep the two calls in this order.
   */
  private DaggerNetworkComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);

  }

  /**
   * The constructor is private, so this builder is the only way to obtain a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable fragment or bottom-sheet class to the provider of its subcomponent
   * builder. A fresh map is built on every call.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // The expected size of 19 matches the number of put calls; change both together when an entry
    // is added or removed. Guava's ImmutableMap builder throws IllegalArgumentException at build()
    // if the same class is put twice. The raw (Provider) casts are needed because Java generics
    // are invariant: a Provider of a specific Builder type is not a
    // Provider<AndroidInjector.Factory<?>>. Nothing checks the element type at run time, so a
    // mismatched provider would fail only when it is used.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(TextEditBottomSheet.class, (Provider) textEditBottomSheetSubcomponentBuilderProvider).put(AuthFragmentReg.class, (Provider) authFragmentRegSubcomponentBuilderProvider).put(LandingAuthFragment.class, (Provider) landingAuthFragmentSubcomponentBuilderProvider).put(AuthFragmentLogin.class, (Provider) authFragmentLoginSubcomponentBuilderProvider).put(AuthFragmentPassRecovery.class, (Provider) authFragmentPassRecoverySubcomponentBuilderProvider).put(AuthFragmentIncomingCallPinVerificationInfo.class, (Provider) authFragmentIncomingCallPinVerificationInfoSubcomponentBuilderProvider).put(AuthFragmentIncomingCallPinVerification.class, (Provider) authFragmentIncomingCallPinVerificationSubcomponentBuilderProvider).put(AuthFragmentSmsVerification.class, (Provider) authFragmentSmsVerificationSubcomponentBuilderProvider).put(AuthFragmentWaitingForNewCode.class, (Provider) authFragmentWaitingForNewCodeSubcomponentBuilderProvider).put(AuthFragmentChangePhone.class, (Provider) authFragmentChangePhoneSubcomponentBuilderProvider).put(AuthFragmentCity.class, (Provider) authFragmentCitySubcomponentBuilderProvider).put(SocialAuthFragment.class, (Provider) socialAuthFragmentSubcomponentBuilderProvider).put(AcceptAgreementAuthFragment.class, (Provider) acceptAgreementAuthFragmentSubcomponentBuilderProvider).put(AuthAgreementBottomSheet.class, (Provider) authAgreementBottomSheetSubcomponentBuilderProvider).put(AuthFragmentPhoto.class, (Provider) authFragmentPhotoSubcomponentBuilderProvider).put(AuthFragmentData.class, (Provider) authFragmentDataSubcomponentBuilderProvider).put(StorageAccessBottomSheet.class, (Provider) storageAccessBottomSheetSubcomponentBuilderProvider).put(ChooseImagesBottomSheetDialogFragment.class, (Provider) chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider).put(LauncherFragment.class, (Provider) launcherFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * Only the first, class-keyed map has entries; the other three maps are passed empty. A fragment
   * whose class is missing from the class-keyed map cannot be injected through the returned
   * injector. A new injector is created on every call.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Builds a new navigator on each call. The three core-component getters are declared non-null,
   * so checkNotNull turns a null return into a NullPointerException with the given message at this
   * point, rather than a later failure inside the navigator. Both auth navigator providers are
   * queried on every call, so any scoping comes only from those providers.
   */
  private SocialAuthNavigator getSocialAuthNavigator() {
    return new SocialAuthNavigator(Preconditions.checkNotNull(coreComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"), provideGoogleAuthNavigatorProvider.get(), yandexAuthNavigatorProvider.get(), Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  private LocationNavigatorImpl getLocationNavigatorImpl() {
    // The same non-null guard applies to the common and system-settings navigators. The location
    // use cases come from the provider field, so that field must already be set by the
    // constructor's initialization before this method is called.
    return new LocationNavigatorImpl(locationUseCasesProvider.get(), Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method"));
  }
}
