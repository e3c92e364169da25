/*
 * Fills the injected fields of a DrawerBodyFragment from two providers: the view model goes in
 * through the base-fragment injector, and the drawer navigator is assigned straight to the
 * fragment's navigator field.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class DrawerBodyFragment_MembersInjector implements MembersInjector<DrawerBodyFragment> {
    private final Provider<MviViewModel<DrawerBodyIntent, DrawerBodyViewState>> viewModelProvider;
    private final Provider<IDrawerNavigator> navigatorProvider;

    public DrawerBodyFragment_MembersInjector(
            Provider<MviViewModel<DrawerBodyIntent, DrawerBodyViewState>> viewModelProvider, 
            Provider<IDrawerNavigator> navigatorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<DrawerBodyFragment> create(
            Provider<MviViewModel<DrawerBodyIntent, DrawerBodyViewState>> viewModelProvider, 
            Provider<IDrawerNavigator> navigatorProvider) {
        return new DrawerBodyFragment_MembersInjector(viewModelProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(DrawerBodyFragment instance) {
        // The base-class field is set first, then this class's own; each injectMembers call asks
        // both providers for get() again, so whether the same instances come back depends on how
        // those providers are scoped.
        MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Public and static, so the navigator can be set without an injector instance; it only assigns
     * the field and does no null check.
     */
    public static void injectNavigator(
            DrawerBodyFragment instance, IDrawerNavigator navigator) {
        instance.navigator = navigator;
    }
}
