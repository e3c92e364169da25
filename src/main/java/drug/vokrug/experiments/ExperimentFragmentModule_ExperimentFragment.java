package drug.vokrug.experiments;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring, how will Dagger build
 * the ExperimentFragmentSubcomponent that can be used to inject
 * the ExperimentFragment.
 */
@dagger.Module(subcomponents = ExperimentFragmentModule_ExperimentFragment.ExperimentFragmentSubcomponent.class)
public abstract class ExperimentFragmentModule_ExperimentFragment {

    /**
     * Never instantiated, because Dagger reads only the annotations on this abstract class. A
     * parent component must include this module. Otherwise, injecting ExperimentFragment finds no
     * factory under its class key.
     */
    private ExperimentFragmentModule_ExperimentFragment() {}

    /**
     * This contributor is subcomponent of some other component
     */
    @Subcomponent
    public interface ExperimentFragmentSubcomponent extends AndroidInjector<ExperimentFragment> {

        /** This builder is creating the ExperimentFragmentSubcomponent */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExperimentFragment> {}
    }

    /** Register the created ExperimentFragmentSubcomponent into the other component */
    @Binds
    @IntoMap
    @ClassKey(ExperimentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperimentFragmentSubcomponent.Builder builder);
}
