/*
 * Fills the dependency fields of a BroadcastListFragment from eleven providers that are stored at
 * construction. injectMembers first sets the view-model factory through the base clean-fragment
 * injector. It then passes every other dependency to the static setters of the content-list
 * fragment injector, so those fields are declared on the parent types and not on
 * BroadcastListFragment itself. Every injectMembers call invokes get() on each provider again, so
 * the way each provider is bound decides whether the fragment receives a shared instance or a
 * fresh one.
 */
package drug.vokrug.broadcast.presentation;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector;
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

public final class BroadcastListFragment_MembersInjector implements MembersInjector<BroadcastListFragment> {
  /**
   * The type ties this factory to a CleanPresenterStorage that pairs IBroadcastListView with
   * BroadcastListPresenter, and the base fragment field receives exactly that factory type.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastListView, BroadcastListPresenter>>> valueProvider;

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
   * This single AdDelegate provider feeds two fragment fields, adDelegateInner and
   * adDelegateYandex, which is why its name joins both of them.
   */
  private final Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider;

  /**
   * Only stores the providers and does not call them, so no dependency is resolved until
   * injectMembers runs.
   */
  public BroadcastListFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastListView, BroadcastListPresenter>>> valueProvider, 
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider, 
      Provider<IImageUseCases> imageUseCasesProvider, 
      Provider<IUserUseCases> userUseCasesProvider, 
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider, 
      Provider<ICommonNavigator> commonNavigatorProvider, 
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider, 
      Provider<IRenderScriptProvider> renderScriptProvider, 
      Provider<PostDelegate> postDelegateProvider, 
      Provider<NoticeDelegate> noticeDelegateProvider, 
      Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
    this.valueProvider = valueProvider;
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
   * Static entry point that wraps the constructor and takes the providers in the same positional
   * order.
   */
  public static MembersInjector<BroadcastListFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastListView, BroadcastListPresenter>>> valueProvider, 
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider, 
      Provider<IImageUseCases> imageUseCasesProvider, 
      Provider<IUserUseCases> userUseCasesProvider, 
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider, 
      Provider<ICommonNavigator> commonNavigatorProvider, 
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider, 
      Provider<IRenderScriptProvider> renderScriptProvider, 
      Provider<PostDelegate> postDelegateProvider, 
      Provider<NoticeDelegate> noticeDelegateProvider, 
      Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
    return new BroadcastListFragment_MembersInjector(valueProvider, dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider, noticeDelegateProvider, adDelegateInnerAndAdDelegateYandexProvider);
  }

  /**
   * Sets the base-class field first and the content-list fields after it, and each value comes
   * from a fresh get() call on its provider.
   */
  @Override
  public void injectMembers(BroadcastListFragment instance) {
    // The view-model factory belongs to the clean-fragment base, so it is set through that base
    // type's injector and not through a setter in this class.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    // From this call on, every dependency goes to a field that ContentListFragment declares, so
    // BroadcastListFragment shares these setters with any other fragment that extends that list
    // base.
    ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectImageUseCases(instance, imageUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
    ContentListFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, partnerContentPresenterProvider.get());
    ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, renderScriptProvider.get());
    ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
    ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // get() is called once here and once again on the next line. If the AdDelegate binding is
    // unscoped, the two fields may hold distinct instances; if it is scoped, both hold the same
    // object.
    ContentListFragment_MembersInjector.injectAdDelegateInner(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
    ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
  }
}
