/*
 * Sets the dependencies of a SearchUsersListFragment once the fragment exists, holding one
 * javax.inject.Provider per dependency and resolving none of them until injectMembers runs.
 * injectMembers calls get() on each provider and passes the value to the static inject helpers of
 * DaggerBaseCleanFragment_MembersInjector and ContentListFragment_MembersInjector, which set the
 * matching members on the fragment. The view model factory is set first, then the content list
 * dependencies in a fixed order. Instances are built through create or the constructor, both
 * taking the providers in the same order.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.contentlist.presentation.ContentListPresenter;
import drug.vokrug.contentlist.presentation.IContentListView;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

public final class SearchUsersListFragment_MembersInjector implements MembersInjector<SearchUsersListFragment> {
  /**
   * Supplies the view model factory whose storage keeps the ContentListPresenter bound to an
   * IContentListView; it is handed to the DaggerBaseCleanFragment helper rather than the content
   * list one.
   */
  private final javax.inject.Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.clean.base.presentation.CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> valueProvider;

  private final javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final javax.inject.Provider<IImageUseCases> imageUseCasesProvider;

  private final javax.inject.Provider<IUserUseCases> userUseCasesProvider;

  private final javax.inject.Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final javax.inject.Provider<ICommonNavigator> commonNavigatorProvider;

  private final javax.inject.Provider<IPartnerContentPresenter> partnerContentPresenterProvider;

  private final javax.inject.Provider<IRenderScriptProvider> renderScriptProvider;

  private final javax.inject.Provider<PostDelegate> postDelegateProvider;

  private final javax.inject.Provider<NoticeDelegate> noticeDelegateProvider;

  /**
   * A single provider feeds two members, adDelegateInner and adDelegateYandex; injectMembers calls
   * get() on it once for each.
   */
  private final javax.inject.Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so a provider that would fail only
   * fails later, inside injectMembers.
   */
  public SearchUsersListFragment_MembersInjector(
      javax.inject.Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.clean.base.presentation.CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> valueProvider, 
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider, 
      javax.inject.Provider<IImageUseCases> imageUseCasesProvider, 
      javax.inject.Provider<IUserUseCases> userUseCasesProvider, 
      javax.inject.Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider, 
      javax.inject.Provider<ICommonNavigator> commonNavigatorProvider, 
      javax.inject.Provider<IPartnerContentPresenter> partnerContentPresenterProvider, 
      javax.inject.Provider<IRenderScriptProvider> renderScriptProvider, 
      javax.inject.Provider<PostDelegate> postDelegateProvider, 
      javax.inject.Provider<NoticeDelegate> noticeDelegateProvider, 
      javax.inject.Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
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
   * Static entry point that returns the same injector as the constructor; the argument order must
   * match the constructor's, because each provider lands in the field at its position.
   */
  public static MembersInjector<SearchUsersListFragment> create(
      javax.inject.Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.clean.base.presentation.CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> valueProvider, 
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider, 
      javax.inject.Provider<IImageUseCases> imageUseCasesProvider, 
      javax.inject.Provider<IUserUseCases> userUseCasesProvider, 
      javax.inject.Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider, 
      javax.inject.Provider<ICommonNavigator> commonNavigatorProvider, 
      javax.inject.Provider<IPartnerContentPresenter> partnerContentPresenterProvider, 
      javax.inject.Provider<IRenderScriptProvider> renderScriptProvider, 
      javax.inject.Provider<PostDelegate> postDelegateProvider, 
      javax.inject.Provider<NoticeDelegate> noticeDelegateProvider, 
      javax.inject.Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
    return new SearchUsersListFragment_MembersInjector(valueProvider, dateTimeUseCasesProvider, imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider, partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider, noticeDelegateProvider, adDelegateInnerAndAdDelegateYandexProvider);
  }

  /**
   * Each get() call happens at injection time, so injecting two fragments asks every provider
   * twice; whether they share objects depends on what each provider returns per call.
   */
  @Override
  public void injectMembers(SearchUsersListFragment instance) {
    // The base fragment's view model factory is injected before any content list member.
    drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectImageUseCases(instance, imageUseCasesProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, partnerContentPresenterProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, renderScriptProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
    // This get() and the next one are separate calls on the same provider, so the two ad members
    // get the same AdDelegate only if that provider returns one object for repeated calls.
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectAdDelegateInner(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
    drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
  }
}
