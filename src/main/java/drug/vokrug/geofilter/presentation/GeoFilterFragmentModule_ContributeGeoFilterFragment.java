package drug.vokrug.geofilter.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring, how will Dagger build
 * the GeoFilterFragmentSubcomponent that can be used to inject
 * the GeoFilterFragment.
 */
@dagger.Module(subcomponents = GeoFilterFragmentModule_ContributeGeoFilterFragment.GeoFilterFragmentSubcomponent.class)
public abstract class GeoFilterFragmentModule_ContributeGeoFilterFragment {

    /**
     * Never instantiated. GeoFilterPresenterModule is installed only in this subcomponent, so its
     * bindings exist only while a GeoFilterFragment is injected. That fragment is also bound there
     * as the seed instance.
     */
    private GeoFilterFragmentModule_ContributeGeoFilterFragment() {}

    /**
     * This contributor is subcomponent of some other component
     */
    @Subcomponent(modules = { GeoFilterPresenterModule.class })
    public interface GeoFilterFragmentSubcomponent extends AndroidInjector<GeoFilterFragment> {

        /** This builder is creating the GeoFilterFragmentSubcomponent */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GeoFilterFragment> {}
    }

    /** Register the created GeoFilterFragmentSubcomponent into the other component */
    @Binds
    @IntoMap
    @ClassKey(GeoFilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeoFilterFragmentSubcomponent.Builder builder);

}
