/*
 * Assigns thirteen dependencies to fields of a StreamViewerActivity: the common, video-stream and
 * billing navigators, the login service, the stream-rating, config, stream, user, text, image and
 * interstitial-ad use cases, billing, and the rich-text interactor. The constructor or create
 * captures the providers. injectMembers reads each provider once and writes the result through a
 * matching static setter, in the order the fields are declared. Each static setter writes a single
 * field directly, so a caller holding a ready value can set one dependency without touching the
 * others. Whatever a provider returns, including null, is stored as it is.
 */
package drug.vokrug.video;

import dagger.MembersInjector;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamViewerActivity_MembersInjector implements MembersInjector<StreamViewerActivity> {
  /**
   * Each provider field pairs with the activity field of the same name without the Provider
   * suffix, and the inject calls below fix that pairing.
   */
  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ILoginService> loginServiceProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * These are the video-stream use cases; they are separate from the rating use cases above and go
   * into the activity's streamUseCases field.
   */
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ITextUseCases> textUseCasesProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  /**
   * Billing is the concrete class from the payments package rather than an interface, so the
   * activity gets exactly the Billing instance this provider is bound to.
   */
  private final Provider<Billing> billingProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  /**
   * The interstitial-ad use cases are the last constructor argument and are also injected last.
   */
  private final Provider<IInterstitialAdsUseCases> interstitialAdUseCasesProvider;

  public StreamViewerActivity_MembersInjector(
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<Billing> billingProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IInterstitialAdsUseCases> interstitialAdUseCasesProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.textUseCasesProvider = textUseCasesProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.billingProvider = billingProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.interstitialAdUseCasesProvider = interstitialAdUseCasesProvider;
  }

  /**
   * Mirrors the constructor and reads no provider, so the injector can be created before any
   * dependency is fetched.
   */
  public static MembersInjector<StreamViewerActivity> create(
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<Billing> billingProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IInterstitialAdsUseCases> interstitialAdUseCasesProvider) {
    return new StreamViewerActivity_MembersInjector(commonNavigatorProvider, loginServiceProvider, streamRatingUseCasesProvider, configUseCasesProvider, streamUseCasesProvider, userUseCasesProvider, textUseCasesProvider, videoStreamNavigatorProvider, billingProvider, imageUseCasesProvider, billingNavigatorProvider, richTextInteractorProvider, interstitialAdUseCasesProvider);
  }

  @Override
  public void injectMembers(StreamViewerActivity instance) {
    // Each line fetches one value and stores it at once. If a provider throws partway through, the
    // fields from earlier lines are already set and the later fields keep their previous values.
    injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectStreamRatingUseCases(instance, streamRatingUseCasesProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
    injectStreamUseCases(instance, streamUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectTextUseCases(instance, textUseCasesProvider.get());
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
    // Billing is set after the video-stream navigator and before the image use cases, following
    // the declaration order rather than any dependency between the two.
    injectBilling(instance, billingProvider.get());
    injectImageUseCases(instance, imageUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
    // This is the final assignment, so code in the activity that reads interstitialAdUseCases sees
    // a value only after the whole injectMembers call has run.
    injectInterstitialAdUseCases(instance, interstitialAdUseCasesProvider.get());
  }

  /**
   * Every setter below writes the field directly, which requires each activity field to be visible
   * from this package, so none of them can be private.
   */
  public static void injectCommonNavigator(StreamViewerActivity instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectLoginService(StreamViewerActivity instance, ILoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectStreamRatingUseCases(StreamViewerActivity instance, IStreamRatingUseCases streamRatingUseCases) {
    instance.streamRatingUseCases = streamRatingUseCases;
  }

  public static void injectConfigUseCases(StreamViewerActivity instance, IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectStreamUseCases(StreamViewerActivity instance, IVideoStreamUseCases streamUseCases) {
    instance.streamUseCases = streamUseCases;
  }

  public static void injectUserUseCases(StreamViewerActivity instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectTextUseCases(StreamViewerActivity instance, ITextUseCases textUseCases) {
    instance.textUseCases = textUseCases;
  }

  public static void injectVideoStreamNavigator(StreamViewerActivity instance, IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }

  /**
   * Stores the concrete Billing object exactly as it is passed in.
   */
  public static void injectBilling(StreamViewerActivity instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectImageUseCases(StreamViewerActivity instance, IImageUseCases imageUseCases) {
    instance.imageUseCases = imageUseCases;
  }

  public static void injectBillingNavigator(StreamViewerActivity instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectRichTextInteractor(StreamViewerActivity instance, IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }

  public static void injectInterstitialAdUseCases(StreamViewerActivity instance, IInterstitialAdsUseCases interstitialAdUseCases) {
    instance.interstitialAdUseCases = interstitialAdUseCases;
  }
}
