/*
 * Supplies the drawer body's MviViewModel by delegating to
 * DrawerBodyViewModelModule.provideViewModelInterface with the current fragment and a
 * DaggerViewModelFactory for DrawerBodyViewModel. get() resolves both providers at call time, then
 * passes them through a static path that rejects a null result, so a module returning null fails
 * at injection rather than later inside the fragment.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<DrawerBodyIntent, DrawerBodyViewState>> {
    private final DrawerBodyViewModelModule module;
    private final Provider<DrawerBodyFragment> fragmentProvider;
    private final Provider<DaggerViewModelFactory<DrawerBodyViewModel>> factoryProvider;

    public DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory(
            DrawerBodyViewModelModule module, 
            Provider<DrawerBodyFragment> fragmentProvider, 
            Provider<DaggerViewModelFactory<DrawerBodyViewModel>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public MviViewModel<DrawerBodyIntent, DrawerBodyViewState> get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }

    public static MviViewModel<DrawerBodyIntent, DrawerBodyViewState> provideInstance(
            DrawerBodyViewModelModule module, 
            Provider<DrawerBodyFragment> fragmentProvider, 
            Provider<DaggerViewModelFactory<DrawerBodyViewModel>> factoryProvider) {
        // The fragment is resolved before the factory, and both are fetched again on every call;
        // nothing is cached here.
        return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
    }

    /**
     * Only stores the module and providers; nothing is resolved until get() runs.
     */
    public static DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory create(
            DrawerBodyViewModelModule module, 
            Provider<DrawerBodyFragment> fragmentProvider, 
            Provider<DaggerViewModelFactory<DrawerBodyViewModel>> factoryProvider) {
        return new DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
    }

    public static MviViewModel<DrawerBodyIntent, DrawerBodyViewState> proxyProvideViewModelInterface(
            DrawerBodyViewModelModule instance, DrawerBodyFragment fragment, DaggerViewModelFactory<DrawerBodyViewModel> factory) {
        // Throws NullPointerException with this message if the module method returns null, because
        // the binding is not declared @Nullable.
        return Preconditions.checkNotNull(
            instance.provideViewModelInterface(fragment, factory), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
