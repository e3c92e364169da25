/*
 * Registers an injector for BestFansRatingFragment in Dagger's class-keyed injector map, so the
 * fragment's dependencies come from a subcomponent that installs BestFansViewModelModule.
 */
package drug.vokrug.video.presentation.rating;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent.class)
public abstract class PaidRatingFragmentModule_GetBestFansFragment {

    /**
     * The private constructor stops instantiation; Dagger only reads this abstract module's
     * annotations.
     */
    private PaidRatingFragmentModule_GetBestFansFragment() {}

    /**
     * Binds the subcomponent's builder as the map entry's injector factory, keyed by the fragment
     * class it injects.
     */
    @Binds
    @IntoMap
    @ClassKey(BestFansRatingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BestFansRatingFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {
            BestFansViewModelModule.class,
    })
    public interface BestFansRatingFragmentSubcomponent extends AndroidInjector<BestFansRatingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BestFansRatingFragment> {}
    }
}
