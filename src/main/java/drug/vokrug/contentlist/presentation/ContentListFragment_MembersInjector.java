/*
 * Fills the dependency fields of a ContentListFragment after the fragment has been constructed. A
 * caller builds this injector through create or the constructor and passes one provider for each
 * dependency. injectMembers then takes one value from each provider and writes it into the
 * fragment. The view-model factory held by the base fragment class goes in first, followed by the
 * fragment's own fields. Each static inject method assigns a single field, so it can also be
 * called on its own to set or replace just that dependency, for example in a test.
 */
package drug.vokrug.contentlist.presentation;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

/**
 * V and P only fix the types of the fragment and of the view-model factory's presenter storage. No
 * method reads them at runtime.
 */
public final class ContentListFragment_MembersInjector<V extends IContentListView, P extends ContentListPresenter<V>> implements MembersInjector<ContentListFragment<V, P>> {
  /**
   * The presenter storage is typed with the same V and P as the fragment, so the factory delivered
   * to the base class matches the fragment's presenter type.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> daggerViewModelFactoryProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IPartnerContentPresenter> partnerContentPresenterProvider;

  private final Provider<IRenderScriptProvider> renderScriptProvider;

  private final Provider<PostDelegate> postDelegateProvider;

  private final Provider<NoticeDelegate> noticeDelegateProvider;

  /**
   * One provider feeds two fields, adDelegateInner and adDelegateYandex. injectMembers asks it
   * twice, so whether both fields hold the same AdDelegate depends on how the supplied provider is
   * scoped.
   */
  private final Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider;

  /**
   * Only stores the providers and resolves none of them. Nothing is checked for null here, so a
   * null provider first fails with a NullPointerException when injectMembers calls get on it.
   */
  public ContentListFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> daggerViewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<PostDelegate> postDelegateProvider,
      Provider<NoticeDelegate> noticeDelegateProvider,
      Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.partnerContentPresenterProvider = partnerContentPresenterProvider;
    this.renderScriptProvider = renderScriptProvider;
    this.postDelegateProvider = postDelegateProvider;
    this.noticeDelegateProvider = noticeDelegateProvider;
    this.adDelegateInnerAndAdDelegateYandexProvider = adDelegateInnerAndAdDelegateYandexProvider;
  }

  /**
   * Behaves the same as the constructor. It returns the MembersInjector interface, so callers need
   * not depend on this concrete class.
   */
  public static <V extends IContentListView, P extends ContentListPresenter<V>> MembersInjector<ContentListFragment<V, P>> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> daggerViewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<PostDelegate> postDelegateProvider,
      Provider<NoticeDelegate> noticeDelegateProvider,
      Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
    return new ContentListFragment_MembersInjector<V, P>(daggerViewModelFactoryProvider, dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider, noticeDelegateProvider, adDelegateInnerAndAdDelegateYandexProvider);
  }

  /**
   * Assigns every dependency in a fixed order: the base-class factory first, then the fragment's
   * own fields. Each provider's get is called once per injection, except the ad provider, which is
   * called twice. The fragment should be injected before it reads any of these fields. Injecting
   * the same fragment again overwrites every field with newly requested values.
   */
  @Override
  public void injectMembers(ContentListFragment<V, P> instance) {
    // The view-model factory field belongs to the base fragment, so that class's own static setter
    // is reused rather than assigning the field here.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    injectImageUseCases(instance, imageUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectPartnerContentPresenter(instance, partnerContentPresenterProvider.get());
    injectRenderScriptProvider(instance, renderScriptProvider.get());
    injectPostDelegate(instance, postDelegateProvider.get());
    injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // This line and the next make two separate get calls on the same provider. An unscoped
    // provider gives the two ad fields distinct delegates, while a scoped one gives them the same
    // object.
    injectAdDelegateInner(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
    injectAdDelegateYandex(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
  }

  /**
   * Writes the field directly without checking the value, so passing null leaves the fragment with
   * a null dependency. The same holds for every static setter below.
   */
  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectDateTimeUseCases(
      ContentListFragment<V, P> instance, IDateTimeUseCases dateTimeUseCases) {
    instance.dateTimeUseCases = dateTimeUseCases;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectImageUseCases(
      ContentListFragment<V, P> instance, IImageUseCases imageUseCases) {
    instance.imageUseCases = imageUseCases;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectUserUseCases(
      ContentListFragment<V, P> instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectSymbolFilterUseCases(
      ContentListFragment<V, P> instance, ISymbolFilterUseCases symbolFilterUseCases) {
    instance.symbolFilterUseCases = symbolFilterUseCases;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectCommonNavigator(
      ContentListFragment<V, P> instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectPartnerContentPresenter(
      ContentListFragment<V, P> instance, IPartnerContentPresenter partnerContentPresenter) {
    instance.partnerContentPresenter = partnerContentPresenter;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectRenderScriptProvider(
      ContentListFragment<V, P> instance, IRenderScriptProvider renderScriptProvider) {
    instance.renderScriptProvider = renderScriptProvider;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectPostDelegate(
      ContentListFragment<V, P> instance, PostDelegate postDelegate) {
    instance.postDelegate = postDelegate;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectNoticeDelegate(
      ContentListFragment<V, P> instance, NoticeDelegate noticeDelegate) {
    instance.noticeDelegate = noticeDelegate;
  }

  /**
   * Both ad setters accept any AdDelegate. When called directly, they can be given two different
   * instances regardless of how the provider used by injectMembers is scoped.
   */
  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectAdDelegateInner(
      ContentListFragment<V, P> instance, AdDelegate adDelegateInner) {
    instance.adDelegateInner = adDelegateInner;
  }

  public static <V extends IContentListView, P extends ContentListPresenter<V>> void injectAdDelegateYandex(
      ContentListFragment<V, P> instance, AdDelegate adDelegateYandex) {
    instance.adDelegateYandex = adDelegateYandex;
  }
}
