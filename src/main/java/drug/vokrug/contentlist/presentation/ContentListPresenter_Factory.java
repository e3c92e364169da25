/*
 * Builds ContentListPresenter objects on demand from five providers. The constructor and create
 * only store the providers. get resolves them at the moment of the call and passes the values to
 * the presenter constructor, so every call yields a new presenter. newContentListPresenter builds
 * a presenter from values the caller already holds.
 */
package drug.vokrug.contentlist.presentation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

/**
 * V is chosen by whoever creates the factory and is not read at runtime. It only fixes the view
 * type of the presenters returned.
 */
public final class ContentListPresenter_Factory<V extends IContentListView> implements Factory<ContentListPresenter<V>> {
  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final Provider<IContentListUseCases> contentListUseCasesProvider;

  private final Provider<IPartnerContentPresenter> partnerContentPresenterProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ContentListPresenter_Factory(Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IContentListUseCases> contentListUseCasesProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.contentListUseCasesProvider = contentListUseCasesProvider;
    this.partnerContentPresenterProvider = partnerContentPresenterProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  /**
   * Delegates to the static provideInstance, so the instance path and the static path share one
   * construction routine.
   */
  @Override
  public ContentListPresenter<V> get() {
    return provideInstance(commonNavigatorProvider, symbolFilterUseCasesProvider, contentListUseCasesProvider, partnerContentPresenterProvider, userUseCasesProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the presenter's
   * constructor order: navigator, symbol filter, content list use cases, partner content
   * presenter, user use cases. If one of them throws, the later providers are never asked and no
   * presenter is created.
   */
  public static <V extends IContentListView> ContentListPresenter<V> provideInstance(
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IContentListUseCases> contentListUseCasesProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ContentListPresenter<V>(commonNavigatorProvider.get(), symbolFilterUseCasesProvider.get(), contentListUseCasesProvider.get(), partnerContentPresenterProvider.get(), userUseCasesProvider.get());
  }

  /**
   * Equivalent to the constructor. The type argument V is inferred at the call site.
   */
  public static <V extends IContentListView> ContentListPresenter_Factory<V> create(
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IContentListUseCases> contentListUseCasesProvider,
      Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ContentListPresenter_Factory<V>(commonNavigatorProvider, symbolFilterUseCasesProvider, contentListUseCasesProvider, partnerContentPresenterProvider, userUseCasesProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already have resolved dependencies. It still
   * returns a new presenter on each call.
   */
  public static <V extends IContentListView> ContentListPresenter<V> newContentListPresenter(
      ICommonNavigator commonNavigator, ISymbolFilterUseCases symbolFilterUseCases,
      IContentListUseCases contentListUseCases,
      IPartnerContentPresenter partnerContentPresenter, IUserUseCases userUseCases) {
    return new ContentListPresenter<V>(commonNavigator, symbolFilterUseCases, contentListUseCases, partnerContentPresenter, userUseCases);
  }
}
