/*
 * Registers MyProfileDataFragment with dagger.android by putting its subcomponent builder into the
 * class-keyed map of injector factories. The dispatching injector looks the fragment up by class
 * and builds this subcomponent, which installs ChooseImagesNavigatorModule. It then injects the
 * fragment. The private constructor prevents instantiation; only the annotations are used.
 */
package drug.vokrug.activity.profile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.activity.profile.di.MyProfileDataFragmentModule.ChooseImagesNavigatorModule;

@Module(
  subcomponents = MyProfileDataFragmentModule_MyProfileDataFragment.MyProfileDataFragmentSubcomponent.class
)
public abstract class MyProfileDataFragmentModule_MyProfileDataFragment {
  private MyProfileDataFragmentModule_MyProfileDataFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(MyProfileDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyProfileDataFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = ChooseImagesNavigatorModule.class
  )
  public interface MyProfileDataFragmentSubcomponent extends AndroidInjector<MyProfileDataFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyProfileDataFragment> {
    }
  }
}
