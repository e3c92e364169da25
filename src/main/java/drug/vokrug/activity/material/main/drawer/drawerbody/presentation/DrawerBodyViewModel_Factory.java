/*
 * Builds a DrawerBodyViewModel from a DrawerBodyInteractor: get() pulls the interactor from its
 * provider and calls the constructor, with no caching, so each get() yields a new view model.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import dagger.internal.Factory;

import drug.vokrug.activity.material.main.drawer.drawerbody.domain.DrawerBodyInteractor;

import javax.inject.Provider;

public final class DrawerBodyViewModel_Factory implements Factory<DrawerBodyViewModel> {
    private final Provider<DrawerBodyInteractor> interactorProvider;

    public DrawerBodyViewModel_Factory(Provider<DrawerBodyInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public DrawerBodyViewModel get() {
        return provideInstance(interactorProvider);
    }

    public static DrawerBodyViewModel provideInstance(Provider<DrawerBodyInteractor> interactorProvider) {
        return new DrawerBodyViewModel(interactorProvider.get());
    }

    public static DrawerBodyViewModel_Factory create(Provider<DrawerBodyInteractor> interactorProvider) {
        return new DrawerBodyViewModel_Factory(interactorProvider);
    }

    /**
     * Builds directly from an interactor already in hand, skipping the provider lookup; it
     * constructs the view model the same way provideInstance does.
     */
    public static DrawerBodyViewModel newDrawerBodyViewModel(DrawerBodyInteractor interactor) {
        return new DrawerBodyViewModel(interactor);
    }
}
