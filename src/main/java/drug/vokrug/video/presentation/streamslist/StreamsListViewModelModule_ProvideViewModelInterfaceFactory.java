/*
 * Produces an IStreamsListViewModel by resolving the fragment and a DaggerViewModelFactory for
 * StreamsListViewModelImpl and handing both to
 * StreamsListViewModelModule.provideViewModelInterface, which decides how the instance is
 * obtained. This is the type the fragment's members injector requests for the base view model
 * slot.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class StreamsListViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStreamsListViewModel> {
  private final StreamsListViewModelModule module;

  private final Provider<StreamsListFragment> fragmentProvider;

  /**
   * This factory knows how to construct StreamsListViewModelImpl and is passed untouched to the
   * module method.
   */
  private final Provider<DaggerViewModelFactory<StreamsListViewModelImpl>> factoryProvider;

  public StreamsListViewModelModule_ProvideViewModelInterfaceFactory(
      StreamsListViewModelModule module, Provider<StreamsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamsListViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamsListViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IStreamsListViewModel provideInstance(StreamsListViewModelModule module,
      Provider<StreamsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamsListViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the view model factory, both on every call, and neither is
    // stored here.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamsListViewModelModule_ProvideViewModelInterfaceFactory create(
      StreamsListViewModelModule module, Provider<StreamsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamsListViewModelImpl>> factoryProvider) {
    return new StreamsListViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamsListViewModel proxyProvideViewModelInterface(
      StreamsListViewModelModule instance, StreamsListFragment fragment,
      DaggerViewModelFactory<StreamsListViewModelImpl> factory) {
    // A null from provideViewModelInterface raises a NullPointerException with this message, so no
    // caller receives a null view model from this path.
    return Preconditions.checkNotNull(
            instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
