package drug.vokrug.dagger;

import com.lannetia.auth.data.AuthRepository;
import com.lannetia.auth.data.AuthRepository_Factory;
import com.lannetia.auth.data.AuthServerDataSource;
import com.lannetia.auth.data.AuthServerDataSource_Factory;
import com.lannetia.auth.data.PhoneChangeRepository_Factory;
import com.lannetia.auth.data.PhoneChangeServerDataSource_Factory;
import com.lannetia.auth.data.RegistrationRepository_Factory;
import com.lannetia.auth.domain.AuthUseCasesImpl;
import com.lannetia.auth.domain.AuthUseCasesImpl_Factory;
import com.lannetia.auth.domain.ChangePhoneUseCasesImpl;
import com.lannetia.auth.domain.ChangePhoneUseCasesImpl_Factory;
import com.lannetia.auth.presentation.AuthNavigatorImpl_Factory;
import com.lannetia.auth.social.GoogleAuthNavigator_Factory;
import com.lannetia.auth.social.presentation.YandexAuthNavigator_Factory;
import com.lannetia.billing.sales.data.SalesDataSource_Factory;
import dagger.internal.DoubleCheck;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.account.data.AccountServerDataSource_Factory;
import drug.vokrug.activity.material.main.StackHolder_Factory;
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
import drug.vokrug.datetime.data.DateTimeRepository;
import drug.vokrug.datetime.data.DateTimeRepository_Factory;
import drug.vokrug.datetime.domain.DateTimeUseCases;
import drug.vokrug.datetime.domain.DateTimeUseCases_Factory;
import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl;
import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl_Factory;
import drug.vokrug.geofilter.domain.GeoFilterUseCases;
import drug.vokrug.geofilter.domain.GeoFilterUseCases_Factory;
import drug.vokrug.image.ImageLoader_Factory;
import drug.vokrug.image.data.ImageGalleryDataSource_Factory;
import drug.vokrug.image.data.ImageRepository_Factory;
import drug.vokrug.image.data.ImageServerDataSource_Factory;
import drug.vokrug.image.data.ImageSlowCacheDataSource_Factory;
import drug.vokrug.image.data.QueueImageServerDataSource_Factory;
import drug.vokrug.image.data.RxSchedulersImageDataSource_Factory;
import drug.vokrug.image.domain.ImageUseCases_Factory;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource_Factory;
import drug.vokrug.launcher.di.LauncherUIModule_GetLauncherFragment;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl_Factory;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl_Factory;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl_Factory;
import drug.vokrug.messaging.chat.navigator.SupportNavigator_Factory;
import drug.vokrug.navigation.MessagingNavigatorImpl_Factory;
import drug.vokrug.server.data.ClientState;
import drug.vokrug.server.data.ClientState_Factory;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.CommandQueueComponent_Factory;
import drug.vokrug.server.data.ServerDataSource_Factory;
import drug.vokrug.system.LoginService_Factory;
import drug.vokrug.system.ServerSystemInfoListener_Factory;
import drug.vokrug.system.UserStateComponent_Factory;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppClientComponent_Factory;
import drug.vokrug.system.component.ImageStorageComponent_Factory;
import drug.vokrug.system.component.RegionsComponent_Factory;
import drug.vokrug.system.component.ResourceQueueComponent_Factory;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.badges.BadgesComponent_Factory;
import drug.vokrug.system.fcm.RemoteConfigComponent_Factory;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetModule_ContributeTextEditBottomSheet;
import drug.vokrug.utils.ServerDataParser_Factory;
import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource_Factory;

import javax.inject.Provider;

