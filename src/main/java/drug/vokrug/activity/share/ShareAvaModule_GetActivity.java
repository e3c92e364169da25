/*
 * Dagger module that puts a subcomponent builder for ShareAva into the class-keyed map of Android
 * injector factories. This lets a ShareAva instance be injected through its own subcomponent.
 */
package drug.vokrug.activity.share;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ShareAvaModule_GetActivity.ShareAvaSubcomponent.class)
public abstract class ShareAvaModule_GetActivity {
  /**
   * The module only declares bindings and is never created.
   */
  private ShareAvaModule_GetActivity() {}

  /**
   * The subcomponent builder itself is the factory stored under the ShareAva key.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareAva.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareAvaSubcomponent.Builder builder);

  @Subcomponent
  public interface ShareAvaSubcomponent extends AndroidInjector<ShareAva> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareAva> {}
  }
}
