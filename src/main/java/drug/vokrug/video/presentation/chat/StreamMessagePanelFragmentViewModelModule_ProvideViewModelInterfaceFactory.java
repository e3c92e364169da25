/*
 * Builds the IStreamMessagePanelFragmentViewModel for the stream message panel by passing the
 * current fragment and a DaggerViewModelFactory for StreamMessagePanelFragmentViewModelImpl to the
 * module's provideViewModelInterface. The module decides how the two produce the interface
 * instance. Both dependencies are fetched fresh from their providers on every get, and the
 * module's result is null-checked before it is returned.
 */
package drug.vokrug.video.presentation.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStreamMessagePanelFragmentViewModel> {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final Provider<StreamMessagePanelFragment> fragmentProvider;

  /**
   * The factory is typed to the concrete Impl class, while this factory returns the interface
   * type; the module method connects the two.
   */
  private final Provider<DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>> factoryProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider, Provider<DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamMessagePanelFragmentViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IStreamMessagePanelFragmentViewModel provideInstance(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider, Provider<DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>> factoryProvider) {
    // The fragment provider is queried before the factory provider, following argument order, and
    // both calls happen on each request.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory create(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider, Provider<DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>> factoryProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamMessagePanelFragmentViewModel proxyProvideViewModelInterface(StreamMessagePanelFragmentViewModelModule instance, StreamMessagePanelFragment fragment, DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl> factory) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null view model.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