/**
 * Wires the network-side objects for the app. Objects owned by CoreComponent come in through small
 * delegating providers that are not cached here. Almost everything built in this class is wrapped
 * in DoubleCheck, so it is created lazily on the first get() and then reused for the life of this
 * component instance.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
    private ClientRxNetworkModule clientRxNetworkModule;

    private CoreComponent coreComponent;

    private drug_vokrug_dagger_CoreComponent_getContext getContextProvider;

    private drug_vokrug_dagger_CoreComponent_getAppStateComponent getAppStateComponentProvider;

    private Provider<ClientState> clientStateProvider;

    private drug_vokrug_dagger_CoreComponent_getAuthStorage getAuthStorageProvider;

    private drug_vokrug_dagger_CoreComponent_getHardwareInfoUseCases getHardwareInfoUseCasesProvider;

    private Provider<DateTimeRepository> dateTimeRepositoryProvider;

    private Provider<DateTimeUseCases> dateTimeUseCasesProvider;

    private Provider<CommandQueueComponent> commandQueueComponentProvider;

    private Provider<AuthServerDataSource> authServerDataSourceProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases getDeviceInfoUseCasesProvider;

    private drug_vokrug_dagger_CoreComponent_getConfigUseCases getConfigUseCasesProvider;

    private drug_vokrug_dagger_CoreComponent_getBuildInfoProvider getBuildInfoProvider;

    private drug_vokrug_dagger_CoreComponent_getAuthStatUseCase getAuthStatUseCaseProvider;

    private Provider<AuthUseCasesImpl> authUseCasesImplProvider;

    private Provider<ChangePhoneUseCasesImpl> changePhoneUseCasesImplProvider;

    private AuthNavigatorImpl_Factory authNavigatorImplProvider;

    private GoogleAuthNavigator_Factory googleAuthNavigatorProvider;

    private Provider<AppClientComponent> appClientComponentProvider;

    private Provider<BadgesComponent> badgesComponentProvider;

    private Provider<AccountServerDataSource> accountServerDataSourceProvider;

    private Provider<GeoFilterRepositoryImpl> geoFilterRepositoryImplProvider;

    private Provider<GeoFilterUseCases> geoFilterUseCasesProvider;

    private Provider<AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder> authFragmentRegSubcomponentBuilderProvider;

    private Provider<AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder> authFragmentLoginSubcomponentBuilderProvider;

    private Provider<AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder> authFragmentPassRecoverySubcomponentBuilderProvider;

    private Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder> authFragmentIncomingCallPinVerificationInfoSubcomponentBuilderProvider;

    private Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder> authFragmentIncomingCallPinVerificationSubcomponentBuilderProvider;

    private Provider<AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder> authFragmentSmsVerificationSubcomponentBuilderProvider;

    private Provider<AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder> authFragmentWaitingForNewCodeSubcomponentBuilderProvider;

    private Provider<AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder> authFragmentChangePhoneSubcomponentBuilderProvider;

    private Provider<AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder> authFragmentCitySubcomponentBuilderProvider;

    private Provider<AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder> acceptAgreementAuthFragmentSubcomponentBuilderProvider;

    private Provider<AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder> authAgreementBottomSheetSubcomponentBuilderProvider;

    private Provider<AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder> authFragmentPhotoSubcomponentBuilderProvider;

    private Provider<AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder> authFragmentDataSubcomponentBuilderProvider;

    private Provider<AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder> chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider;

    /**
     * Only connects providers and creates no app objects; each one is built on its first get().
     * The order matters because every factory create() call keeps the provider reference it
     * receives at that moment. If a line moves above the assignment of a field it reads, that
     * factory keeps a null and fails later, on first use, not here.
     */
    private void initialize(final Builder builder) {
        // Every subcomponent builder provider below returns a new builder on each get(), with no
        // caching. No two fragment or sheet injections ever share a builder or its bound instance.
        this.textEditBottomSheetSubcomponentBuilderProvider = new Provider<TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder>() {
            @Override
            public TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder get() {
                return new TextEditBottomSheetSubcomponentBuilder();
            }
        };;
        this.authFragmentRegSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder get() {
                return new AuthFragmentRegSubcomponentBuilder();
            }
        };;
        this.landingAuthFragmentSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Builder get() {
                return new LandingAuthFragmentSubcomponentBuilder();
            }
        };;
        this.authFragmentLoginSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder get() {
                return new AuthFragmentLoginSubcomponentBuilder();
            }
        };;
        this.authFragmentPassRecoverySubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder get() {
                return new AuthFragmentPassRecoverySubcomponentBuilder();
            }
        };;
        this.authFragmentIncomingCallPinVerificationInfoSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder get() {
                return new AuthFragmentIncomingCallPinVerificationInfoSubcomponentBuilder();
            }
        };;
        this.authFragmentIncomingCallPinVerificationSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder get() {
                return new AuthFragmentIncomingCallPinVerificationSubcomponentBuilder();
            }
        };;
        this.authFragmentSmsVerificationSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder get() {
                return new AuthFragmentSmsVerificationSubcomponentBuilder();
            }
        };;
        this.authFragmentWaitingForNewCodeSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder get() {
                return new AuthFragmentWaitingForNewCodeSubcomponentBuilder();
            }
        };;
        this.authFragmentChangePhoneSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder get() {
                return new AuthFragmentChangePhoneSubcomponentBuilder();
            }
        };;
        this.authFragmentCitySubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder>() {
            @Override
            public AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder get() {
                return new AuthFragmentCitySubcomponentBuilder();
            }
        };;
        this.socialAuthFragmentSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Builder>() {
            @Override
            public AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Builder get() {
                return new SocialAuthFragmentSubcomponentBuilder();
            }
        };;
        this.acceptAgreementAuthFragmentSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder>() {
            @Override
            public AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder get() {
                return new AcceptAgreementAuthFragmentSubcomponentBuilder();
            }
        };;
        this.authAgreementBottomSheetSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder>() {
            @Override
            public AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder get() {
                return new AuthAgreementBottomSheetSubcomponentBuilder();
            }
        };;
        this.authFragmentPhotoSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder>() {
            @Override
            public AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder get() {
                return new AuthFragmentPhotoSubcomponentBuilder();
            }
        };;
        this.authFragmentDataSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder>() {
            @Override
            public AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder get() {
                return new AuthFragmentDataSubcomponentBuilder();
            }
        };;
        this.storageAccessBottomSheetSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Builder>() {
            @Override
            public AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Builder get() {
                return new StorageAccessBottomSheetSubcomponentBuilder();
            }
        };;
        this.chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder>() {
            @Override
            public AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder get() {
                return new ChooseImagesBottomSheetDialogFragmentSubcomponentBuilder();
            }
        };;
        this.launcherFragmentSubcomponentBuilderProvider = new Provider<LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Builder>() {
            @Override
            public LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Builder get() {
                return new LauncherFragmentSubcomponentBuilder();
            }
        };;
        // The CoreComponent reference is kept for use after initialization. The delegating
        // providers below each hold their own reference taken from the builder.
        this.coreComponent = builder.coreComponent;
        // These CoreComponent wrappers forward every get() to the core component. Whether the same
        // object comes back each time depends on that component, not on this class.
        this.getContextProvider = new drug_vokrug_dagger_CoreComponent_getContext(builder.coreComponent);
        this.getAppStateComponentProvider = new drug_vokrug_dagger_CoreComponent_getAppStateComponent(builder.coreComponent);
        // Must be assigned before the next line, whose factory captures clientStateProvider.
        this.clientStateProvider = DoubleCheck.provider(ClientState_Factory.create(getContextProvider));
        // This single client component is shared by most network objects below, including the
        // command queue, regions, login, images, badges and system info. It has to be assigned
        // before any of them.
        this.provideClientComponent$client_rx_frimMarketReleaseProvider = DoubleCheck.provider(ClientRxNetworkModule_ProvideClientComponent$client_rx_frimMarketReleaseFactory.create(builder.clientRxNetworkModule, clientStateProvider, getContextProvider));
        this.getAuthStorageProvider = new drug_vokrug_dagger_CoreComponent_getAuthStorage(builder.coreComponent);
        this.getHardwareInfoUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getHardwareInfoUseCases(builder.coreComponent);
        // Scoped here, so this component holds exactly one DateTimeRepository.
        this.dateTimeRepositoryProvider = DoubleCheck.provider(DateTimeRepository_Factory.create());
        // The repository-interface provider is assigned inside the argument expression. The field
        // is therefore set before the use-cases factory captures it. That provider is not scoped
        // itself, but it only forwards the single scoped repository.
        this.dateTimeUseCasesProvider = DoubleCheck.provider(DateTimeUseCases_Factory.create(provideIDateTimeRepository$utils_frimMarketReleaseProvider = UtilsNetworkModule_ProvideIDateTimeRepository$utils_frimMarketReleaseFactory.create(builder.utilsNetworkModule, dateTimeRepositoryProvider)));
        // Not wrapped in DoubleCheck. Each get() calls the module method again, but always with
        // the one scoped DateTimeUseCases instance.
        this.provideIDateTimeUseCases$utils_frimMarketReleaseProvider = UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory.create(builder.utilsNetworkModule, dateTimeUseCasesProvider);
        // The command queue must exist before ServerDataSource, which takes both the queue and the
        // client component.
        this.commandQueueComponentProvider = DoubleCheck.provider(CommandQueueComponent_Factory.create(provideClientComponent$client_rx_frimMarketReleaseProvider));
        this.serverDataSourceProvider = DoubleCheck.provider(ServerDataSource_Factory.create(commandQueueComponentProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
        // Most data sources below take this module-provided server data source, not
        // serverDataSourceProvider directly. Both are scoped, so they resolve to one underlying
        // ServerDataSource.
        this.provideServerDataSource$client_rx_frimMarketReleaseProvider = DoubleCheck.provider(ClientRxNetworkModule_ProvideServerDataSource$client_rx_frimMarketReleaseFactory.create(builder.clientRxNetworkModule, serverDataSourceProvider));
        // The parser depends on the date-time use cases provider from above. The protocol parser
        // on the next line depends on this one, so these three lines keep their order.
        this.serverDataParserProvider = DoubleCheck.provider(ServerDataParser_Factory.create(provideIDateTimeUseCases$utils_frimMarketReleaseProvider));
        this.provideIProtocolDataParserProvider = DoubleCheck.provider(NetworkModule_ProvideIProtocolDataParserFactory.create(builder.networkModule, serverDataParserProvider));
        // Needs both the server data source and the protocol parser assigned above. Auth and
        // registration repositories below both take this one scoped instance.
        this.authServerDataSourceProvider = DoubleCheck.provider(AuthServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider));
        this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create(authServerDataSourceProvider));
        this.registrationRepositoryProvider = DoubleCheck.provider(RegistrationRepository_Factory.create(authServerDataSourceProvider));
        this.getDeviceInfoUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases(builder.coreComponent);
        this.getConfigUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getConfigUseCases(builder.coreComponent);
        // The regions component feeds the region use cases, which auth use cases and the login
        // service both read. It must come before both.
        this.regionsComponentProvider = DoubleCheck.provider(RegionsComponent_Factory.create(getContextProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
        this.provideRegionUseCasesProvider = DoubleCheck.provider(NetworkModule_ProvideRegionUseCasesFactory.create(builder.networkModule, regionsComponentProvider));
        this.getPrefUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getPrefUseCases(builder.coreComponent);
        this.getSmsRetrieverUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getSmsRetrieverUseCases(builder.coreComponent);
        this.getBuildInfoProvider = new drug_vokrug_dagger_CoreComponent_getBuildInfoProvider(builder.coreComponent);
        this.getAuthStatUseCaseProvider = new drug_vokrug_dagger_CoreComponent_getAuthStatUseCase(builder.coreComponent);
        // Takes twelve providers, and every one must already be assigned. Registration repository,
        // region use cases, pref, SMS retriever, build info and auth stat providers are all set on
        // the lines just above for that reason.
        this.authUseCasesImplProvider = DoubleCheck.provider(AuthUseCasesImpl_Factory.create(authRepositoryProvider, registrationRepositoryProvider, getHardwareInfoUseCasesProvider, getDeviceInfoUseCasesProvider, getConfigUseCasesProvider, provideRegionUseCasesProvider, getPrefUseCasesProvider, getSmsRetrieverUseCasesProvider, getBuildInfoProvider, getAuthStatUseCaseProvider, getContextProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
        this.phoneChangeServerDataSourceProvider = DoubleCheck.provider(PhoneChangeServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
        this.phoneChangeRepositoryProvider = DoubleCheck.provider(PhoneChangeRepository_Factory.create(phoneChangeServerDataSourceProvider));
        // The raw (Provider) cast lets the provider typed to the implementation be passed where a
        // differently parameterised provider is expected. The same cast is used for the login
        // service and auth navigator below. All of them get the one scoped AuthUseCasesImpl
        // instance.
        this.changePhoneUseCasesImplProvider = DoubleCheck.provider(ChangePhoneUseCasesImpl_Factory.create(phoneChangeRepositoryProvider, getSmsRetrieverUseCasesProvider, (Provider) authUseCasesImplProvider));
        this.provideChangePhoneUseCasesProvider = DoubleCheck.provider(NetworkModule_ProvideChangePhoneUseCasesFactory.create(builder.networkModule, changePhoneUseCasesImplProvider));
        // Depends on the scoped change-phone use cases from the previous line and on auth use
        // cases. It must stay after both.
        this.loginServiceProvider = DoubleCheck.provider(LoginService_Factory.create(getContextProvider, getAppStateComponentProvider, provideClientComponent$client_rx_frimMarketReleaseProvider, getAuthStorageProvider, getHardwareInfoUseCasesProvider, provideIDateTimeUseCases$utils_frimMarketReleaseProvider, (Provider) authUseCasesImplProvider, provideRegionUseCasesProvider, provideChangePhoneUseCasesProvider, getDeviceInfoUseCasesProvider, getAuthStatUseCaseProvider));
        this.userStateComponentProvider = DoubleCheck.provider(UserStateComponent_Factory.create(getAppStateComponentProvider));
        this.getICommonNavigatorProvider = new drug_vokrug_dagger_CoreComponent_getICommonNavigator(builder.coreComponent);
        // The support chain alternates between an implementation provider and a module provider,
        // each scoped. Server data source feeds repository, repository feeds use cases, and use
        // cases feed the messaging and support navigators. Each step needs the one before it
        // assigned first.
        this.supportServerDataSourceImplProvider = DoubleCheck.provider(SupportServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
        this.provideSupportServerDataSourceProvider = DoubleCheck.provider(NetworkModule_ProvideSupportServerDataSourceFactory.create(builder.networkModule, supportServerDataSourceImplProvider));
        this.supportRepositoryImplProvider = DoubleCheck.provider(SupportRepositoryImpl_Factory.create(provideSupportServerDataSourceProvider));
        this.provideSupportRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideSupportRepositoryFactory.create(builder.networkModule, supportRepositoryImplProvider));
        this.supportUseCasesImplProvider = DoubleCheck.provider(SupportUseCasesImpl_Factory.create(provideSupportRepositoryProvider));
        this.provideSupportUseCasesProvider = DoubleCheck.provider(NetworkModule_ProvideSupportUseCasesFactory.create(builder.networkModule, supportUseCasesImplProvider));
        this.messagingNavigatorImplProvider = DoubleCheck.provider(MessagingNavigatorImpl_Factory.create(provideSupportUseCasesProvider));
        this.provideMessagingNavigatorProvider = DoubleCheck.provider(NetworkModule_ProvideMessagingNavigatorFactory.create(builder.networkModule, messagingNavigatorImplProvider));
        // Needs the messaging navigator, config use cases and the common navigator from
        // CoreComponent. The auth navigator below depends on this one through the module provider.
        this.supportNavigatorProvider = DoubleCheck.provider(SupportNavigator_Factory.create(provideSupportUseCasesProvider, getConfigUseCasesProvider, provideMessagingNavigatorProvider, getICommonNavigatorProvider));
        this.provideSupportNavigatorProvider = DoubleCheck.provider(NetworkModule_ProvideSupportNavigatorFactory.create(builder.networkModule, supportNavigatorProvider));
        // This factory is not scoped. Each get() on authNavigatorImplProvider builds a new
        // navigator, and only the module provider on the next line caches one.
        this.authNavigatorImplProvider = AuthNavigatorImpl_Factory.create((Provider) authUseCasesImplProvider, getConfigUseCasesProvider, getICommonNavigatorProvider, provideSupportNavigatorProvider, getAuthStatUseCaseProvider);
        this.provideAuthNavigatorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthNavigatorFactory.create(builder.networkModule, authNavigatorImplProvider));
        // Left unscoped like the auth navigator factory. The DoubleCheck on the next line wraps
        // this same factory, so only provideGoogleAuthNavigatorProvider returns a single instance.
        this.googleAuthNavigatorProvider = GoogleAuthNavigator_Factory.create(getConfigUseCasesProvider);
        this.provideGoogleAuthNavigatorProvider = DoubleCheck.provider(googleAuthNavigatorProvider);
        this.yandexAuthNavigatorProvider = DoubleCheck.provider(YandexAuthNavigator_Factory.create(getConfigUseCasesProvider));
        this.resourceQueueComponentProvider = DoubleCheck.provider(ResourceQueueComponent_Factory.create(getContextProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
        this.remoteConfigComponentProvider = DoubleCheck.provider(RemoteConfigComponent_Factory.create());
        // Must follow the remote config component it takes. BadgesComponent below in turn needs
        // this provider assigned.
        this.appClientComponentProvider = DoubleCheck.provider(AppClientComponent_Factory.create(remoteConfigComponentProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
        this.imageStorageComponentProvider = DoubleCheck.provider(ImageStorageComponent_Factory.create(getContextProvider));
        this.badgesComponentProvider = DoubleCheck.provider(BadgesComponent_Factory.create(getContextProvider, appClientComponentProvider));
        // Login service is scoped twice: once as LoginService and again through the module
        // provider. Both paths end at the same single instance.
        this.provideLoginServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLoginServiceFactory.create(builder.networkModule, loginServiceProvider));
        this.innerSubscriptionServerDataSourceProvider = DoubleCheck.provider(InnerSubscriptionServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
        this.imageServerDataSourceProvider = DoubleCheck.provider(ImageServerDataSource_Factory.create(provideClientComponent$client_rx_frimMarketReleaseProvider));
        this.getIMemoryManagerProvider = new drug_vokrug_dagger_CoreComponent_getIMemoryManager(builder.coreComponent);
        // The slow cache is shared by the queued server data source and by the image repository.
        // Being scoped, both use the same cache instance.
        this.imageSlowCacheDataSourceProvider = DoubleCheck.provider(ImageSlowCacheDataSource_Factory.create(getContextProvider, getIMemoryManagerProvider));
        // One scheduler source is shared by the queued server data source and the repository, so
        // their work runs on the same schedulers.
        this.rxSchedulersImageDataSourceProvider = DoubleCheck.provider(RxSchedulersImageDataSource_Factory.create());
        // Wraps the direct image server data source with the slow cache, config use cases and
        // schedulers. It must come after all four.
        this.queueImageServerDataSourceProvider = DoubleCheck.provider(QueueImageServerDataSource_Factory.create(imageServerDataSourceProvider, imageSlowCacheDataSourceProvider, getConfigUseCasesProvider, rxSchedulersImageDataSourceProvider));
        this.getImageFastCacheDataSourceProvider = new drug_vokrug_dagger_CoreComponent_getImageFastCacheDataSource(builder.coreComponent);
        this.imageGalleryDataSourceProvider = DoubleCheck.provider(ImageGalleryDataSource_Factory.create(getContextProvider));
        // Combines the queued server source, the fast cache from CoreComponent, the slow cache and
        // the gallery source. All must be assigned above.
        this.imageRepositoryProvider = DoubleCheck.provider(ImageRepository_Factory.create(queueImageServerDataSourceProvider, getImageFastCacheDataSourceProvider, imageSlowCacheDataSourceProvider, imageGalleryDataSourceProvider, rxSchedulersImageDataSourceProvider));
        this.provideIImageRepository$client_rx_frimMarketReleaseProvider = DoubleCheck.provider(ClientRxNetworkModule_ProvideIImageRepository$client_rx_frimMarketReleaseFactory.create(builder.clientRxNetworkModule, imageRepositoryProvider));
        this.getRenderScriptProvider = new drug_vokrug_dagger_CoreComponent_getRenderScriptProvider(builder.coreComponent);
        // Takes the module-provided repository interface, not imageRepositoryProvider, along with
        // the render script provider and context.
        this.imageUseCasesProvider = DoubleCheck.provider(ImageUseCases_Factory.create(provideIImageRepository$client_rx_frimMarketReleaseProvider, getRenderScriptProvider, getContextProvider));
        this.zoneQuizServerDataSourceProvider = DoubleCheck.provider(ZoneQuizServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
        this.provideIZoneQuizDataSourceProvider = DoubleCheck.provider(NetworkModule_ProvideIZoneQuizDataSourceFactory.create(builder.networkModule, zoneQuizServerDataSourceProvider));
        this.accountServerDataSourceProvider = DoubleCheck.provider(AccountServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
        this.stackHolderProvider = DoubleCheck.provider(StackHolder_Factory.create());
        this.geoFilterRepositoryImplProvider = DoubleCheck.provider(GeoFilterRepositoryImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
        this.provideGeoFilterRepoProvider = DoubleCheck.provider(NetworkModule_ProvideGeoFilterRepoFactory.create(builder.networkModule, geoFilterRepositoryImplProvider));
        this.geoFilterUseCasesProvider = DoubleCheck.provider(GeoFilterUseCases_Factory.create(provideGeoFilterRepoProvider));
        this.salesDataSourceProvider = DoubleCheck.provider(SalesDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
        // Needs image use cases and the render script provider from above. The fast-init object
        // below in turn needs this loader.
        this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(imageUseCasesProvider, getRenderScriptProvider));
        this.serverSystemInfoListenerProvider = DoubleCheck.provider(ServerSystemInfoListener_Factory.create(provideClientComponent$client_rx_frimMarketReleaseProvider));
        // Depends on the image loader, the client component and the system info listener. It has
        // to be the last of these to be assigned.
        this.networkFastInitProvider = DoubleCheck.provider(NetworkFastInit_Factory.create(imageLoaderProvider, provideClientComponent$client_rx_frimMarketReleaseProvider, serverSystemInfoListenerProvider));
        // The modules are stored on the component only after every factory above has read them
        // directly from the builder.
        this.utilsNetworkModule = builder.utilsNetworkModule;
        this.clientRxNetworkModule = builder.clientRxNetworkModule;
    }

}
