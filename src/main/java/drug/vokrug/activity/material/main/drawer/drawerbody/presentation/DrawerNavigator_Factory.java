/*
 * Creates DrawerNavigator instances around an IMainScreenNavigator, fetching the main-screen
 * navigator from its provider on each get() and passing it to the constructor; only the provider
 * itself is stored.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import dagger.internal.Factory;

import drug.vokrug.IMainScreenNavigator;

import javax.inject.Provider;

public final class DrawerNavigator_Factory implements Factory<DrawerNavigator> {
    private final Provider<IMainScreenNavigator> mainScreenNavigatorProvider;

    public DrawerNavigator_Factory(Provider<IMainScreenNavigator> mainScreenNavigatorProvider) {
        this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
    }

    @Override
    public DrawerNavigator get() {
        return provideInstance(mainScreenNavigatorProvider);
    }

    public static DrawerNavigator provideInstance(
            Provider<IMainScreenNavigator> mainScreenNavigatorProvider) {
        // A new DrawerNavigator per call; if the provider is scoped, several navigators can wrap
        // the same main-screen navigator.
        return new DrawerNavigator(mainScreenNavigatorProvider.get());
    }

    public static DrawerNavigator_Factory create(
            Provider<IMainScreenNavigator> mainScreenNavigatorProvider) {
        return new DrawerNavigator_Factory(mainScreenNavigatorProvider);
    }

    public static DrawerNavigator newDrawerNavigator(IMainScreenNavigator mainScreenNavigator) {
        return new DrawerNavigator(mainScreenNavigator);
    }
}
